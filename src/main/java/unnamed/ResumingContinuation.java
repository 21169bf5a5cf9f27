/*
 * Continuation for WirelessDebuggingManager.switchTcpPort that stores the resume result and
 * re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {

    public int savedInt;
    public long savedLong;
    public Object result;
    public int label;
    public final WirelessDebuggingManager _owner;

    public ResumingContinuation(WirelessDebuggingManager owner, Continuation completion) {
        super(completion);
        this._owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resumed call, following the usual Kotlin coroutine
        // convention, before switchTcpPort is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this._owner.switchTcpPort(0, 0L, this);
    }
}
