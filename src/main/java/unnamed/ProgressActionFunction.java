package unnamed;

/**
 * Renders `helper`'s content with the stored provider and the composition context. Both kind
 * branches make the same call with interleaveBits(7).
 */
public final class ProgressActionFunction implements SuspendFunction2 {
    public ProgressContent helper;
    public ActionFunction provider;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        ComposeContext composeContext = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                this.helper.Content(this.provider, composeContext, AppUtils.interleaveBits(7));
                break;
            default:
                this.helper.Content(this.provider, composeContext, AppUtils.interleaveBits(7));
                break;
        }
        return unit;
    }

    public ProgressActionFunction(int i) {
        this.kind = i;
    }
}
