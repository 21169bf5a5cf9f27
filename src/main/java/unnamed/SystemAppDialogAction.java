/*
 * A three-argument composable callback whose variant picks one toggle control: a tagged switch
 * row, one of two setting switches sharing a title, or a checkbox. The first argument is never
 * read; the second is the composer and the third the change flags. The two booleans and
 * dialogState are reused with different roles per variant, so whoever builds the object must fill
 * them to suit the variant it passes.
 */
package unnamed;

public final class SystemAppDialogAction implements TriFunction
{
    public final int variant;

    public SystemAppDialogAction(int i)
    {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3)
    {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        // Every variant runs the same skip test and returns unit.
        switch (i)
        {
            case 0:
            {
                // Here dismissOnClickOutside is the switch's checked value and dismissOnBackPress
                // its enabled value.
                boolean checked = this.dismissOnClickOutside;
                ContinuationCallback onChange = (ContinuationCallback) this.dialogState;
                boolean enabled = this.dismissOnBackPress;
                ComposeContext composeContext = (ComposeContext) obj2;
                int flags = (Integer) obj3;
                ComposerImpl composer = (ComposerImpl) composeContext;
                // Only bits 0, 1 and 16 matter: flags 16 makes the second argument false, while
                // flags 0 or 18 make it true.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16))
                {
                    // The row's modifier gets the test tag "network-apply", so tests can find it
                    // by that tag.
                    ValueWriter.switchRow(checked, onChange, WallpaperUi.withTestTag(ModifierRoot.INSTANCE, "network-apply"), null, enabled, composer, 384, 40);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
            {
                // Variants 1 and 2 swap roles from variant 0: dismissOnBackPress is the checked
                // value, and dismissOnClickOutside is negated before being passed, so a true field
                // gives false.
                boolean hidden = this.dismissOnClickOutside;
                boolean checked = this.dismissOnBackPress;
                ContinuationCallback onChange = (ContinuationCallback) this.dialogState;
                ComposeContext composeContext = (ComposeContext) obj2;
                int flags = (Integer) obj3;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16))
                {
                    // Same title as variant 2, but a different subtitle and the int 196992 where
                    // variant 2 passes 384.
                    MathUtils.settingSwitch(checked, onChange, "显示系统应用", null, "系统应用暂停可能导致黑屏、死机或无法开机", !hidden, composer, 196992, 0, 16344);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2:
            {
                boolean hidden = this.dismissOnClickOutside;
                boolean checked = this.dismissOnBackPress;
                ContinuationCallback onChange = (ContinuationCallback) this.dialogState;
                ComposeContext composeContext = (ComposeContext) obj2;
                int flags = (Integer) obj3;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16))
                {
                    // Differs from variant 1 only in its subtitle and in passing 384.
                    MathUtils.settingSwitch(checked, onChange, "显示系统应用", null, "开启后可选择并提取系统程序", !hidden, composer, 384, 0, 16344);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
            {
                boolean checked = this.dismissOnClickOutside;
                // Only the default variant casts dialogState to ActionFunction; variants 0 to 2
                // cast it to ContinuationCallback, so the stored object must match the variant.
                ActionFunction actionFunction = (ActionFunction) this.dialogState;
                boolean enabled = this.dismissOnBackPress;
                ComposeContext composeContext = (ComposeContext) obj2;
                int flags = (Integer) obj3;
                ComposerImpl composer = (ComposerImpl) composeContext;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16))
                {
                    // The checkbox state comes from toggleState applied to dismissOnClickOutside,
                    // and dismissOnBackPress sets whether it is enabled.
                    CheckboxUi.checkbox(MathUtils.toggleState(checked), actionFunction, null, null, enabled, composer, 0, 12);
                } else
                {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Meaning depends on variant: the checked value in variant 0 and the checkbox variant, a
     * negated argument in variants 1 and 2.
     */
    public boolean dismissOnClickOutside;
    public boolean dismissOnBackPress;
    public FunctionBase dialogState;
}
