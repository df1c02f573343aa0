package org.n52.security.common.xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;

/**
 * Base of the DOM parsers and their start: createNew gives a parser with its own builder,
 * createPooled one that borrows a builder for each parse from a pool this class shares.
 */
public abstract class DOMParser {

    /** Keys builders by options, so one pool serves every pooled parser. */
    private static final DocumentBuilderPool DOCUMENT_BUILDER_POOL = new DefaultDocumentBuilderPool();

    /** Returns null for every entity, which leaves it to the parser's own resolution. */
    private static final EntityResolver DEFAULT_ENTITY_RESOLVER = new EntityResolver() {
        public InputSource resolveEntity(String publicId, String systemId) {
            return null;
        }
    };

    /**
     * The tests pass null for the handler and the resolver. A malformed document ends in
     * DOMParserException with the SAXParseException as cause.
     */
    public abstract Document parse(InputSource inputSource, ErrorHandler errorhandler,
            EntityResolver entityResolver) throws DOMParserException;

    public static DOMParser createNew(DOMParserOptions options) {
        return new NonPoolingDOMParser(options);
    }

    /**
     * Every pooled parser shares DOCUMENT_BUILDER_POOL, so builders released under equal options
     * are reused across parsers.
     */
    public static DOMParser createPooled(DOMParserOptions options) {
        return new PoolingDOMParser(options, DOCUMENT_BUILDER_POOL);
    }

    /**
     * A fresh factory on each call. Only namespace awareness and validation are set; everything
     * else keeps the JAXP defaults.
     */
    static DocumentBuilder createDocumentBuilder(DOMParserOptions options) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(options.isNamespaceAware());
        factory.setValidating(options.isValidating());
        try {
            return factory.newDocumentBuilder();
        }
        catch (ParserConfigurationException e) {
            // Wrapped unchecked so creation failures reach callers as the same exception type as
            // parse failures.
            throw new DOMParserException("DocumentBuilder could not be created", e);
        }
    }

    static EntityResolver getDefaultEntityResolver() {
        return DEFAULT_ENTITY_RESOLVER;
    }

}
