/*
 * Defers one of four composable calls: its arguments are stored in the first through fourth
 * fields, and invoke later makes the call with the composer it is given. Which call is made
 * depends on kind. The fields must be set after construction and before invoke. Their runtime
 * types must fit the casts for that kind, or invoke throws ClassCastException.
 */
package unnamed;

// Composable lambdas merged into one class; kind selects the behaviour.
public final class ComposableLambda implements Function2 {
    public final int kind;
    public Object first;
    public int changed;
    public Object second;
    public Object third;
    public Object fourth;

    public ComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Kind 0 ORs the 1 bit into the result of ChangedFlags.update. The other kinds OR it
            // into changed before passing changed to update.
            case 0: {
                // Only the cast of the second argument matters. A null value throws, and so does a
                // non-Integer one, before any call is made; the value itself is never read.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ((ContentConfig) this.second).Content(this.first, this.third, this.fourth, composer, ChangedFlags.update(this.changed) | 1);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Action.ActionRow((Boolean) this.second, this.first, (LifecycleOwner) this.third, (ComposableSlot) this.fourth, composer, ChangedFlags.update(this.changed | 1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 2 passes the fields in a different order from the field order: first,
                // third, fourth, then second.
                int flags = ChangedFlags.update(this.changed | 1);
                BoxScope boxScope = (BoxScope) this.first;
                GlassNavigation.renderNavigationBar(boxScope, (ContentFunction) this.third, (Modifier3) this.fourth, (ContentConfig) this.second, composer, flags);
                return unit;
            }
            // Every kind not in 0 to 2 lands here, so a bad kind still runs LabeledRow with
            // whatever the fields hold.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LiveNotificationUiUtils.LabeledRow((String) this.second, (String) this.first, (ContentFunction) this.third, (Modifier3) this.fourth, composer, ChangedFlags.update(this.changed | 1));
                return unit;
            }
        }
    }
}
