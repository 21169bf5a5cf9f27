package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;

/**
 * Every method writes to the current StatusChannel when there is one, and mirrors to logcat only
 * when DEBUG_ENABLED is true.
 */
public final class AppLog {
    public static final boolean DEBUG_ENABLED;

    static {
        boolean debug = false;
        try {
            // Read reflectively; a missing field, wrong type or non-static field throws, and the
            // flag stays false.
            debug = BuildConfig.class.getDeclaredField("DEBUG").getBoolean(null);
        } catch (Exception e) {
            // Without a readable DEBUG flag, logcat output stays off.
        }
        DEBUG_ENABLED = debug;
    }

    /** Info log: written to the current log channel and, in debug builds, to logcat */
    public static void info(String tag, String message) {
        String line = StringBuilderUtils.concat(tag, ": ", message);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        StatusChannel currentLog = ErrorReporter.getCurrentLog();
        if (currentLog != null) {
            currentLog.log(line);
        }
        if (DEBUG_ENABLED) {
            Log.i(tag, message);
        }
    }

    /** Debug log: written to the current log channel and, in debug builds, to logcat */
    public static void debug(String tag, String message) {
        // Throws NullPointerException on a null tag before anything is logged.
        tag.getClass();
        String line = StringBuilderUtils.concat(tag, ": ", message);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        StatusChannel currentLog = ErrorReporter.getCurrentLog();
        if (currentLog != null) {
            currentLog.log(line);
        }
        if (DEBUG_ENABLED) {
            Log.d(tag, message);
        }
    }

    /** Warning log: written to the current log channel and, in debug builds, to logcat */
    public static void warning(String tag, String message) {
        tag.getClass();
        String line = StringBuilderUtils.concat(tag, ": ", message);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        StatusChannel currentLog = ErrorReporter.getCurrentLog();
        if (currentLog != null) {
            currentLog.log(line);
        }
        if (DEBUG_ENABLED) {
            Log.w(tag, message);
        }
    }

    public static void warningWithThrowable(String tag, String message, Throwable throwable) {
        tag.getClass();
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        // The stack trace is built even when no channel exists, and it is written before the
        // message line.
        String stackTrace = in1.n0(throwable);
        StatusChannel currentLog = ErrorReporter.getCurrentLog();
        if (currentLog != null) {
            currentLog.log(stackTrace);
        }
        String line = StringBuilderUtils.concat(tag, ": ", message);
        StatusChannel currentLog2 = ErrorReporter.getCurrentLog();
        if (currentLog2 != null) {
            currentLog2.log(line);
        }
        if (DEBUG_ENABLED) {
            Log.w(tag, message, throwable);
        }
    }

    /** Verbose log for the ADB connection: written to the current log channel and, in debug builds, to logcat */
    public static void verbose(String message) {
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        // The tag is fixed to AdbConnection, both in the channel line and in logcat.
        String line = "AdbConnection: ".concat(message);
        StatusChannel currentLog = ErrorReporter.getCurrentLog();
        if (currentLog != null) {
            currentLog.log(line);
        }
        if (DEBUG_ENABLED) {
            Log.v("AdbConnection", message);
        }
    }

    /** Error log: written to the current log channel and, in debug builds, to logcat */
    public static void error(String tag, String message) {
        String line = StringBuilderUtils.concat(tag, ": ", message);
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        StatusChannel currentLog = ErrorReporter.getCurrentLog();
        if (currentLog != null) {
            currentLog.log(line);
        }
        if (DEBUG_ENABLED) {
            Log.e(tag, message);
        }
    }

    public static void errorWithException(String tag, String message, Exception exception) {
        tag.getClass();
        ErrorReporter errorReporter = ErrorReporter.INSTANCE;
        String line = StringBuilderUtils.concat(tag, ": ", message);
        // Cancellations are not reported as errors.
        if (!(exception instanceof CancellationException)) {
            StatusChannel currentLog = ErrorReporter.getCurrentLog();
            if (currentLog != null) {
                currentLog.logError(line, exception);
            }
        }
        // Written in every case, so a non-cancellation error reaches the channel twice: once
        // through logError and once as a plain line.
        String line2 = StringBuilderUtils.concat(tag, ": ", message);
        StatusChannel currentLog2 = ErrorReporter.getCurrentLog();
        if (currentLog2 != null) {
            currentLog2.log(line2);
        }
        // Logcat receives the exception even for cancellations.
        if (DEBUG_ENABLED) {
            Log.e(tag, message, exception);
        }
    }
}
