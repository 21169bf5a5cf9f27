/*
 * One-argument callback that, given a DrawScope2, sets both bound flags to true and then asks the
 * host to draw content with the stored animation flag and completion callback; it always returns
 * Unit.
 */
package unnamed;

public final class FlagSetterAction extends ArityLambda implements ContinuationCallback {
    public final BoundFlag isSynced;
    public final BoundFlag isReady;
    public final ReplaceHost host;
    public final boolean animated;
    public final Callback callback;

    public FlagSetterAction(BoundFlag bitmapReady, BoundFlag firstLayout, ReplaceHost view, boolean showAnimation, Callback onLayoutComplete) {
        super(1);
        this.isSynced = bitmapReady;
        this.isReady = firstLayout;
        this.host = view;
        this.animated = showAnimation;
        this.callback = onLayoutComplete;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawScope2 drawScope = (DrawScope2) p1;
        // Null check: a null draw scope throws here, before either flag changes.
        drawScope.getClass();
        this.isSynced.value = true;
        this.isReady.value = true;
        this.host.drawContent(drawScope, this.animated, this.callback);
        return UnitValue.INSTANCE;
    }
}
