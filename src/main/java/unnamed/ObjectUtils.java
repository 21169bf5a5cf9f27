package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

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

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Keep-screen-on tile: the screen_off_timeout that was in force before the tile switched it off. */
    private static final String TIMEOUT_PREFS = "keep_screen_on_cache";
    private static final String ORIGINAL_TIMEOUT_KEY = "original_screen_off_timeout";

    private static SharedPreferences timeoutPrefs(Context context) {
        return context.getSharedPreferences(TIMEOUT_PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the original timeout; true once it is written. */
    public static boolean saveOriginalTimeout(Context context, long timeoutMillis) {
        return timeoutPrefs(context).edit().putLong(ORIGINAL_TIMEOUT_KEY, timeoutMillis).commit();
    }

    /** The stored original timeout, or null when none is stored. */
    public static Long readOriginalTimeout(Context context) {
        SharedPreferences prefs = timeoutPrefs(context);
        return prefs.contains(ORIGINAL_TIMEOUT_KEY) ? prefs.getLong(ORIGINAL_TIMEOUT_KEY, 0L) : null;
    }

    /** Forgets the stored original timeout; true once it is removed. */
    public static boolean clearCache(Context context) {
        return timeoutPrefs(context).edit().remove(ORIGINAL_TIMEOUT_KEY).commit();
    }
}
