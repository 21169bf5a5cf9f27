/*
 * Wraps a LinkedHashMap and compares and hashes it by the map's contents.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder {
    public LinkedHashMap map;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof MapHolder) {
            return ObjectUtils.areEqual(((MapHolder) other).map, this.map);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // map must be set before hashing, because its hashCode is called directly.
        return this.map.hashCode();
    }
}
