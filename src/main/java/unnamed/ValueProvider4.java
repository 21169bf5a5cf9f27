/*
 * A supplier whose kind picks what it returns: kinds 0 and 2 give the owner's value, and every
 * other kind gives the owner's lazily obtained state.
 */
package unnamed;

public final class ValueProvider4 implements ActionFunction {
    public final int kind;
    public ValueOwner outer;

    public ValueProvider4(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ActionFunction
    public final Object get() {
        // outer must be set before get() is called, because every kind reads it.
        ValueOwner owner = this.outer;
        switch (this.kind) {
            case 0:
                return owner.value;
            case 1:
                return (ValueState) owner.lazyState.get();
            case 2:
                return owner.value;
            default:
                return (ValueState) owner.lazyState.get();
        }
    }
}
