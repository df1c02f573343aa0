package org.n52.security.common.xml;

/**
 * Unchecked, so pool and parser failures reach callers without a throws clause. The cause holds
 * the original problem, for example the SAXParseException of a bad document.
 */
public class DOMParserException extends RuntimeException {

    /**
     * Keep the cause; the tests inspect it for the SAXParseException.
     */
    public DOMParserException(String message, Throwable cause) {
        super(message, cause);
    }

}
