package unnamed;

import android.content.Context;

import java.util.Iterator;

/**
 * Holds the locals of disableOtherOverlays across suspension points so the call can resume where
 * it stopped.
 */
public final class ResumeState extends SuspendContinuation {
    public Context context;
    public OverlayRecord current;
    public Iterator iterator;
    public final FingerprintOverlayManager owner;
    public Object result;
    public OverlayResultHolder source;
    public int label;

    public ResumeState(FingerprintOverlayManager fingerprintOverlayManager, SuspendContinuation completion) {
        super(completion);
        this.owner = fingerprintOverlayManager;
    }

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so the callee reuses this frame instead of making a new
        // one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.disableOtherOverlays(null, null, this);
    }
}
