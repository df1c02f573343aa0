package org.n52.security.common.xml;

import org.w3c.dom.Node;

/**
 * Called by DocumentTraverser for each node it reaches.
 */
public interface DocumentVisitor {

    /**
     * Decides what happens with <code>node</code>: 1 accepts it, 2 skips it and its subtree, any
     * other value skips only the node itself.
     */
    public short acceptNode(Node node);

    public void preVisit(Node node);

    /**
     * Both traversals call this; breadth first calls only this one.
     */
    public void visit(Node node);

    /**
     * In depth first order this comes after the node's children.
     */
    public void postVisit(Node node);

}
