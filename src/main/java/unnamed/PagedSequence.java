/*
 * Keyed, iterable view over a slot source, starting at an index under a page key. Every iterator
 * call starts a fresh PagedIterator, and equality uses the index, source identity and key
 * equality.
 */
package unnamed;

import java.util.Iterator;

public final class PagedSequence implements Keyed, Iterable, Marker {
    public Slots source;
    public int index;
    public PageKey key;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PagedSequence) {
            PagedSequence keyedItemKey = (PagedSequence) obj;
            // The source is compared by reference and the key with equals, so key must be
            // non-null.
            if (keyedItemKey.index == this.index && keyedItemKey.source == this.source && keyedItemKey.key.equals(this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is (source + index*31)*31 + key, so source and key must be non-null.
        return ((this.source.hashCode() + (this.index * 31)) * 31) + this.key.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new PagedIterator(this.source, this.index, null, this.key);
    }
}
