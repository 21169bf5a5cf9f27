/*
 * Static helpers that build maps from Kotlin pairs or from another map. They choose the lightest
 * form by entry count: the shared empty map for zero entries, a singleton map for one, and an
 * insertion-ordered LinkedHashMap for more. The LinkedHashMap is presized through mapCapacity, and
 * putAllPairs fills it. getOrFail adds a lookup that separates absent keys from keys mapped to
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapHelpers {
    public static Map readOnlyCopy(Map map) {
        // getClass() serves as a null check, so a null map throws NullPointerException here.
        map.getClass();
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                // Two or more entries are copied into a LinkedHashMap, which keeps the source
                // map's iteration order.
                return new LinkedHashMap(map);
            }
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            singletonMap.getClass();
            return singletonMap;
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    public static Object getOrFail(Map map, Object obj) {
        map.getClass();
        Object obj2 = map.get(obj);
        // containsKey is checked only when get returns null, so a key mapped to null returns null,
        // and only a truly absent key throws.
        if (obj2 != null || map.containsKey(obj)) {
            return obj2;
        }
        throw new NoSuchElementException("Key " + obj + " is missing in the map.");
    }

    /**
     * Returns an initial HashMap capacity that holds i entries under the default 0.75 load factor
     * without resizing.
     */
    public static int mapCapacity(int i) {
        // Negative counts are returned unchanged.
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            // Counts below 3 just add one, so 2 becomes 3.
            return i + 1;
        }
        if (i < 1073741824) {
            // For example, 12 entries give (int)(16 + 1) = 17. Counts from 2^30 up clamp to
            // Integer.MAX_VALUE.
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(kotlin.Pair... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairs.length));
            putAllPairs(linkedHashMap, pairs);
            return linkedHashMap;
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    public static final void putAllPairs(HashMap hashMap, kotlin.Pair[] pairs) {
        for (kotlin.Pair pair : pairs) {
            // A later pair with a key already present overwrites the earlier value.
            hashMap.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static Map mapOfPairs(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            return kotlin.collections.MapsKt.emptyMap();
        }
        if (size != 1) {
            // Uses the same size-based choice as readOnlyCopy, but reads the pairs by index in
            // list order.
            Map linkedHashMap = new LinkedHashMap(mapCapacity(arrayList.size()));
            int size2 = arrayList.size();
            for (int i = 0; i < size2; i++) {
                kotlin.Pair pair = (kotlin.Pair) arrayList.get(i);
                linkedHashMap.put(pair.getFirst(), pair.getSecond());
            }
            return linkedHashMap;
        }
        kotlin.Pair pair = (kotlin.Pair) arrayList.get(0);
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        singletonMap.getClass();
        return singletonMap;
    }
}
