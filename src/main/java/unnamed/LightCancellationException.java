/*
 * Cancellation exception that records no stack trace and can carry a job reference that is not
 * serialized.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class LightCancellationException extends CancellationException {
    public transient Job cause;

    @Override
    public final Throwable fillInStackTrace() {
        // Skips the stack walk and leaves an empty trace, which makes constructing the exception
        // cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public LightCancellationException(String message) {
        super(message);
    }
}
