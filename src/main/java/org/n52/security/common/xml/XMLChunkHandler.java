package org.n52.security.common.xml;

import javax.xml.namespace.QName;

/**
 * this interface should be implemented by classes which can
 * handle Objects (<code>Node</code>s, Strings,...)
 * which comes form a parser e.g. as <code>ConentHandler</code>
 */
public interface XMLChunkHandler {

    /**
     * Implementations receive the handler's QName in every callback and the collected XML as a
     * string in all but the start.
     */
    public void handleChunkStart(QName handlerQName);

    public void handleChunkEnd(QName handlerQName, String xmlChunk);

    public void handleChunkBeforChildHandler(QName handlerQName, String xmlChunk, QName childQName, XMLChunkHandler childHandler);

    public void handleChunkAfterChildHandler(QName handlerQName, String xmlChunk, QName childQName, XMLChunkHandler childHandler);

}
