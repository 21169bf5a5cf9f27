/*
 * Renders a block of settings rows, with the final mode field choosing the layout. Mode 0 draws
 * two action rows and four toggles in a fixed order, separated by spacers. Each toggle reads its
 * checked state from flags under a string key and its second state from enabledFlags. The default
 * mode builds a padded modifier with alpha 1, copies all seven fields into a new mode-0 instance
 * and passes it to ComposeKt.Container, so that branch always wraps the list. Callers assign every
 * field after construction, and invoke only reads them.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class DesktopSettingsContent implements TriFunction {

    /**
     * Used together with pinState, deskState or context to decide whether a cached row action is
     * rebuilt, and copied into every new action as its scope.
     */
    public CoroutineScope controller;
    public ActionFunction pinState;
    public Context context;
    public ActionFunction deskState;
    /**
     * Handed to every row action as its host or settingsRepo, but it is not among the values
     * checked before a cached action is reused.
     */
    public MutableValue prefs;
    public MutableValue flags;
    public MutableValue enabledFlags;
    /**
     * Selects the branch in invoke: 0 draws the settings list, and any other value draws the
     * container around a mode-0 instance.
     */
    public final int mode;

    public DesktopSettingsContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int mode = this.mode;
        Unit unit = Unit.a;
        boolean none = false;
        switch (mode) {
            case 0:
                {
                    CoroutineScope controller = this.controller;
                    ActionFunction pinState = this.pinState;
                    Context context = this.context;
                    ActionFunction deskState = this.deskState;
                    MutableValue prefs = this.prefs;
                    MutableValue flags = this.flags;
                    jw2 enabledFlags = this.enabledFlags;
                    ComposeReceiver receiver = (ComposeReceiver) scope;
                    ComposeContext context1 = (ComposeContext) composer;
                    int intValue = (Integer) changed;
                    receiver.getClass();
                    // changedBits is false only when bit 4 of changed is set and bit 0 is clear:
                    // 16 & 0x11 = 16 gives false, while 17 or 0 gives true. This value and bit 0
                    // go to N, which decides whether the rows are emitted or only Q is called.
                    boolean changedBits = (intValue & 0x11) != 16 ? true : none;
                    int bits = intValue & 1;
                    gw0 composerImpl = (gw0) context1;
                    if (composerImpl.N(bits, changedBits)) {
                        // The single | makes both checks run on every pass instead of stopping at
                        // the first true one; the combined result and the sentinel test below
                        // decide whether the value from K is reused.
                        boolean backgroundChanged = composerImpl.h(controller) | composerImpl.f(pinState);
                        Object backgroundAction = composerImpl.K();
                        ComposeEmpty empty = ComposeDefaults.a;
                        // A fresh SecurityActionSupplier(4) is built only when a keyed input
                        // reported a change or K returned the ComposeDefaults.a sentinel;
                        // otherwise the earlier supplier is passed on unchanged.
                        if (backgroundChanged || backgroundAction == empty) {
                            SecurityActionSupplier supplier = new SecurityActionSupplier(4);
                            backgroundAction = supplier;
                            supplier.action = pinState;
                            supplier.scope = controller;
                            supplier.host = prefs;
                            // Orders the three field writes before the store that hands the
                            // supplier to h0, so those writes cannot be reordered after it.
                            VarHandle.storeStoreFence();
                            composerImpl.h0(backgroundAction);
                        }

                        // The cached supplier becomes this row's ActionFunction; the trailing
                        // integers are fixed arguments of AnimationSpecs2.a.
                        AnimationSpecs2.a("\u5f3a\u6362\u6e38\u620f\u52a9\u624b\u80cc\u666f", null,
                                "\u81ea\u5b9a\u4e49\u6e38\u620f\u52a9\u624b\u6027\u80fd\u9762\u677f\u7684\u80cc\u666f\u56fe", null, null, (ActionFunction) backgroundAction, true, composerImpl, 3078, 384, 3062);
                        ComposeSpacer.Spacer(0.0F, 0L, composerImpl, 7);
                        // The first toggle's checked state comes from flags under the key
                        // unlock_layout and is read again on every pass.
                        boolean unlockLayout = WallpaperUi.getBooleanOrFalse(flags, "unlock_layout");
                        // enabledFlags is read separately for each of the four toggles and passed
                        // as the sixth argument of SettingsToggle, so all four get the same value
                        // on a given pass.
                        boolean booleanValue = (Boolean) enabledFlags.getValue();
                        // Toggle actions are keyed on controller and context rather than on an
                        // ActionFunction; the four toggle actions differ in construction only by
                        // their ToggleSettingAction mode, 6 through 9.
                        boolean unlockLayoutChanged = composerImpl.h(controller) | composerImpl.h(context);
                        Object unlockLayoutAction = composerImpl.K();
                        if (unlockLayoutChanged || unlockLayoutAction == empty) {
                            ToggleSettingAction toggle = new ToggleSettingAction(6);
                            unlockLayoutAction = toggle;
                            toggle.context = context;
                            toggle.scope = controller;
                            toggle.settingsRepo = prefs;
                            VarHandle.storeStoreFence();
                            composerImpl.h0(unlockLayoutAction);
                        }
                        MathUtils.SettingsToggle(unlockLayout, (ContinuationCallback) unlockLayoutAction, "\u89e3\u9501\u684c\u9762\u5e03\u5c40",
                                null, "\u4e3a\u684c\u9762\u6dfb\u52a0\u66f4\u591a\u684c\u9762\u5e03\u5c40\u9009\u9879\uff08\u4ee3\u7801\u6765\u6e90\uff1a\u793a\u4f8b\u5f00\u53d1\u8005\uff09", booleanValue, composerImpl, 196992, 0, 16344);
                        ComposeSpacer.Spacer(0.0F, 0L, composerImpl, 7);
                        // Follows the same pattern as the first row, but it is keyed on deskState
                        // and builds SecurityActionSupplier(5) around deskState.
                        boolean fingerprintChanged = composerImpl.h(controller) | composerImpl.f(deskState);
                        Object fingerprintAction = composerImpl.K();
                        if (fingerprintChanged || fingerprintAction == empty) {
                            SecurityActionSupplier supplier2 = new SecurityActionSupplier(5);
                            fingerprintAction = supplier2;
                            supplier2.action = deskState;
                            supplier2.scope = controller;
                            supplier2.host = prefs;
                            VarHandle.storeStoreFence();
                            composerImpl.h0(fingerprintAction);
                        }
                        AnimationSpecs2.a("\u65e7\u7248\u6307\u7eb9\u6837\u5f0f", null,
                                "\u5728\u65b0\u7cfb\u7edf\u4e2d\u542f\u7528\u65e7\u7248\u672c\u6307\u7eb9\u6837\u5f0f", null, null, (ActionFunction) fingerprintAction, true, composerImpl, 3078, 384, 3062);
                        ComposeSpacer.Spacer(0.0F, 0L, composerImpl, 7);
                        // The remaining toggles repeat the unlock_layout pattern with keys
                        // desktop_assistant, aiwriter_input and clock_seconds and with
                        // ToggleSettingAction modes 7, 8 and 9; only the key, mode and label
                        // strings change.
                        boolean desktopAssistant = WallpaperUi.getBooleanOrFalse(flags, "desktop_assistant");
                        boolean booleanValue1 = (Boolean) enabledFlags.getValue();
                        boolean assistantChanged = composerImpl.h(controller) | composerImpl.h(context);
                        Object assistantAction = composerImpl.K();
                        if (assistantChanged || assistantAction == empty) {
                            ToggleSettingAction toggle2 = new ToggleSettingAction(7);
                            assistantAction = toggle2;
                            toggle2.context = context;
                            toggle2.scope = controller;
                            toggle2.settingsRepo = prefs;
                            VarHandle.storeStoreFence();
                            composerImpl.h0(assistantAction);
                        }
                        MathUtils.SettingsToggle(desktopAssistant, (ContinuationCallback) assistantAction,
                                "\u53bb\u4f60\u7684\u684c\u9762\u5c0f\u6b65\u52a9\u624b", null, "\u5f00\u542f\u540e\u5230\u684c\u9762\u8bbe\u7f6e\u5c31\u53ef\u4ee5\u770b\u5230\u684c\u9762\u4e0b\u65b9\u6309\u94ae\u7684\u9009\u9879\uff0c\u53ef\u4ee5\u5f00\u542f\u5168\u5c40\u641c\u7d22", booleanValue1, composerImpl, 196992, 0, 16344);
                        ComposeSpacer.Spacer(0.0F, 0L, composerImpl, 7);
                        boolean aiwriterInput = WallpaperUi.getBooleanOrFalse(flags, "aiwriter_input");
                        boolean booleanValue2 = (Boolean) enabledFlags.getValue();
                        boolean aiWriterChanged = composerImpl.h(controller) | composerImpl.h(context);
                        Object aiWriterAction = composerImpl.K();
                        if (aiWriterChanged || aiWriterAction == empty) {
                            ToggleSettingAction toggle3 = new ToggleSettingAction(8);
                            aiWriterAction = toggle3;
                            toggle3.context = context;
                            toggle3.scope = controller;
                            toggle3.settingsRepo = prefs;
                            VarHandle.storeStoreFence();
                            composerImpl.h0(aiWriterAction);
                        }
                        MathUtils.SettingsToggle(aiwriterInput, (ContinuationCallback) aiWriterAction, "\u5e72\u6389AI\u5199\u4f5c\uff08\u4e0d\u5b8c\u7f8e\uff09",
                                null, "\u9690\u85cf\u8f93\u5165\u6cd5 AI \u5199\u4f5c\u5165\u53e3\uff0c\u53ef\u80fd\u4f1a\u88ab\u7cfb\u7edf\u8986\u76d6\u56de\u53bb", booleanValue2, composerImpl, 196992, 0, 16344);
                        ComposeSpacer.Spacer(0.0F, 0L, composerImpl, 7);
                        boolean clockSeconds = WallpaperUi.getBooleanOrFalse(flags, "clock_seconds");
                        boolean booleanValue3 = (Boolean) enabledFlags.getValue();
                        boolean clockSecondsChanged = composerImpl.h(controller) | composerImpl.h(context);
                        Object clockSecondsAction = composerImpl.K();
                        if (clockSecondsChanged || clockSecondsAction == empty) {
                            ToggleSettingAction toggle4 = new ToggleSettingAction(9);
                            clockSecondsAction = toggle4;
                            toggle4.context = context;
                            toggle4.scope = controller;
                            toggle4.settingsRepo = prefs;
                            VarHandle.storeStoreFence();
                            composerImpl.h0(clockSecondsAction);
                        }

                        MathUtils.SettingsToggle(clockSeconds, (ContinuationCallback) clockSecondsAction, "\u72b6\u6001\u680f\u663e\u793a\u79d2", null,
                                "\u5f00\u542f\u540e\u72b6\u6001\u680f\u65f6\u949f\u5c06\u5177\u4f53\u5230\u79d2", booleanValue3, composerImpl, 196992, 0, 16344);
                    } else {
                        // Reached when N returns false; on this pass no rows are emitted, no
                        // actions are built and no flags are read.
                        composerImpl.Q();
                    }
                    return unit;
                }
            // Every mode other than 0 lands here, including negative values.
            default:
                {
                    CoroutineScope controller = this.controller;
                    ActionFunction pinState = this.pinState;
                    Context context = this.context;
                    ActionFunction deskState = this.deskState;
                    MutableValue prefs = this.prefs;
                    MutableValue flags = this.flags;
                    MutableValue enabledFlags = this.enabledFlags;
                    ComposeModifier receiver = (ComposeModifier) scope;
                    ComposeContext composerContext = (ComposeContext) composer;
                    int intValue = (Integer) changed;
                    receiver.getClass();
                    // Uses the same skip test as mode 0: changed = 16 skips, while 17 or 0
                    // renders.
                    boolean changedBits = (intValue & 0x11) != 16;
                    int bits = 1 & intValue;
                    gw0 composerImpl = (gw0) composerContext;
                    if (composerImpl.N(bits, changedBits)) {
                        // The container modifier is rebuilt on each rendering pass from
                        // ComposeColors.a, with padding and a full-opacity alpha.
                        ComposeModifierChain modifier = ComposeBorder.padding(ComposeColors.a, 16.0F, 0.0F, 2);
                        ComposeModifierChain alphaModifier = ColorPalette.alpha(modifier, 1.0F);
                        // Inner content renders the settings list (mode 0)
                        DesktopSettingsContent content = new DesktopSettingsContent(0);
                        // All seven fields must be copied, because the inner instance reads each
                        // one and any field left unset would reach mode 0 as null.
                        content.controller = controller;
                        content.pinState = pinState;
                        content.context = context;
                        content.deskState = deskState;
                        content.prefs = prefs;
                        content.flags = flags;
                        content.enabledFlags = enabledFlags;
                        // Keeps the inner instance's field writes ordered before the instance is
                        // handed to AnimationSpecs2.T.
                        VarHandle.storeStoreFence();
                        // The inner content goes through AnimationSpecs2.T with a fixed integer
                        // key, and the result is the content argument of ComposeKt.Container.
                        ComposeKt.Container(alphaModifier, null, null, AnimationSpecs2.T(-82354681, content, composerImpl), composerImpl, 24582, 14);
                    } else {
                        composerImpl.Q();
                    }
                    return unit;
                }
        }
    }
}
