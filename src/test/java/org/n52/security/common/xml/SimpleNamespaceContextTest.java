/*
 * Covers lookups in both directions, including the xml and xmlns prefixes that are bound without
 * add. Also covers the rejection of null arguments and use as an XPath namespace context.
 */
package org.n52.security.common.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class SimpleNamespaceContextTest {

    @Test
    public void resolvesBothWaysWithTheBuiltIns() {
        // Binds two prefixes to one URI. add returns the context, which lets the calls chain.
        SimpleNamespaceContext context = new SimpleNamespaceContext().add("a", "urn:a").add("b", "urn:a");
        assertEquals("urn:a", context.getNamespaceURI("b"));
        assertEquals(XMLConstants.XML_NS_URI, context.getNamespaceURI("xml"));
        assertEquals(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, context.getNamespaceURI("xmlns"));
        // A prefix never added gives XMLConstants.NULL_NS_URI, not null.
        assertEquals(XMLConstants.NULL_NS_URI, context.getNamespaceURI("unbound"));

        // The prefixes go into a set because the test checks only which ones come back, both a and
        // b, not their order.
        Set prefixes = new HashSet();
        for (Iterator i = context.getPrefixes("urn:a"); i.hasNext();) {
            prefixes.add(i.next());
        }
        assertEquals(2, prefixes.size());
        assertEquals("xml", context.getPrefix(XMLConstants.XML_NS_URI));
        assertEquals("xmlns", context.getPrefix(XMLConstants.XMLNS_ATTRIBUTE_NS_URI));
        // The reverse lookup of an unbound URI gives null, unlike the forward lookup above.
        assertNull(context.getPrefix("urn:unbound"));
    }

    @Test
    public void nullArgumentsAreRejected() {
        SimpleNamespaceContext context = new SimpleNamespaceContext();
        try {
            context.getNamespaceURI(null);
            fail("null prefix");
        }
        catch (IllegalArgumentException expected) {
            // expected
        }
        try {
            context.getPrefix(null);
            fail("null namespace URI");
        }
        catch (IllegalArgumentException expected) {
            // expected
        }
    }

    @Test
    public void servesAnXPathQuery() throws Exception {
        Document document = DOMParser.createNew(DOMParserOptions.getDefaultOptions())
                .parse(DOMParserTest.source(DOMParserTest.NAMESPACED_XML), null, null);
        XPath xpath = XPathFactory.newInstance().newXPath();
        // p differs from the document's prefix a. The query still matches because both map to
        // urn:a, and evaluate returns the child's text.
        xpath.setNamespaceContext(new SimpleNamespaceContext().add("p", "urn:a"));
        assertEquals("text", xpath.evaluate("/p:root/p:child", document));
    }

}
