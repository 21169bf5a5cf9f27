/*
 * Key wrapping a single holder value; two WrapperKeys are equal exactly when their held values are
 * equal.
 */
package unnamed;

public final class WrapperKey implements Keyed {
    public KeyValueHolder value;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WrapperKey) {
            WrapperKey keyedItemKey = (WrapperKey) obj;
            // Calls equals on value directly, so value must be non-null.
            return this.value.equals(keyedItemKey.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the held value's hash times 31.
        return this.value.hashCode() * 31;
    }
}
