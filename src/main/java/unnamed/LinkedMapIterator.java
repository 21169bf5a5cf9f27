/*
 * Iterator over a linked map with a header node: it starts at header.next and ends when it reaches
 * the header again. It detects outside changes by comparing the map's modCount with a snapshot
 * taken at creation. remove() unlinks the last returned node through the map and takes a new
 * snapshot so iteration can go on. kind 1 makes next() yield node values; any other kind yields
 * the nodes themselves.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class LinkedMapIterator implements Iterator {
    public final int kind;
    public final LinkedMap map;
    public LinkedNode nextNode;
    public LinkedNode lastReturned;
    public int expectedModCount;

    public LinkedMapIterator(LinkedMap map, int kind) {
        this.kind = kind;
        this.map = map;
        nextNode = map.header.next;
        lastReturned = null;
        expectedModCount = map.modCount;
    }

    public final Object nextValue() {
        return nextNode();
    }

    public final LinkedNode nextNode() {
        LinkedNode node = nextNode;
        LinkedMap map = this.map;
        // Reaching the header is the end case; it calls fa1.s() and, if that returns, the method
        // returns null.
        if (node != map.header) {
            // modCount is checked only while a node remains, so a map changed after the last
            // element still reports the end rather than a ConcurrentModificationException.
            if (map.modCount != expectedModCount) {
                throw new ConcurrentModificationException();
            } else {
                LinkedNode next = node.next;
                nextNode = next;
                lastReturned = node;
                return node;
            }
        } else {
            fa1.s();
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        return nextNode != map.header;
    }

    @Override
    public Object next() {
        switch (kind) {
            case 1: 
                return nextNode().value;
            default:
        }
        return nextValue();
    }

    @Override
    public final void remove() {
        // lastReturned is null before the first next() and right after a remove, so calling remove
        // twice in a row throws.
        LinkedNode node = lastReturned;
        if (node == null) {
            throw new IllegalStateException();
        } else {
            LinkedMap map = this.map;
            map.removeNode(node, true);
            lastReturned = null;
            // The removal itself changed modCount, so the snapshot is refreshed; without this, the
            // next call to nextNode would throw.
            expectedModCount = map.modCount;
        }
    }
}
