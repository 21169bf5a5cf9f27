/*
 * Runs one of five callbacks chosen by `kind`, each reading the shared `enabled` flag and the
 * `target` object and casting the argument to the type that branch expects. Kind 0 pushes the flag
 * into both holders of a `ScopeRefs` and returns a disposer bound to them. Kind 1 shrinks a layer
 * by a pressed amount that depends on its area. Kind 2 fills semantics for a toggle. Kind 3 paints
 * a translucent overlay. The default branch writes a string into a `MutableValue`.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ActionFunction2 implements ContinuationCallback {
    public boolean enabled;
    public Object target;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        // `target` and the argument must match the branch: a mismatch throws ClassCastException,
        // and kinds above 3 all take the default branch.
        switch (this.kind) {
            case 0:
                ScopeRefs refs = (ScopeRefs) this.target;
                boolean z = this.enabled;
                DisposableScope scope = (DisposableScope) obj;
                refs.owner.setEnabled(z);
                refs.cache.setEnabled(z);
                ScopeDisposer disposer = new ScopeDisposer();
                disposer.refs = refs;
                // Publishes the `refs` field before the disposer escapes to another thread.
                VarHandle.storeStoreFence();
                return disposer;
            case 1:
                boolean z2 = this.enabled;
                State state = (State) this.target;
                LayerScope layerScope = (LayerScope) obj;
                // getClass() serves only as a null check and throws NullPointerException when the
                // argument is null.
                layerScope.getClass();
                if (z2) {
                    long packed = layerScope.getSize();
                    float h = PressScaleDefaults.scale;
                    // Width is the high 32 bits of the packed size and height the low 32, each
                    // divided by density; their product is the area that selects the press scale.
                    float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32)) / layerScope.getDensity();
                    float intBitsToFloat2 = (Float.intBitsToFloat((int) (packed & 4294967295L)) / layerScope.getDensity()) * intBitsToFloat;
                    float minArea = PressScaleDefaults.minArea;
                    // At or below `minArea` the scale is the fixed 0.92. At or above `maxArea` it
                    // stays at `PressScaleDefaults.scale`. In between, the eased fraction of the
                    // area range blends the two.
                    if (intBitsToFloat2 <= minArea) {
                        CubicCurve curve = EasingDefaults.standard;
                        h = 0.92f;
                    } else {
                        float maxArea = PressScaleDefaults.maxArea;
                        if (!(intBitsToFloat2 >= maxArea)) {
                            CubicCurve curve = EasingDefaults.standard;
                            h = PressScaleDefaults.easing.transform((intBitsToFloat2 - minArea) / (maxArea - minArea)) * (h - 0.92f) + 0.92f;
                        }
                    }
                    // With a state value of 1 and h = 0.92, this gives (1 - 0.92) * 1 = 0.08, so
                    // the layer scales to 0.92. A state value of 0 leaves the scale at 1.
                    float floatValue = (1.0f - h) * ((Number) state.getValue()).floatValue();
                    float f = 1.0f - floatValue;
                    layerScope.setScaleX(f);
                    layerScope.setScaleY(f);
                }
                return Unit.a;
            case 2:
                ToggleState toggleState = (ToggleState) this.target;
                boolean z3 = this.enabled;
                PointerEvent event = (PointerEvent) obj;
                event.getClass();
                SemanticsHelpers.setRole(event, 1);
                SemanticsHelpers.setToggleState(event, toggleState);
                if (!z3) {
                    SemanticsHelpers.markDisabled(event);
                }
                break;
            case 3:
                ActionFunction provider = (ActionFunction) this.target;
                boolean z4 = this.enabled;
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();
                // The provider's float blends the alpha between a light and a strong bound: 0.08
                // to 0.14 over white when enabled, and 0.12 to 0.2 over black when disabled.
                float alpha = AnimateKt.lerp(z4 ? 0.08f : 0.12f, z4 ? 0.14f : 0.2f, ((Number) provider.invoke()).floatValue());
                long color = Colors.withAlpha(alpha, z4 ? Colors.white : Colors.black);
                DrawScope.g(drawScope, color, 0L, 0L, 0.0f, null, 0, 126);
                break;
            default:
                boolean z5 = this.enabled;
                MutableValue value = (MutableValue) this.target;
                String str = (String) obj;
                str.getClass();
                // The string is stored only while `enabled` is false. When it is true the value
                // stays unchanged.
                if (!z5) {
                    value.setValue(str);
                }
                return Unit.a;
        }
        return Unit.a;
    }

    public ActionFunction2(int i) {
        this.kind = i;
    }
}
