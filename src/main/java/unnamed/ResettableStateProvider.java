/*
 * Serves reads and resets of a `LazyValue` depending on a fixed id. Id 0 returns a new
 * `ElapsedTime` built from the value held in the holder's state. Every other id clears the
 * holder's `initialized` flag and returns Unit.
 */
package unnamed;

public final class ResettableStateProvider implements ActionFunction {
    /**
     * Must be assigned before `get`; every branch dereferences it.
     */
    public LazyValue holder;

    public final int id;

    @Override
    public final Object get() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        LazyValue lazyValue = this.holder;
        switch (i) {
            case 0:
                // Wraps the raw value again instead of returning the stored instance.
                return ElapsedTime.of(((ElapsedTime) lazyValue.state.getValue()).value);
            case 1:
                lazyValue.initialized = false;
                return unit;
            default:
                // Ids 1 and above behave exactly like id 1.
                lazyValue.initialized = false;
                return unit;
        }
    }

    public ResettableStateProvider(int i) {
        this.id = i;
    }
}
