/*
 * Walks a circular NodeList whose header acts as a sentinel, starting at header.next and stopping
 * on return to header. next yields the Node itself, or its value when kind is 1. nextNode throws
 * ConcurrentModificationException if the list's modCount changed since construction or since the
 * last remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class LinkedListItr implements Iterator {
    public final int kind;
    public final NodeList list;
    public Node next;
    public Node lastReturned;
    public int expectedModCount;

    public LinkedListItr(NodeList nodeList, int i) {
        this.kind = i;
        this.list = nodeList;
        this.next = nodeList.header.next;
        this.lastReturned = null;
        this.expectedModCount = nodeList.modCount;
    }

    public final boolean hasNext() {
        Node node = this.next;
        NodeList nodeList = this.list;
        return node != nodeList.header;
    }

    public Object next() {
        switch (this.kind) {
            case 1:
                return nextNode().value;
            default:
                return nextObject();
        }
    }

    public final Object nextObject() {
        return nextNode();
    }

    public final Node nextNode() {
        Node node = this.next;
        NodeList nodeList = this.list;
        if (node != nodeList.header) {
            if (nodeList.modCount == this.expectedModCount) {
                this.next = node.next;
                this.lastReturned = node;
                return node;
            }
            throw new ConcurrentModificationException();
        }
        Errors.throwNoSuchElement();
        return null;
    }

    /**
     * Only one remove is allowed per returned node: clearing lastReturned makes a second call hit
     * throwIllegalState. Resyncing expectedModCount keeps this iterator's own unlink from tripping
     * the modification check.
     */
    public final void remove() {
        Node node = this.lastReturned;
        if (node != null) {
            NodeList nodeList = this.list;
            nodeList.unlink(node, true);
            this.lastReturned = null;
            this.expectedModCount = nodeList.modCount;
        } else {
            Errors.throwIllegalState();
        }
    }
}
