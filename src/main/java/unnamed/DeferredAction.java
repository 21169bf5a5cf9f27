/*
 * Zero-argument action whose kind picks one of two launches. Kind 0 calls
 * WallpaperUi.activateOrPrompt with scope, flowC, a fixed label and an AdvancedPageSceneCheck
 * built from context, flowA and flowB. Any other kind hands scope, a label and a DeviceStateWorker
 * (variant 1) holding context and all three flows to ma0.L. Either way w93.a is returned.
 */
package unnamed;

import android.content.Context;

public final class DeferredAction implements gt0 {
    public b80 scope;
    public Context context;
    public br1 flowA;
    public br1 flowB;
    public br1 flowC;
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        w93 unit = w93.a;
        switch (i) {
            case 0:
                Context context_ = context;
                br1 flowA_ = flowA;
                br1 flowB_ = flowB;

                WallpaperUi.activateOrPrompt(scope, flowC, "\u6fc0\u6d3bScene", new AdvancedPageSceneCheck(context_, flowA_, flowB_, null));

                return unit;

            default:
                // Unlike kind 0, this branch gives flowC to the worker rather than to the
                // launching call.
                b80 scope_ = scope;
                Context context2 = context;
                br1 flowA2 = flowA;
                br1 flowB2 = flowB;
                br1 flowC2 = flowC;

                ma0.L(scope_, "\u6062\u590d\u771f\u5b9e\u7535\u6c60\u72b6\u6001", new DeviceStateWorker(context2, flowA2, flowB2, flowC2, null, 1));

                return unit;
        }
    }
}
