package org.n52.security.common.xml;

import javax.xml.parsers.DocumentBuilder;

/**
 * Lends DocumentBuilders configured by DOMParserOptions; each acquired builder is released with
 * the same options.
 */
public interface DocumentBuilderPool {

    /**
     * The returned builder is configured by these options.
     */
    public DocumentBuilder acquire(DOMParserOptions options);

    /**
     * Pass the same options used to acquire, or the builder joins the wrong configuration.
     */
    public void release(DocumentBuilder builder, DOMParserOptions options);

}
