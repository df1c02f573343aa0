package org.n52.security.common.xml;

import java.util.LinkedList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * this clss is indented to traverse the document depth first but visit them in
 * the order they appear below the node.
 */
public class DocumentTraverser {

    /**
     * this traverses all children of <code>node</code>
     */
	public void traverseDepthFirst(Node node, DocumentVisitor visitor,
			boolean visitStartNode) {
		if (visitStartNode)
			traverseDepthFirst(node, visitor);
		else {
			// The next sibling is read before and after the visit. If the visitor inserted a
			// sibling, the walk continues there; if it removed the child, getNextSibling is null
			// and the sibling saved beforehand is used.
			Node beforNext, afterNext = null;
			Node child = node.getFirstChild();
			while (child != null) {
				beforNext = child.getNextSibling();
				traverseDepthFirst(child, visitor);
				afterNext = child.getNextSibling();
				child = (afterNext == null ? beforNext : afterNext);
			}
		}
	}

    /**
     * this traverses all children of <code>node</code> in depth first order but
     * visiting the node itself before the  children.
     * it does not descent in attribute type nodes see {@link org.w3c.dom.Node#ATTRIBUTE_NODE}
     * @param node the node were the traverser should start
     * @param visitor a object implementing the {@link org.n52.security.common.xml.DocumentVisitor}
     *                iterface which will automaticly called depending on the result of 
     *  {@link org.n52.security.common.xml.DocumentVisitor#acceptNode(org.w3c.dom.Node)}
     */
    public void traverseDepthFirst(Node node, DocumentVisitor visitor) {
        // 1 means preVisit, visit, and later postVisit. 2 skips the node and its whole subtree.
        // Any other value skips only the node itself, while its attributes and children are still
        // traversed.
        short currentAcceptDecision = visitor.acceptNode(node);
        switch (currentAcceptDecision) {
            case 1: // accept
                visitor.preVisit(node);
                visitor.visit(node);
                break;
            case 2: // reject the node and its subtree
                return;
            default:
                break;
        }
        // Attribute nodes are visited but never descended into, so their text children are not
        // reported. Attributes come before child nodes.
        if (node.getNodeType() != Node.ATTRIBUTE_NODE) {
            NamedNodeMap attributes = node.getAttributes();
            if (attributes != null) {
                for (int i = 0, l = attributes.getLength(); i < l; i += 1) {
                    Node attr = attributes.item(i);
                    traverseDepthFirst(attr, visitor);
                }
            }
            Node child = node.getFirstChild();
            while (child != null) {
                Node beforNext = child.getNextSibling();
                traverseDepthFirst(child, visitor);
                Node afterNext = child.getNextSibling();
                child = afterNext == null ? beforNext : afterNext;
            }
        }
        // postVisit runs only for accepted nodes, after all of their descendants.
        if (1 == currentAcceptDecision) {
            visitor.postVisit(node);
        }
    }

    /**
     * this traverses all children in a breadth first order of <code>node</code> but
     * visiting them in the order their appear beginning with the childs.
     * @param node the nod
     */
    public void traverseBreadthFirst(Node node, DocumentVisitor visitor, boolean visitStartNode) {
        if (visitStartNode) {
            traverseBreadthFirst(node, visitor);
        }
        else {
            // When the start node is not visited, only its direct children are queued; its
            // attributes are not.
            LinkedList queue = new LinkedList();
            NodeList childs = node.getChildNodes();
            for (int i = 0, l = childs.getLength(); i < l; i += 1) {
                Node child = childs.item(i);
                queue.addLast(child);
            }
            traverseBreadthFirst(visitor, queue);
        }
    }

    public void traverseBreadthFirst(Node node, DocumentVisitor visitor) {
        LinkedList queue = new LinkedList();
        queue.addFirst(node);
        traverseBreadthFirst(visitor, queue);
    }

    /**
     * No preVisit or postVisit here, only visit. Attributes are pushed to the front, so they are
     * handled next, in reverse map order. Children go to the back. A decision of 2 skips the
     * subtree.
     */
    private void traverseBreadthFirst(DocumentVisitor visitor, LinkedList nodeQueue) {
        while (!nodeQueue.isEmpty()) {
            Node current = (Node) nodeQueue.removeFirst();
            short acceptDecision = visitor.acceptNode(current);
            if (acceptDecision == 1) {
                visitor.visit(current);
            }
            if (acceptDecision != 2) {
                if (current.getNodeType() != Node.ATTRIBUTE_NODE) {
                    NamedNodeMap attributes = current.getAttributes();
                    if (attributes != null) {
                        for (int i = 0, l = attributes.getLength(); i < l; i += 1) {
                            Node attr = attributes.item(i);
                            nodeQueue.addFirst(attr);
                        }
                    }
                    NodeList childs = current.getChildNodes();
                    for (int i = 0, l = childs.getLength(); i < l; i += 1) {
                        Node child = childs.item(i);
                        nodeQueue.addLast(child);
                    }
                }
            }
        }
    }


}
