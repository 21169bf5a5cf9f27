/*
 * Mutable holder pairing a LinkedHashMap with its MapOwner; both fields start null.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {
    public LinkedHashMap map;
    public MapOwner owner;
}
