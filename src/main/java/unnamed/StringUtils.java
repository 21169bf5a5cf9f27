package unnamed;

import kotlin.text.StringsKt;

/**
 * String helpers shared by the Java code; each hands on to the Kotlin standard library.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
