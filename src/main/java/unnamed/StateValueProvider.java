/*
 * Returns the lazily computed state value and ignores the map argument.
 */
package unnamed;

public final class StateValueProvider implements ValueProvider {
    public Lazy state;

    @Override // unnamed.ValueProvider
    public final Object provide(PersistentMap persistentMap) {
        return this.state.getValue();
    }
}
