/*
 * Forwards its stored fields to one of three UI functions when h is called, with kind, fixed at
 * construction, choosing which one. target, enabled, callback and modifier are public fields that
 * a caller sets beforehand. The first argument of h is cast to l30 and passed on, and the second
 * is ignored.
 */
package unnamed;

public final class ComposableCallAction implements vt0 {
    public boolean enabled;
    public du0 callback;
    public mo1 modifier;
    public Object target;
    public final int kind;

    public ComposableCallAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        w93 unit = w93.a;
        switch (this.kind) {
            case 0: {
                BorderSpec borderSpec = (BorderSpec) this.target;
                boolean enabled = this.enabled;
                rt0 callback = (rt0) this.callback;
                mo1 modifier = this.modifier;
                l30 composeContext = (l30) obj;
                ComposeBorder.borderItem(borderSpec, enabled, callback, modifier, composeContext, AppUtils.X(3073));
                return unit;
            }
            case 1: {
                ThemeMode2 themeMode2 = (ThemeMode2) this.target;
                boolean enabled = this.enabled;
                rt0 callback = (rt0) this.callback;
                mo1 modifier = this.modifier;
                l30 composeContext2 = (l30) obj;
                ComposeAppUtils.AppFilterTabs(themeMode2, enabled, callback, modifier, composeContext2, AppUtils.X(3073));
                return unit;
            }
            default: {
                mo1 modifier = this.modifier;
                ImageSource imageSource = (ImageSource) this.target;
                boolean enabled = this.enabled;
                gt0 callback = (gt0) this.callback;
                l30 composeContext3 = (l30) obj;
                BackgroundSettingsUi.pickBackgroundImage(modifier, imageSource, enabled, callback, composeContext3, AppUtils.X(1));
                return unit;
            }
        }
    }
}
