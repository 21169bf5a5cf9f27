/*
 * Runs one pass of a coroutine body that decides whether to show an update dialog. `invoke` builds
 * a fresh copy bound to the given completion through `create` and runs its body at once. The body
 * reads the downloading and installing states, asks the view model whether the dialog should be
 * shown for the update's version name, and then sets the shown state and records that version with
 * the view model.
 */
package unnamed;

import com.alberia.app.data.UpdateInfo;
import com.alberia.app.ui.update.UpdateViewModel;

public final class UpdateDialogCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final MutableValue dialogShownState;
    public final MutableValue downloadingState;
    public final boolean enabled;
    public final MutableValue installingState;
    public final UpdateInfo updateInfo;
    public final UpdateViewModel viewModel;

    /**
     * The arity 2 passed to the superclass matches `invoke`'s scope and completion parameters.
     */
    public UpdateDialogCoroutine(boolean z, UpdateInfo updateInfo, UpdateViewModel updateViewModel, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, Attachable attachable) {
        super(2, attachable);
        this.enabled = z;
        this.updateInfo = updateInfo;
        this.viewModel = updateViewModel;
        this.downloadingState = mutableValue;
        this.installingState = mutableValue2;
        this.dialogShownState = mutableValue3;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // A new instance is created for each invocation, so one coroutine's state is never reused
        // by another.
        UpdateDialogCoroutine coroutine = (UpdateDialogCoroutine) create((Attachable) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Attachable create(Attachable attachable, Object obj) {
        // Copies every captured value; only the completion differs from this instance.
        return new UpdateDialogCoroutine(this.enabled, this.updateInfo, this.viewModel, this.downloadingState, this.installingState, this.dialogShownState, attachable);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailure(obj);
        boolean z = this.enabled;
        Unit unit = Unit.INSTANCE;
        // All conditions must hold: the feature is enabled, update info is present, no download or
        // install is in progress, and the view model approves this version.
        if (z) {
            UpdateInfo updateInfo = this.updateInfo;
            if (updateInfo != null && !((Boolean) this.downloadingState.getValue()).booleanValue() && !((Boolean) this.installingState.getValue()).booleanValue() && this.viewModel.shouldShowDialog(updateInfo.getVersionName())) {
                // The dialog state is set before the version is recorded with the view model.
                this.dialogShownState.setValue(Boolean.TRUE);
                this.viewModel.markDialogShown(updateInfo.getVersionName());
            }
        }
        return unit;
    }
}
