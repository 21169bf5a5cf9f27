/*
 * Captured arguments for re-invoking BooleanState.render with a composer. It acts as a restart
 * block: invoke(composer, changed) replays the same label, action, shape, colors, typography and
 * style.
 */
package unnamed;

public final class RecomposeBlock implements SuspendFunction2 {
    public String label;
    public ActionFunction action;
    public DownloadStateHolder shape;
    public ColorSet colors;
    public TypographySet typography;
    public ComposableLambda2 style;
    public int flags;
    public int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        String str = this.label;
        ActionFunction function0 = this.action;
        DownloadStateHolder measurePolicy = this.shape;
        ColorSet colorState = this.colors;
        TypographySet typographyState = this.typography;
        ComposableLambda2 composableLambdaImpl = this.style;
        int i = this.flags;
        int i2 = this.changed;
        // The second argument must be a non-null Integer; getClass() makes a null fail
        // immediately. Its value is otherwise unused.
        ComposeContext composer = (ComposeContext) p1;
        ((Integer) p2).getClass();
        // The low bit of flags is forced on before AppUtils.interleaveBits transforms it. changed
        // is passed through as captured.
        BooleanState.render(str, function0, measurePolicy, colorState, typographyState, composableLambdaImpl, composer, AppUtils.interleaveBits(i | 1), i2);
        return Unit.INSTANCE;
    }

}
