/*
 * Recomposes the update screen by passing its context, eight callbacks and view model to
 * updateScreen, along with a composer.
 */
package unnamed;

import android.content.Context;

import com.alberia.app.ui.update.UpdateViewModel;

public final class UpdateScreenContent implements BiCallable {
    public Context context;
    public ActionFunction onAction1;
    public ActionFunction onAction2;
    public ActionFunction onAction3;
    public ActionFunction onAction4;
    public ActionFunction onAction5;
    public ActionFunction onAction6;
    public ActionFunction onAction7;
    public ActionFunction onAction8;
    public UpdateViewModel viewModel;
    public int flags;

    @Override
    public final Object call(Object composer, Object changed) {
        // Bit 1 is always ORed into the stored flags before they are passed through
        // updateChangedFlags. For example, stored flags of 0 reach updateChangedFlags as 1.
        LiveNotificationUiUtils.updateScreen(this.context, this.onAction1, this.onAction2, this.onAction3,
                this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8,
                this.viewModel, (UiComposer) composer, ComposeFlags.updateChangedFlags(this.flags | 1));

        return UnitValue.INSTANCE;
    }
}
