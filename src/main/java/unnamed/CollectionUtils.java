package unnamed;

import java.util.NoSuchElementException;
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

    public static String joinToString(Iterable iterable, CharSequence separator) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", null);
    }

    /** The size of a collection, else 10 (the initial capacity guess of the Kotlin stdlib). */
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    /** Thrown where an iterator has no next element, as the Kotlin stdlib's iterators do. */
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
