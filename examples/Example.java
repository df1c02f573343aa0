/*
 * Builds a small namespaced XML string and parses it through the shared builder pool while a
 * QuietErrorHandler records any problems. It then queries the parsed document by XPath and walks
 * its elements, printing each result to standard output.
 */
import java.io.StringReader;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.n52.security.common.xml.DOMParser;
import org.n52.security.common.xml.DOMParserOptions;
import org.n52.security.common.xml.DocumentTraverser;
import org.n52.security.common.xml.DocumentVisitor;
import org.n52.security.common.xml.QuietErrorHandler;
import org.n52.security.common.xml.SimpleNamespaceContext;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Parses a small namespaced document with a pooled parser, selects a node by XPath and walks the
 * document depth first, printing what it finds.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        String xml = "<b:books xmlns:b=\"urn:books\">"
                + "<b:book id=\"1\"><b:title>XML by Example</b:title></b:book>"
                + "<b:book id=\"2\"><b:title>DOM in Practice</b:title></b:book>"
                + "</b:books>";
        QuietErrorHandler errors = new QuietErrorHandler();
        // The default options are namespace aware and not validating. Namespace awareness is what
        // gives elements the namespace URI that the XPath query and the printout rely on.
        Document document = DOMParser.createPooled(DOMParserOptions.getDefaultOptions())
                .parse(new InputSource(new StringReader(xml)), errors, null);
        System.out.println("parsed without problems: " + errors.isEmpty());

        XPath xpath = XPathFactory.newInstance().newXPath();
        // The query prefix bk differs from the document's prefix b. XPath matches on the namespace
        // URI urn:books, so this binding alone lets the query find the elements.
        xpath.setNamespaceContext(new SimpleNamespaceContext().add("bk", "urn:books"));
        // Selects the title of the book whose id is 2 and prints its string value, DOM in
        // Practice.
        System.out.println("title of book 2: " + xpath.evaluate("/bk:books/bk:book[@id='2']/bk:title", document));

        new DocumentTraverser().traverseDepthFirst(document.getDocumentElement(), new DocumentVisitor() {
            public short acceptNode(Node node) {
                // Returning 0 skips a text node itself and 1 accepts every other node, so text is
                // never printed.
                return node.getNodeType() == Node.TEXT_NODE ? (short) 0 : (short) 1;
            }

            public void preVisit(Node node) {
            }

            public void visit(Node node) {
                System.out.println("visit " + node.getNodeName() + " {" + node.getNamespaceURI() + "}");
            }

            public void postVisit(Node node) {
            }
        });
    }

}
