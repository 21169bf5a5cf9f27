/*
 * Single Function2 that picks one of three composable calls by its fixed variant: an info card,
 * media controls, or a list section for a dropdown entry. Before invoke, the caller must fill the
 * five generic slots and the flag with the types that variant casts them to; otherwise a
 * ClassCastException is thrown. The first invoke argument is the compose context, and the second
 * is ignored.
 */
package unnamed;

public final class DispatchFunction implements Function2 {
    public boolean flag;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    /**
     * Set once in the constructor. The value 0 selects the card, 1 selects the media controls, and
     * any other value, negative ones included, selects the list section.
     */
    public final int variant;

    public DispatchFunction(int i) {
        this.variant = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // For the card, the slots are read in order as title, description, status text,
                // content lambda and modifier, and the flag marks the card as new.
                String title = (String) this.first;
                String description = (String) this.second;
                String statusText = (String) this.third;
                Function2 content = (Function2) this.fourth;
                ComposeModifierChain modifier = (ComposeModifierChain) this.fifth;
                boolean isNew = this.flag;
                ComposeContext composeContext = (ComposeContext) obj;
                LiveNotificationUiUtils.DisplayInfoCard(title, description, statusText, content, modifier, isNew, composeContext, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                // For the media controls, the flag is the connection state and the five slots hold
                // the connect, previous, refresh, next and toggle callbacks.
                boolean isConnected = this.flag;
                Function onConnect = (Function) this.first;
                Function onPrevious = (Function) this.second;
                ContinuationCallback onRefresh = (ContinuationCallback) this.third;
                Function onNext = (Function) this.fourth;
                Function onToggle = (Function) this.fifth;
                ComposeContext composeContext = (ComposeContext) obj;
                Factory.MediaControls(isConnected, onConnect, onPrevious, onRefresh, onNext, onToggle, composeContext, ComposeFlags.updateFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // For the list section, the first slot is the entry and the remaining four are the
                // click and toggle callbacks, the selection state and the options.
                DropdownEntry entry = (DropdownEntry) this.first;
                boolean isSelected = this.flag;
                Function onClick = (Function) this.second;
                Function onToggle = (Function) this.third;
                SelectionState selectionState = (SelectionState) this.fourth;
                ListItemOptions options = (ListItemOptions) this.fifth;
                ComposeContext composeContext = (ComposeContext) obj;
                CommonUtils.ListSection(entry, isSelected, onClick, onToggle, selectionState, options, composeContext, ComposeFlags.updateFlags(3457));
                return Unit.INSTANCE;
            }
        }
    }
}
