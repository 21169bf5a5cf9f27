/*
 * Map entry that also carries next and previous links, so entries can be chained both ways.
 * Equality and hashing use only key and value, never the links, and the entry cannot be changed
 * through setValue.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {

    public Object key;

    public Object value;

    public LinkedEntry next;

    public LinkedEntry previous;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof LinkedEntry) {
            LinkedEntry lhs = (LinkedEntry) o;
            // Links are ignored here, so two entries at different places in a chain are equal if
            // their keys and values match; a null key or value throws NullPointerException.
            return ((key.equals(lhs.key) && value.equals(lhs.value)));
        }

        return false;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // XOR of key and value hashes; it also throws on a null key or value.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public Object setValue(Object object) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
