/*
 * Continuation state for AiBatteryAssistantCheck.updateEnabled: it keeps the saved context, flag,
 * result and label across a suspension, and on resume calls that method again with itself.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final AiBatteryAssistantCheck owner;
    public Context savedRequest;
    public boolean savedFlag;
    public Object result;
    public int label;

    public RetryContinuation(AiBatteryAssistantCheck aiBatteryAssistantCheck, Continuation continuation) {
        super(continuation);
        this.owner = aiBatteryAssistantCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, per Kotlin's coroutine
        // convention, so updateEnabled reuses this object instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateEnabled(null, false, this);
    }
}
