/*
 * Presents the values of a HashTrieMap as a read-only view that delegates to the map: contains
 * uses containsValue, size reads the map's size, and iteration walks the trie from its root.
 */
package unnamed;

import java.util.Iterator;

public final class MapValuesView extends BaseCollection {
    public HashTrieMap map;

    @Override 
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override 
    public final int getSize() {
        return this.map.size;
    }

    @Override 
    public final Iterator iterator() {
        // Each call builds a fresh array of eight ValueIterator(2) instances, so separate
        // iterations share no cursor state.
        return new MapValuesIterator(this.map.root, new TrieIterator[]{new ValueIterator(2), new ValueIterator(2), new ValueIterator(2), new ValueIterator(2), new ValueIterator(2), new ValueIterator(2), new ValueIterator(2), new ValueIterator(2)});
    }
}
