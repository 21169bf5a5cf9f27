/*
 * Wraps android.util.Log with level filtering. Each method logs only when the configured level is
 * at or below its Log priority. getInstance lazily creates a single process-wide instance at level
 * 3 (Log.DEBUG), so debug, info, warn and error output all pass by default.
 */
package unnamed;

import android.util.Log;

public final class WorkLogger {

    public static final Object lock = new Object();
    public static volatile WorkLogger instance = null;
    public final int level;

    public WorkLogger(int level) {
        this.level = level;
    }

    /**
     * Creation happens under lock, so concurrent first calls receive the same instance.
     */
    public static WorkLogger getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new WorkLogger(3);
            }
            return instance;
        }
    }

    /**
     * Prefixes "WM-" and cuts the tag to at most 20 characters, so the result never exceeds Log's
     * 23-character tag limit. Example: a 30-character tag keeps its first 20 characters, giving 23
     * in total.
     */
    public static String createLogTag(String tag) {
        String format = "WM-";

        int length = 23 - format.length();
        String substring = tag.length() >= length ? tag.substring(0, length) : tag;

        return format + substring;
    }

    public final void debug(String tag, String message) {
        // With the default level 3, debug logs because 3 <= Log.DEBUG. A level of 4 or higher
        // silences it.
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public final void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public final void errorWithCause(String tag, String message, Throwable throwable) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }

    public final void info(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public final void warn(String tag, String message) {
        if (level <= Log.WARN) {
            Log.w(tag, message);
        }
    }
}
