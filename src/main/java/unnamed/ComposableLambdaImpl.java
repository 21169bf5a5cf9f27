/*
 * Defers a call to BooleanState.render with a fixed set of arguments held in public fields. The
 * creator fills the fields; invoke then reads them into locals and passes them with the incoming
 * ComposeContext, converting the two change masks with AppUtils.interleaveBits. Every value of
 * variant, 0, 1 or any other, reaches the same render call, and the result is always
 * Unit.INSTANCE.
 */
package unnamed;

public final class ComposableLambdaImpl implements SuspendFunction2 {

    /**
     * The fields are mutable and are read only when invoke runs, so they must be set before the
     * instance is invoked. Any later write affects the next call.
     */
    public boolean enabled;
    public ComposableLambda2 content;
    public ShapeSpec shape;
    public ActionFunction onClick;
    public ActionFunction onDismiss;
    public float weight;
    public ColorSpec colorSpec;
    public ComposableLambda2 trailing;
    public ComposeModifierChain modifier;
    public int changedMaybe;
    public boolean visible;
    public int changed;
    public PairingState textResId;
    /**
     * Selects the switch branch in invoke and is fixed at construction.
     */
    public final int variant;

    public ComposableLambdaImpl(int i) {
        this.variant = i;
    }

    /**
     * o1 must be a ComposeContext, otherwise the cast throws ClassCastException. o2 must be a
     * non-null Integer, but its value is only checked for null; the change masks come from the
     * fields instead.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        // o1 = ComposeContext, o2 = Integer changed
        switch (variant) {
            case 0: {
                ComposeContext context = (ComposeContext) o1;
                ((Integer) o2).getClass();
                boolean visible = this.visible;
                ComposableLambda2 content = this.content;
                ComposeModifierChain modifier = this.modifier;
                PairingState textResId = this.textResId;
                ColorSpec colorSpec = this.colorSpec;
                boolean enabled = this.enabled;
                ActionFunction onClick = this.onClick;
                ActionFunction onDismiss = this.onDismiss;
                float weight = this.weight;
                ShapeSpec shape = this.shape;
                ComposableLambda2 trailing = this.trailing;
                int changedMaybe = this.changedMaybe;
                int changed = this.changed;

                // changedMaybe has its lowest bit forced on before interleaving, so changedMaybe =
                // 0 is passed as interleaveBits(1). changed goes through interleaveBits unaltered.
                BooleanState.render(visible, content, modifier, textResId, colorSpec, enabled, onClick, onDismiss, weight, shape, trailing, context,
                        /* changedMaybe */ AppUtils.interleaveBits(changedMaybe | 1),
                        /* changed */ AppUtils.interleaveBits(changed));
                return Unit.INSTANCE;
            }
            // Same steps as case 0, field for field, producing the same render call.
            case 1: {
                ComposeContext context = (ComposeContext) o1;
                ((Integer) o2).getClass();
                boolean visible = this.visible;
                ComposableLambda2 content = this.content;
                ComposeModifierChain modifier = this.modifier;
                PairingState textResId = this.textResId;
                ColorSpec colorSpec = this.colorSpec;
                boolean enabled = this.enabled;
                ActionFunction onClick = this.onClick;
                ActionFunction onDismiss = this.onDismiss;
                float weight = this.weight;
                ShapeSpec shape = this.shape;
                ComposableLambda2 trailing = this.trailing;
                int changedMaybe = this.changedMaybe;
                int changed = this.changed;

                BooleanState.render(visible, content, modifier, textResId, colorSpec, enabled, onClick, onDismiss, weight, shape, trailing, context,
                        /* changedMaybe */ AppUtils.interleaveBits(changedMaybe | 1),
                        /* changed */ AppUtils.interleaveBits(changed));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 lands here with identical arguments, so no variant
            // value can fall outside the switch.
            default: {
                ComposeContext context = (ComposeContext) o1;
                ((Integer) o2).getClass();
                boolean visible = this.visible;
                ComposableLambda2 content = this.content;
                ComposeModifierChain modifier = this.modifier;
                PairingState textResId = this.textResId;
                ColorSpec colorSpec = this.colorSpec;
                boolean enabled = this.enabled;
                ActionFunction onClick = this.onClick;
                ActionFunction onDismiss = this.onDismiss;
                float weight = this.weight;
                ShapeSpec shape = this.shape;
                ComposableLambda2 trailing = this.trailing;
                int changedMaybe = this.changedMaybe;
                int changed = this.changed;

                BooleanState.render(visible, content, modifier, textResId, colorSpec, enabled, onClick, onDismiss, weight, shape, trailing, context,
                        /* changedMaybe */ AppUtils.interleaveBits(changedMaybe | 1),
                        /* changed */ AppUtils.interleaveBits(changed));
                return Unit.INSTANCE;
            }
        }
    }
}
