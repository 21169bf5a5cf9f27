/*
 * Adapts a two-argument invoke call into one of two render calls, passing along the enabled flag,
 * modifier, leading and trailing content, title and content captured at construction. The variant
 * field picks renderPrimary for 0 and renderSecondary otherwise, and both get their flags from
 * interleaveBits instead of from the caller.
 */
package unnamed;

public final class ContentLambda2 extends LambdaBase implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke: 0 calls renderPrimary, and every other value falls to the
     * default branch, which calls renderSecondary.
     */
    public final int variant;
    public final boolean enabled;
    public final ComposeModifierChain modifier;
    public final LeadingContent leading;
    public final TrailingContent trailing;
    public final String title;
    public final ComposableLambda2 content;

    /**
     * The changed argument is accepted here but not stored, so it never reaches either render
     * call.
     */
    public ContentLambda2(boolean z, ComposeModifierChain modifier, LeadingContent leading, TrailingContent trailing, String title, ComposableLambda2 content, int changed, int variant) {
        // Passes 2 to LambdaBase, which matches the two parameters invoke takes.
        super(2);
        this.variant = variant;
        this.enabled = z;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object _composer, Object changed) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                ComposeContext composer = (ComposeContext) _composer;
                ((Number) changed).intValue();
                ComposeContext composer2 = composer;
                // The flags for the render call are derived from a fixed constant, so they are the
                // same on every invocation whatever the caller passes.
                int i = AppUtils.interleaveBits(200065);
                CloseableKt.renderPrimary(enabled, modifier, leading, trailing, title, content, composer2, i);
                return unit;
            default:
                ComposeContext composer3 = (ComposeContext) _composer;
                ((Number) changed).intValue();
                ComposeContext composer22 = composer3;
                int i2 = AppUtils.interleaveBits(1600519);
                CloseableKt.renderSecondary(enabled, modifier, leading, trailing, title, content, composer22, i2);
                return unit;
        }
    }
}
