/*
 * A condition that asks the holder whether the key's current value is enabled at the stored index.
 * It re-reads key.value on every test, so later changes are seen.
 */
package unnamed;

public final class LazyBooleanCondition implements Condition {
    public LayoutHolder holder;
    public OverlayResultHolder key;
    public int index;

    @Override // unnamed.Condition
    public final boolean test() {
        return this.holder.isEnabledAt((LayoutKey) this.key.value, this.index);
    }
}
