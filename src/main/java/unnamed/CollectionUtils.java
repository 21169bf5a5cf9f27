package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers shared by the Java code; each hands on to the Kotlin standard library.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
