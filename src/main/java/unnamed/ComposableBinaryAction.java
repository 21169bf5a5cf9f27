/*
 * Turns a two-argument call (a compose context and an Integer) into one of two composable calls
 * chosen by $kind. Kind 0 goes to ValueWriter.writeField, and any other kind goes to
 * LiveNotificationUiUtils.CenteredContent. Both pass owner, content and the same
 * FunctionAccess.interleave(49) value.
 */
package unnamed;

public final class ComposableBinaryAction implements SuspendFunction2 {
    public Modifier3 owner;
    public ComposableLambda2 content;
    public final int $kind;

    public ComposableBinaryAction(int i) {
        this.$kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Modifier3 modifier3 = this.owner;
                ComposableLambda2 composableLambda2 = this.content;
                ComposeContext composeContext = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                ValueWriter.writeField(modifier3, composableLambda2, composeContext, FunctionAccess.interleave(49));
                return unit;
            default:
                Modifier3 modifier32 = this.owner;
                ComposableLambda2 composableLambda22 = this.content;
                ComposeContext composeContext2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                LiveNotificationUiUtils.CenteredContent(modifier32, composableLambda22, composeContext2, FunctionAccess.interleave(49));
                return unit;
        }
    }
}
