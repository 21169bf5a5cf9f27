/*
 * Collection view over an x52 map. With kind 0, contains behaves as on an entry set; with other
 * kinds, it behaves as on a key set. Size comes from map.e in both kinds. Iteration starts an e62
 * at map.d with eight y83 helpers, whose argument is 0 or 1 depending on kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends n2 {
    public x52 map;
    public final int kind;

    public MapView(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                return this.map.e;
            default:
                return this.map.e;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Arguments that are not Map.Entry are never contained.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    x52 persistentMap = this.map;
                    // A non-null stored value decides the result by equals. Otherwise the entry
                    // matches only if its value is null and the key is present. Example: (k, null)
                    // matches only when k is mapped to null, not when k is absent.
                    Object obj2 = persistentMap.get(entry.getKey());
                    if (obj2 != null) {
                        return obj2.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && persistentMap.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                w83 rootNode = this.map.d;
                // Each call creates eight fresh y83 objects. Their argument, 0 here versus 1 in
                // the other branch, is the only difference between the two iterators.
                x83[] nodeIterators = new x83[8];
                for (int i = 0; i < 8; i++) {
                    nodeIterators[i] = new y83(0);
                }
                return new e62(rootNode, nodeIterators);
            default:
                w83 rootNode2 = this.map.d;
                x83[] nodeIterators2 = new x83[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    nodeIterators2[i2] = new y83(1);
                }
                return new e62(rootNode2, nodeIterators2);
        }
    }
}
