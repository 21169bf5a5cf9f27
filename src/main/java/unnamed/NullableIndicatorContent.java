/*
 * UI content with two behaviours chosen by mode. Mode 0 shows a progress section for indicator,
 * but only when indicator is non-null. Any other mode draws a package list button from the same
 * indicator and enabled values.
 */
package unnamed;

public final class NullableIndicatorContent implements vt0 {

    public ActionFunction indicator;
    public boolean enabled;
    public final int mode;

    public NullableIndicatorContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        int mode = this.mode;
        Unit unit = Unit.a;
        switch (mode) {
            case 0:
                {
                    ActionFunction indicator = this.indicator;
                    boolean enabled = this.enabled;
                    ComposeContext context = (ComposeContext) composer;
                    int intValue = (Integer) changed;
                    // nonSkip is false only when the low two bits of changed are exactly 2: 2 or 6
                    // give false, and 3 or 0 give true.
                    boolean nonSkip = (intValue & 3) != 2;
                    int flags = intValue & 1;
                    gw0 composerImpl = (gw0) context;
                    if (composerImpl.N(flags, nonSkip)) {
                        if (indicator != null) {
                            // Each branch opens with W under its own constant and closes with
                            // p(false), so the null and non-null outcomes both use the same call
                            // pair.
                            composerImpl.W(-679165355);
                            LiveNotificationUiUtils.ProgressSection(indicator, null, enabled, 0L, 0.0F, 0.0F, 0.0F, ys.sectionContent, composerImpl, 100663296, 250);
                            composerImpl.p(false);

                        } else {
                            composerImpl.W(420823875);
                            composerImpl.p(false);
                        }
                    } else {
                        composerImpl.Q();
                    }
                    return unit;
                }
            default:
                {
                    ActionFunction indicator = this.indicator;
                    boolean enabled = this.enabled;
                    ComposeContext context = (ComposeContext) composer;
                    ((Integer) changed).getClass();
                    LiveNotificationUiUtils.PackageListButton(indicator, enabled, context, AppUtils.interleaveBits(3079));
                    return unit;
                }
        }
    }
}
