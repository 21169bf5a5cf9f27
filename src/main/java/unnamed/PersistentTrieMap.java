/*
 * Immutable map built on a HashTrieNode root plus a cached entry count. Lookups hash the key, with
 * null hashing to 0, and ask the root with 0 as the second argument. updateEntry returns a new
 * map, or this same map when the update changes nothing. The Map mutators all throw
 * UnsupportedOperationException, so updateEntry is the only way to derive a changed map. Entry,
 * key and value views are small objects that point back at this map, and hashCode, toString and
 * containsValue all go through the entry view.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PersistentTrieMap implements Map, Marker {

    /**
     * Shared empty instance built on HashTrieNode.EMPTY with size 0.
     */
    public static final PersistentTrieMap EMPTY =
            new PersistentTrieMap(HashTrieNode.EMPTY, 0);

    public final HashTrieNode root;
    /**
     * Cached count, so size and isEmpty answer without walking the trie. It must match the root's
     * entry count, which updateEntry keeps by adding each result's sizeDelta.
     */
    public final int size;

    public PersistentTrieMap(HashTrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    /**
     * A null result from the root means nothing changed, and this instance is returned. Otherwise
     * the new root is wrapped with the size adjusted; for example, size 4 and sizeDelta 1 give 5.
     */
    public final PersistentTrieMap updateEntry(Object key, ObjectPair updater) {
        int hash = (key != null) ? key.hashCode() : 0;
        NodeResult result = this.root.update(hash, 0, key, updater);
        return (result == null) ? this : new PersistentTrieMap((HashTrieNode) result.node, this.size + result.sizeDelta);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object key) {
        int hash = (key != null) ? key.hashCode() : 0;
        return this.root.contains(hash, 0, key);
    }

    @Override
    public boolean containsValue(Object value) {
        // Linear scan over every entry, since values are not indexed. An empty map answers false
        // at once.
        Set entries = entrySet();
        if (entries.isEmpty()) {
            return false;
        }
        for (Object entry : entries) {
            Object entryValue = ((Map.Entry) entry).getValue();
            if (Objects2.areEqual(entryValue, value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        // View kind 0 serves entries, and kind 1 in keySet serves keys. The fence keeps the store
        // to the map field ahead of the view being handed out.
        MapView view = new MapView(0);
        view.map = this;
        VarHandle.storeStoreFence();
        return view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        Map otherMap = (Map) other;
        int otherSize = otherMap.size();
        // Different sizes rule out equality before any lookup.
        if (this.size != otherSize) {
            return false;
        }

        Iterable entrySet = ((Map) otherMap).entrySet();

        // Sizes already match, so an empty entry collection means both maps are empty.
        if ((entrySet instanceof Collection) && ((Collection) entrySet).isEmpty()) {
            return true;
        }

        Iterator iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry == null) {
                return false;
            }
            Object key = entry.getKey();
            Object expectedValue = entry.getValue();
            Object actualValue = this.get(key);
            if (!Objects2.areEqual(expectedValue, actualValue)) {
                return false;
            }
            // A null from get is ambiguous, so containsKey tells a key mapped to null apart from a
            // missing key. For example, other {k=null} compared against this map without k fails
            // here.
            if (actualValue == null && !this.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object get(Object key) {
        int hash = (key != null) ? key.hashCode() : 0;
        return this.root.get(hash, 0, key);
    }

    @Override
    public final int hashCode() {
        // Uses the entry view's hash, so the result comes from the entries rather than from the
        // trie's internal layout.
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Set keySet() {
        MapView view = new MapView(1);
        view.map = this;
        VarHandle.storeStoreFence();
        return view;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        Set entries = entrySet();
        // The tag points back at this map and is passed to joinToString along with the comma-space
        // separator and the braces.
        NodeTag tag = new NodeTag(1);
        tag.source = this;
        VarHandle.storeStoreFence();
        return CollectionsKt3.joinToString(entries, ", ", "{", "}", tag, 24);
    }

    @Override
    public final Collection values() {
        MapValuesView view = new MapValuesView();
        view.map = this;
        VarHandle.storeStoreFence();
        return view;
    }
}
