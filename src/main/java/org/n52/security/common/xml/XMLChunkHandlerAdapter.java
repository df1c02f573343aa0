package org.n52.security.common.xml;

import javax.xml.namespace.QName;

/**
 * Every callback is a no-op, so subclasses override only the ones they need.
 */
public abstract class XMLChunkHandlerAdapter implements XMLChunkHandler {
    
    /**
     * Appends a closing tag for endElement, ignoring its namespace URI. For example "<a:b>x" with
     * prefix a and local part b gives "<a:b>x</a:b>"; an empty prefix gives "</b>".
     */
    protected String closePartialXml(String xmlChunk, QName endElement){
      StringBuffer buffer = new StringBuffer(xmlChunk).append("</");
      if(endElement.getPrefix() != null
          && endElement.getPrefix().length() > 0){
        buffer.append(endElement.getPrefix()).append(":");
      }
      buffer.append(endElement.getLocalPart()).append(">");
      return buffer.toString();
    }
    
    public void handleChunkStart(QName handlerQName) {
        // nothing to do chunk start
    }

    public void handleChunkEnd(QName handlerQName, String xmlChunk) {
        // nothing to do on chunk end
    }

    public void handleChunkBeforChildHandler(QName handlerQName, String xmlChunk,
            QName childQName, XMLChunkHandler childHandler) {
       // nothing to do before chunk ahndler starts
    }

    public void handleChunkAfterChildHandler(QName handlerQName, String xmlChunk,
            QName childQName, XMLChunkHandler childHandler) {
        // nothing to do after chunk handler was called
    }

}
