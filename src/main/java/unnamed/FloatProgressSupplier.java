/*
 * Returns the animator's current float value as a boxed Float, read from state.a for kind 0 and
 * from state.f for any other kind.
 */
package unnamed;

public final class FloatProgressSupplier implements ActionFunction {
    public final int kind;
    public ScrollableSizeNode animator;

    public FloatProgressSupplier(int i) {
        this.kind = i;
    }

    @Override // unnamed.ActionFunction
    public final java.lang.Object invoke() {
        return Float.valueOf(this.kind != 0 ? this.animator.state.f.g() : this.animator.state.a.g());
    }
}
