/*
 * Node that registers itself with its state's registry on attach and unregisters on detach, so
 * state must be set before attach.
 */
package unnamed;

public final class ObserverNode extends ModifierNode implements BiasProvider {
    public AccessibilityState state;

    @Override
    public final void onAttach() {
        this.state.registry.register(this);
    }

    @Override
    public final void onDetach() {
        this.state.registry.unregister(this);
    }
}
