/*
 * FloatValue that forwards every call to the FloatValue held by a LazyValue, fetching that value
 * through getValue on each call.
 */
package unnamed;

public final class LazyDelegatingFloatValue implements FloatValue {
    public LazyValue delegate;

    @Override
    public final float valueFor(LayoutDirection direction) {
        // Null check on direction before the delegate is resolved.
        direction.getClass();
        return ((FloatValue) this.delegate.getValue()).valueFor(direction);
    }

    @Override
    public final float rangeFor(LayoutDirection direction) {
        direction.getClass();
        return ((FloatValue) this.delegate.getValue()).rangeFor(direction);
    }

    @Override
    public final float minValue() {
        return ((FloatValue) this.delegate.getValue()).minValue();
    }

    @Override
    public final float maxValue() {
        return ((FloatValue) this.delegate.getValue()).maxValue();
    }
}
