/*
 * Suspension frame for AppNetworkBlockManager.setAppSelected. Its fields keep values across
 * suspension. On resume it stores the result, sets the top bit of resultFlags and calls
 * setAppSelected again with this frame.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AppNetworkBlockManager owner;
    public Object result;
    public int resultFlags;
    public boolean force;
    public Set keys;
    public Context context;
    public String key;

    public LoadContinuation(AppNetworkBlockManager owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets setAppSelected tell this resumed call apart from a fresh call
        // that arrives with a new frame.
        resultFlags |= 0x80000000;
        return owner.setAppSelected(null, null, false, this);
    }

}
