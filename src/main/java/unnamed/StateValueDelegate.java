/*
 * Ties key handling and state creation to stateRef: onKeyEvent is true only for
 * KeyEventTypes.UNSET, and createState returns stateRef.state's value. Both throw if stateRef is
 * null.
 */
package unnamed;

public final class StateValueDelegate extends LiveNotificationUiUtils {
    public StateHolder stateRef;

    @Override
    public final boolean onKeyEvent(KeyEventType keyEventType) {
        this.stateRef.getClass();
        return keyEventType == KeyEventTypes.UNSET;
    }

    @Override
    public final Object createState() {
        KeyEventType keyEventType = ComposeBorder.EMPTY;
        this.stateRef.getClass();
        // Requires ComposeBorder.EMPTY to be UNSET, else StateChecks.fail runs before the value is
        // read.
        if (keyEventType != KeyEventTypes.UNSET) {
            StateChecks.fail("Check failed.");
        }
        return this.stateRef.state.getValue();
    }
}
