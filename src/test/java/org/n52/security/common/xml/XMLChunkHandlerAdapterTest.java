/*
 * Shows closePartialXml closing an open chunk with an end tag built from the handler's QName.
 */
package org.n52.security.common.xml;

import static org.junit.Assert.assertEquals;

import javax.xml.namespace.QName;

import org.junit.Test;

public class XMLChunkHandlerAdapterTest {

    @Test
    public void closePartialXmlWithAndWithoutPrefix() {
        final StringBuffer closed = new StringBuffer();
        XMLChunkHandler handler = new XMLChunkHandlerAdapter() {
            public void handleChunkEnd(QName handlerQName, String xmlChunk) {
                closed.append(closePartialXml(xmlChunk, handlerQName));
            }
        };
        handler.handleChunkStart(new QName("urn:a", "b", "a"));
        handler.handleChunkEnd(new QName("urn:a", "b", "a"), "<a:b>x");
        handler.handleChunkEnd(new QName("urn:a", "b"), "<b xmlns=\"urn:a\">y");
        // The QName with prefix a closes as a:b, and the one without a prefix as plain b, whatever
        // its namespace.
        assertEquals("<a:b>x</a:b><b xmlns=\"urn:a\">y</b>", closed.toString());
    }

}
