/*
 * Immutable hash-trie map restricted to LocalKey keys and LocalValue values. put2 returns a new
 * map that shares the trie, or the same map when nothing changed. The read overrides screen out
 * foreign key and value types before any cast reaches the superclass.
 */
package unnamed;

import java.util.Map;

public final class Color2 extends PersistentHashMap implements LocalMap {
    public static final Color2 EMPTY2 = new Color2(HashTrieNode.EMPTY, 0);

    /**
     * Inserts at trie depth 0 using the key's hashCode. A null NodeResult means the trie is
     * unchanged, so this instance is returned. Otherwise size moves by sizeDelta: 1 for a new key,
     * 0 for a replaced value.
     */
    public final Color2 put2(LocalKey key, LocalValue value) {
        int hash = key.hashCode();
        NodeResult finalNode = node.put(hash, 0, key, value);
        if (finalNode == null) return this;
        return new Color2((HashTrieNode) finalNode.node, this.size + finalNode.sizeDelta);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // The instanceof guard turns a wrong-typed probe into false instead of a
        // ClassCastException inside the superclass.
        if (!(obj instanceof LocalKey)) return false;
        return super.containsKey((LocalKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValue)) return false;
        return super.containsValue((LocalValue) obj);
    }

    @Override
    public final Object get(Object key) {
        // Non-LocalKey keys yield null, the same result as an absent key.
        return key instanceof LocalKey ? (LocalValue) super.get((LocalKey) key) : null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A wrong-typed key returns the caller's default unchanged, so the LocalValue cast below
        // only runs for LocalKey lookups.
        if (!(obj instanceof LocalKey)) {
            return obj2;
        }
        return (LocalValue) super.getOrDefault((LocalKey) obj, (LocalValue) obj2);
    }

    public Color2(HashTrieNode node, int size) { super(node, size); }

}
