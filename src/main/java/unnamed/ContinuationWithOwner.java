/*
 * Continuation that records the resumed result and re-enters AdvancedFeatureToggle.updateEnabled
 * with itself, so that suspending method can continue.
 */
package unnamed;

import android.content.Context;

public final class ContinuationWithOwner extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public boolean isResultSet;
    public Object result;
    public int labelBits;
    public final AdvancedFeatureToggle owner;

    public ContinuationWithOwner(AdvancedFeatureToggle advancedFeatureToggle, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = advancedFeatureToggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention that lets the resumed
        // method tell a resumption from a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.updateEnabled(null, false, this);
    }
}
