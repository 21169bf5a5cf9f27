/*
 * Reports whether system tracing is currently enabled, by asking Trace.isEnabled.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceSupport {
    public static final boolean isTracing() {
        return Trace.isEnabled();
    }
}
