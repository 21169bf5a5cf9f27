/*
 * Runs one of eleven cleanup actions on target, chosen by the kind fixed at construction: kinds 0
 * to 9 each have a case, and every other value falls to the default. Each case casts target to its
 * own type, so target must be set to an instance of that type before run, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.ActionMode;

import com.alberia.app.R;

public final class TaskDispatcher implements DisposeAction {
    public Object target;
    public final int kind;

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LauncherHandle launcher = ((DelegateHolder) this.target).delegate;
                // If no launcher was set, an error is logged and nothing is unregistered.
                if (launcher != null) {
                    launcher.unregister();
                    return;
                } else {
                    Logger2.error("Launcher has not been initialized");
                    return;
                }
            case 1:
                DialogWindowWrapper dialog = (DialogWindowWrapper) this.target;
                // The dialog is dismissed before its layout's composition is disposed.
                dialog.dismiss();
                dialog.dialogLayout.disposeComposition();
                return;
            case 2:
                PopupWindowLayout popup = (PopupWindowLayout) this.target;
                popup.disposeComposition();
                // The lifecycle owner tag is cleared before the view is removed from the window
                // manager.
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            case 3:
                ActionModeController toolbarController = (ActionModeController) this.target;
                ToolbarCallbackState callbackState = toolbarController.callbackState;
                MenuHandler menuHandler = callbackState.menuHandler;
                // The menu is closed and the callback state cleared before the action mode is
                // finished. The field is then nulled so a later run finds no mode.
                if (menuHandler != null) {
                    menuHandler.close();
                }
                callbackState.clear();
                ActionMode actionMode = toolbarController.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                toolbarController.actionMode = null;
                return;
            case 4:
                // Cancels the scope with a null cause.
                AsnUtil.cancel((TaskScope) this.target, null);
                return;
            case 5:
                ClosableHolder holder = (ClosableHolder) this.target;
                ClosableResource value = (ClosableResource) holder.resource.getValue();
                // A holder whose value is null is skipped.
                if (value != null) {
                    value.close();
                    return;
                }
                return;
            case 6:
                ((TextSelection) this.target).hideSelectionToolbar();
                return;
            case 7:
                ((NodeRefHolder) this.target).reference = null;
                return;
            case 8:
                LazyPrefetcher lazyPrefetcher = (LazyPrefetcher) this.target;
                PrefetchHandle prefetchHandle = lazyPrefetcher.controller;
                if (prefetchHandle != null) {
                    // The controller is marked inactive before the reference is dropped.
                    prefetchHandle.active = false;
                }
                lazyPrefetcher.controller = null;
                return;
            case 9:
                LinkedTask task = (LinkedTask) this.target;
                // The task is flagged released, its count zeroed and it is removed from its
                // owner's entries. It then releases its successor and unlinks it.
                task.released = true;
                task.count = 0;
                task.owner.entries.remove(task);
                LinkedTask nextTask = task.next;
                if (nextTask != null) {
                    nextTask.release();
                }
                task.next = null;
                return;
            default:
                VisibilityController visibility = (VisibilityController) this.target;
                // The controller is hidden first, then its visible state is set to false.
                visibility.hide();
                visibility.visibleState.setValue(false);
                return;
        }
    }
}
