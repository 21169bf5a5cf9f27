/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 unregisters a listener from an item
 * matcher's registry, and any other kind detaches a draw scope from a scope host; both return
 * Unit.
 */
package unnamed;

public final class ActionRunnable extends LambdaBase implements ActionFunction {

    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                ListenerRegistry registry = ((ItemMatcher) this.target).state;
                RegistryListener listener = (RegistryListener) this.argument;
                registry.getClass();
                synchronized (registry.lock) {
                    // The listener must actually be removed before the emptiness check runs, so
                    // removing an absent listener cannot fire onEmpty a second time. Holding
                    // registry.lock keeps the remove and the check together against other users of
                    // that lock.
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.onEmpty();
                    }
                }
                return Unit.INSTANCE;
            default:
                ((ScopeHost) this.target).detach((DrawScope2) this.argument, false);
                return Unit.INSTANCE;
        }
    }
}
