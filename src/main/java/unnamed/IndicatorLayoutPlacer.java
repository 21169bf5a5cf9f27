/*
 * Placement callback that positions six placeables inside the scope passed to invoke: start and
 * end centred on startY, an optional label, two indicators drawn through layer actions, and text
 * at textY. The public fields are copied into locals when invoke runs, so they must all be set
 * before the callback is called. Each layer action has its fields written before a store-store
 * fence, which orders those writes ahead of handing the action to placeWithLayer.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class IndicatorLayoutPlacer implements ContinuationCallback {

    public LayoutPlaceable start;
    public int startY;
    public LayoutPlaceable end;
    public long endX;

    public LayoutPlaceable label;
    public int labelY;
    public int labelYOffset;

    public int labelAnimScale;
    public int size;
    public float sizeFraction;
    public int size2;
    public LayoutPlaceable startIndicator;
    public float indicatorX;
    public float indicatorY;
    public LayoutPlaceable endIndicator;

    public int x;
    public int y;
    public LayoutPlaceable text;
    public int textY;
    public boolean focused;
    public float color;

    public float bias;
    public boolean bias_x;

    @Override
    public final Object invoke(Object obj) {
        LayoutPlaceable start = this.start;
        int startY = this.startY;
        LayoutPlaceable end = this.end;
        long endX = this.endX;
        LayoutPlaceable label = this.label;
        int labelY = this.labelY;
        int labelYOffset = this.labelYOffset;
        int labelAnimScale = this.labelAnimScale;
        int size = this.size;
        float sizeFraction = this.sizeFraction;
        int size2 = this.size2;
        LayoutPlaceable startIndicator = this.startIndicator;
        float indicatorX = this.indicatorX;
        float indicatorY = this.indicatorY;
        LayoutPlaceable endIndicator = this.endIndicator;
        int x = this.x;
        int y = this.y;
        LayoutPlaceable text = this.text;
        int textY = this.textY;
        boolean focused = this.focused;
        float color = this.color;
        float bias = this.bias;
        boolean bias_x = this.bias_x;
        AbstractOffsetModifier scope = (AbstractOffsetModifier) obj;
        scope.getClass();
        // Subtracting half the height centres each item on startY; with startY 40 and height 24
        // the top lands at 28.
        AbstractOffsetModifier.place(scope, start, 0, startY - start.height / 2);
        // Right-aligns end: its left edge is the maximum width from the endX constraints minus its
        // own width.
        AbstractOffsetModifier.place(scope, end, ConstraintsUtils.maxWidth(endX) - end.width, startY - end.height / 2);
        if (label != null) {
            // The label top is reduced by round((1 - sizeFraction) * size); with size 20 and
            // sizeFraction 0.5 it drops by 10, and at sizeFraction 1 it is not reduced.
            int labelTop = labelYOffset - labelAnimScale - WallpaperUi.roundToIntSafe((1.0F - sizeFraction) * size) + size2;
            AlphaAnimationAction alphaAction = new AlphaAnimationAction();
            alphaAction.focused = focused;
            alphaAction.fraction = sizeFraction;
            VarHandle.storeStoreFence();
            AbstractOffsetModifier.placeWithLayer(scope, label, labelY, labelTop, alphaAction, 4);
        }
        // The indicator's float coordinates are rounded to whole pixels before placement.
        int indicatorLeft = WallpaperUi.roundToIntSafe(indicatorX);
        int indicatorTop = WallpaperUi.roundToIntSafe(indicatorY);
        IndicatorLayerAction layerAction = new IndicatorLayerAction();
        layerAction.color = color;
        layerAction.bias = bias;
        layerAction.biasX = bias_x;
        VarHandle.storeStoreFence();
        AbstractOffsetModifier.placeWithLayer(scope, startIndicator, indicatorLeft, indicatorTop, layerAction, 4);
        ToggleAction toggleAction = new ToggleAction(5);
        // The end indicator's toggle flag reuses bias_x, the same value given to the start
        // indicator's layer action.
        toggleAction.flag = bias_x;
        VarHandle.storeStoreFence();
        AbstractOffsetModifier.placeWithLayer(scope, endIndicator, x, y, toggleAction, 4);
        AbstractOffsetModifier.place(scope, text, 0, textY);
        return Unit.INSTANCE;
    }
}
