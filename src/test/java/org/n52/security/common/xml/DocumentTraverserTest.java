/*
 * Traces the callback order of both traversals on small trees, with and without the start node,
 * using a visitor that records every call.
 */
package org.n52.security.common.xml;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DocumentTraverserTest {

    /** Records its calls; skips the subtree of "skip" and the node "hidden" alone. */
    private static class RecordingVisitor implements DocumentVisitor {

        private StringBuffer m_calls = new StringBuffer();

        public short acceptNode(Node node) {
            if ("skip".equals(node.getNodeName())) return 2;
            if ("hidden".equals(node.getNodeName())) return 0;
            return 1;
        }

        public void preVisit(Node node) {
            m_calls.append(" pre ").append(node.getNodeName());
        }

        public void visit(Node node) {
            m_calls.append(" visit ").append(node.getNodeName());
        }

        public void postVisit(Node node) {
            m_calls.append(" post ").append(node.getNodeName());
        }
    }

    private static Element parse(String xml) {
        return DOMParser.createNew(DOMParserOptions.getDefaultOptions())
                .parse(DOMParserTest.source(xml), null, null).getDocumentElement();
    }

    @Test
    public void depthFirst() {
        // r carries attribute a. skip returns 2 and hides its whole subtree, while hidden returns
        // 0 and hides only itself, so its child y is still reported and x never is.
        Element root = parse("<r a=\"1\"><skip><x/></skip><hidden><y/></hidden><d/></r>");
        RecordingVisitor visitor = new RecordingVisitor();
        new DocumentTraverser().traverseDepthFirst(root, visitor, true);
        // Depth first reports each node as pre and visit, then its attribute and children, then
        // post. hidden gets no calls at all.
        assertEquals(" pre r visit r pre a visit a post a pre y visit y post y pre d visit d post d post r",
                visitor.m_calls.toString());

        visitor = new RecordingVisitor();
        new DocumentTraverser().traverseDepthFirst(root, visitor, false);
        // With false, the start node r and its attribute a are left out, and only the nodes below
        // them are reported.
        assertEquals(" pre y visit y post y pre d visit d post d", visitor.m_calls.toString());
    }

    @Test
    public void breadthFirst() {
        Element root = parse("<r><b><c/></b><skip><x/></skip><d/></r>");
        RecordingVisitor visitor = new RecordingVisitor();
        new DocumentTraverser().traverseBreadthFirst(root, visitor, true);
        // Breadth first calls only visit, level by level: r, then b and d with skip dropped, then
        // c.
        assertEquals(" visit r visit b visit d visit c", visitor.m_calls.toString());

        visitor = new RecordingVisitor();
        new DocumentTraverser().traverseBreadthFirst(root, visitor, false);
        assertEquals(" visit b visit d visit c", visitor.m_calls.toString());
    }

}
