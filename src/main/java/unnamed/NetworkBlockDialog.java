/*
 * Handles a boolean result by starting a batch settings task. The flag, together with the mode,
 * state, confirm, cancel and dismiss values and the context captured in the fields, goes into a
 * BatchSettingsTask. That task is passed to WallpaperUi.activateOrPrompt along with the launch
 * scope, the click state and a fixed label.
 */
package unnamed;

import android.content.Context;

public final class NetworkBlockDialog implements ContinuationCallback {
    public int mode;
    public ActionFunction state;
    public MutableValue onConfirm;
    public MutableValue onCancel;
    public Context context;
    public MutableValue onDismiss;
    public LaunchScope scope;
    public MutableValue onClick;

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ActionFunction actionFunction = this.state;
        MutableValue mutableValue = this.onConfirm;
        MutableValue mutableValue2 = this.onCancel;
        Context context = this.context;
        MutableValue mutableValue3 = this.onDismiss;
        LaunchScope launchScope = this.scope;
        MutableValue mutableValue4 = this.onClick;
        // The argument must be a Boolean. Any other type throws ClassCastException, and null
        // throws a NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        WallpaperUi.activateOrPrompt(launchScope, mutableValue4, "禁止软件联网", new BatchSettingsTask(booleanValue, i, actionFunction, mutableValue, mutableValue2, context, mutableValue3, null));
        return Unit.INSTANCE;
    }
}
