/*
 * Continuation state for ShizukuSettingsHelper.writeSetting. invokeSuspend saves the resumed
 * value, sets the sign bit of resultFlags to mark a resumption, and calls writeSetting again with
 * this object.
 */
package unnamed;

public final class HostContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object value;
    public String tag;
    public SettingsNamespace flow;
    public int resultFlags;
    public final ShizukuSettingsHelper host;
    public HostContinuation(ShizukuSettingsHelper helper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        host = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return host.writeSetting(null, null, null, this);
    }
}
