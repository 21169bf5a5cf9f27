/*
 * Re-runs the Toggle composable with the captured checked state and toggle action. changed gets
 * its lowest bit set and passes through interleaveBits; the Integer argument is unboxed and
 * ignored.
 */
package unnamed;

public final class SwitchLambda implements SuspendFunction2 {
    public int changed;
    public int defaultMask;
    public boolean checked;
    public ActionFunction onToggle;

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ComposeBorder.Toggle(this.checked, this.onToggle, (ComposeContext) obj, AppUtils.interleaveBits(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
