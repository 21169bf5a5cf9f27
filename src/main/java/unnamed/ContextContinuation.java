/*
 * Continuation state for ShizukuSettingsHelper.setDesktopAssistant. invokeSuspend stores the
 * resumed value and re-enters setDesktopAssistant with this object as the continuation.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Context context;
    public String key;
    public boolean flag;
    public Object result;
    public int resultFlags;
    public final ShizukuSettingsHelper host;
    public ContextContinuation(ShizukuSettingsHelper helper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        host = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next entry as a resumption rather than a fresh call.
        this.resultFlags |= Integer.MIN_VALUE;
        return host.setDesktopAssistant(null, false, this);
    }
}
