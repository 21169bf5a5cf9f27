package unnamed;

import kotlin.text.StringsKt;

/**
 * JVM string helpers shared by the Java code; each hands on to the Kotlin standard library.
 */
public final class StringJvmUtils {
    private StringJvmUtils() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
