/*
 * Gives Java code static logging calls in several spellings, each of which passes its arguments
 * unchanged to LogUtils at the matching level. Because every call ends in LogUtils, all of them
 * follow its own filtering.
 */
package unnamed;

import com.alberia.app.common.LogUtils;

/**
 * Static logging entry points used by the Java code; each one hands on to LogUtils, so the debug
 * gate is the same everywhere.
 */
public final class AdbLogger {
    /**
     * Both flags are set from LogUtils.debugEnabled when the class is initialised, so they always
     * hold the same value under two names.
     */
    public static final boolean DEBUG_ENABLED = LogUtils.debugEnabled;
    public static final boolean enabled = LogUtils.debugEnabled;

    /**
     * Only static members, so the private constructor stops anyone from creating an instance.
     */
    private AdbLogger() {
    }

    /**
     * debug and d are two spellings of the debug level.
     */
    public static void debug(String tag, String message) {
        LogUtils.INSTANCE.d(tag, message);
    }

    public static void d(String tag, String message) {
        LogUtils.INSTANCE.d(tag, message);
    }

    /**
     * info and i are two spellings of the info level.
     */
    public static void info(String tag, String message) {
        LogUtils.INSTANCE.i(tag, message);
    }

    public static void i(String tag, String message) {
        LogUtils.INSTANCE.i(tag, message);
    }

    /**
     * w, warning and warn all log at warning level; the overloads that also take a throwable pass
     * it on.
     */
    public static void w(String tag, String message) {
        LogUtils.INSTANCE.w(tag, message);
    }

    public static void warning(String tag, String message) {
        LogUtils.INSTANCE.w(tag, message);
    }

    public static void warn(String tag, String message) {
        LogUtils.INSTANCE.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        LogUtils.INSTANCE.w(tag, message, throwable);
    }

    public static void warningWithThrowable(String tag, String message, Throwable throwable) {
        LogUtils.INSTANCE.w(tag, message, throwable);
    }

    public static void w(String tag, String message, Throwable throwable) {
        LogUtils.INSTANCE.w(tag, message, throwable);
    }

    /**
     * error, errorWithException and e log at error level; e is offered only with a throwable, and
     * error with or without one.
     */
    public static void error(String tag, String message) {
        LogUtils.INSTANCE.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        LogUtils.INSTANCE.e(tag, message, throwable);
    }

    public static void errorWithException(String tag, String message, Throwable throwable) {
        LogUtils.INSTANCE.e(tag, message, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        LogUtils.INSTANCE.e(tag, message, throwable);
    }
}
