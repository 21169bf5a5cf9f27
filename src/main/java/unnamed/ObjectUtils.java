package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe comparisons and late-init checks shared by the Java code; each hands on to the Kotlin
 * runtime's own intrinsics.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
