package unnamed;

/**
 * Renders one of four two-slot composable screens, chosen by `kind`, passing its two stored
 * actions and the composition context. Every branch passes the same flag value, interleaveBits(1).
 */
public final class PairActionFunction implements SuspendFunction2 {
    public ActionFunction first;
    public ActionFunction second;
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        ComposeContext composeContext = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                ComposeBorder.Content(this.first, this.second, composeContext, AppUtils.interleaveBits(1));
                break;
            case 1:
                BackgroundSettingsUi.Content(this.first, this.second, composeContext, AppUtils.interleaveBits(1));
                break;
            case 2:
                AppUtils.SystemInfoCard(this.first, this.second, composeContext, AppUtils.interleaveBits(1));
                break;
            // Any kind other than 0, 1 or 2 renders this screen.
            default:
                LiveNotificationUiUtils.Content(this.first, this.second, composeContext, AppUtils.interleaveBits(1));
                break;
        }
        return unit;
    }

    public PairActionFunction(int i) {
        this.kind = i;
    }
}
