/*
 * Cancellation carrying a timeout message with no captured stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    /**
     * A timeout of 500 produces the message "Timed out waiting for 500 ms".
     */
    public TimeoutCancellationException(long timeMillis) { super("Timed out waiting for " + timeMillis + " ms"); }

    @Override
    public final Throwable fillInStackTrace() {
        // Installs an empty stack trace instead of walking the stack, so creating this exception
        // costs no stack capture; its trace is always empty.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

}
