/*
 * The continuation state for the suspending FingerprintOverlayManager.disableOtherOverlays. Its
 * fields keep the context, the iterator, the current item and the source across suspension points,
 * and label records the step to resume at. invokeSuspend re-enters that method with this object as
 * its continuation.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ResumeState extends ContinuationImpl {
    public Context context;
    public OverlayItem current;
    public Iterator iterator;
    public final FingerprintOverlayManager owner;
    public Object result;
    public Ref.ObjectRef source;
    public int label;

    public ResumeState(FingerprintOverlayManager fingerprintOverlayManager, ContinuationImpl completion) {
        super(completion);
        this.owner = fingerprintOverlayManager;
    }

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The result is stored first, and then the sign bit of label is set to mark the call as a
        // resumption, following the Kotlin coroutine state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.disableOtherOverlays(null, null, this);
    }
}
