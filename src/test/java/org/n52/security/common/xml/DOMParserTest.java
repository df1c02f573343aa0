/*
 * Checks both parser factories. createNew must hand the caller's resolver and handler to the
 * builder, and a pooled parser must give its builder back even after a failed parse. Both
 * namespace and validation options must reach the builder.
 */
package org.n52.security.common.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class DOMParserTest {

    static final String NAMESPACED_XML = "<a:root xmlns:a=\"urn:a\"><a:child>text</a:child></a:root>";

    static InputSource source(String xml) {
        return new InputSource(new StringReader(xml));
    }

    @Test
    public void createNewParsesWithTheGivenHandlerAndResolver() {
        EntityResolver resolver = new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return source("<!ENTITY e 'resolved'>");
            }
        };
        // The DOCTYPE names a system id that the resolver answers with a declaration of e, so &e;
        // can expand only through that resolver.
        String xml = "<!DOCTYPE a:root SYSTEM \"urn:dtd\"><a:root xmlns:a=\"urn:a\">&e;</a:root>";
        DOMParser parser = DOMParser.createNew(DOMParserOptions.getDefaultOptions());
        Document document = parser.parse(source(xml), null, resolver);
        assertEquals("urn:a", document.getDocumentElement().getNamespaceURI());
        assertEquals("resolved", document.getDocumentElement().getTextContent());

        QuietErrorHandler handler = new QuietErrorHandler();
        try {
            // An unclosed root is a fatal error. It surfaces as an unchecked DOMParserException
            // whose cause is the SAXParseException, and the handler has still recorded it.
            parser.parse(source("<root>"), handler, null);
            fail("bad XML must not parse");
        }
        catch (DOMParserException e) {
            assertTrue(e.getCause() instanceof SAXParseException);
        }
        assertTrue(handler.isFatalErrors());
    }

    @Test
    public void createPooledReturnsTheBuilderEvenWhenParsingFails() {
        DOMParserOptions options = DOMParserOptions.getDefaultOptions();
        DefaultDocumentBuilderPool pool = new DefaultDocumentBuilderPool();
        // Acquiring and releasing once leaves a known builder idle in this local pool, so a later
        // acquire shows whether the failed parse returned it.
        DocumentBuilder builder = pool.acquire(options);
        pool.release(builder, options);
        try {
            new PoolingDOMParser(options, pool).parse(source("<root>"), new QuietErrorHandler(), null);
            fail("bad XML must not parse");
        }
        catch (DOMParserException expected) {
            // the builder goes back to the pool
        }
        assertSame(builder, pool.acquire(options));

        // createPooled uses the class's shared pool, not the local one above.
        Document document = DOMParser.createPooled(options).parse(source(NAMESPACED_XML), null, null);
        assertEquals("urn:a", document.getDocumentElement().getNamespaceURI());
    }

    @Test
    public void optionsReachTheDocumentBuilder() {
        // The DTD declares root EMPTY, yet root has a child, which only a validating builder
        // reports. The same handler serves both parses, so its error flag is checked after each.
        String xml = "<!DOCTYPE root [<!ELEMENT root EMPTY>]><root><x/></root>";
        QuietErrorHandler handler = new QuietErrorHandler();
        DOMParser.createNew(DOMParserOptions.getDefaultOptions()).parse(source(xml), handler, null);
        assertFalse(handler.isError());
        DOMParser.createPooled(DOMParserOptions.getDefaultOptions().validating(true))
                .parse(source(xml), handler, null);
        assertTrue(handler.isError());

        // Fresh options have both flags false, so the element gets no namespace URI.
        Document document = DOMParser.createPooled(new DOMParserOptions())
                .parse(source(NAMESPACED_XML), null, null);
        assertNull(document.getDocumentElement().getNamespaceURI());
    }

}
