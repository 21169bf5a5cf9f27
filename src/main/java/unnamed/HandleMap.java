/*
 * Linked entry map that looks up entries in a side HashMap rather than through its base class.
 */
package unnamed;

import java.util.HashMap;

public final class HandleMap extends LinkedEntryMap {
    public final HashMap map = new HashMap();

    @Override // unnamed.LinkedEntryMap
    public final LinkedEntry getEntry(Object obj) {
        return (LinkedEntry) this.map.get(obj);
    }

    /**
     * The map entry is removed only after super.remove returns, so getEntry still finds the key
     * during that call.
     */
    @Override // unnamed.LinkedEntryMap
    public final Object remove(Object obj) {
        Object removed = super.remove(obj);
        this.map.remove(obj);
        return removed;
    }
}
