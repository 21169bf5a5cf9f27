/*
 * Reacts to focus changes on a text field. When the reported focus differs from the controller's,
 * it stores the new value. It then starts an input session if the field now has focus and is
 * editable, and ends it otherwise. On gaining focus with a layout result available it launches a
 * FocusScrollTask, and on losing focus it clears the selection. Every call returns
 * VoidResult.instance.
 */
package unnamed;

public final class VisibilityChangeHandler implements ContinuationCallback {
    public ContextHost cursorController;
    public boolean editable;
    public ViewHost interactionSource;
    public ValueBox state;
    public LayoutConfig motionEvent;
    public EditorState windowManager;
    public TextSelection keyboardActionHandler;
    public TaskScope scope;
    public ActionRunner playIfVisibleAction;

    @Override 
    public final Object invoke(Object obj) {
        FocusStateInfo focusState = (FocusStateInfo) obj;
        // A repeated event with the same focus value does nothing.
        if (this.cursorController.hasFocus() != focusState.isFocused()) {
            boolean z = this.editable;
            this.cursorController.focusedState.setValue(focusState.isFocused());
            // hasFocus is read again after the update, so it reflects the new focus value.
            if (this.cursorController.hasFocus() && z) {
                ComposeBorder.startInputSession(this.interactionSource, this.cursorController, this.state, this.motionEvent, this.windowManager);
            } else {
                ComposeBorder.endInputSession(this.cursorController);
            }
            if (focusState.isFocused()) {
                LayoutResultHolder layoutResult = this.cursorController.getLayoutResult();
                if (layoutResult != null) {
                    TaskLaunchers.launch(this.scope, null, new FocusScrollTask(this.playIfVisibleAction, this.state, this.cursorController, layoutResult, this.windowManager, null, 3), 3);
                }
            }
            if (!focusState.isFocused()) {
                // Losing focus clears the selection by calling deselect with null.
                this.keyboardActionHandler.deselect(null);
            }
        }
        return VoidResult.instance;
    }
}
