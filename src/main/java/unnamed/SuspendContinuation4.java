/*
 * Resumption state for SliderRunner.runSlider: invokeSuspend stores the resumed result, flags the
 * label and calls runSlider again with this object, passing null and zero for its other arguments.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation {
    public Function2 block;
    public SliderScope scope;
    public SliderHandle handle;
    public SliderTarget target;
    public SliderAnimation animation;
    public float value;
    public Object result;
    public int label;

    public SuspendContinuation4(Attachable attachable) {
        super(attachable);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= 0x80000000;
        return SliderRunner.runSlider(null, 0L, null, this);
    }
}
