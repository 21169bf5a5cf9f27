/*
 * Keeps a child's height between a minimum and a maximum derived from text metrics. The resolved
 * text style is measured for three line dimensions, which become minSize and maxSize, and these
 * clamp both intrinsic heights and the measured height. needsResolve marks when the sizes must be
 * recomputed: it is set on attach, invalidate and remeasure, and cleared once computeSizes runs in
 * normalizeConstraints or measure. resolvedStyle must be set by onAttached or onAttach before any
 * flagged measuring pass, or getResolvedStyle throws.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ResizableNode extends ModifierNode implements MarkerInterface, IntrinsicMeasurable2, IntrinsicHost {
    public boolean needsResolve;
    public int minSize;
    public TextStyle resolvedStyle;
    public int maxSize;
    public int minWidth;
    public int maxWidth;
    public TextLayout textLayout;
    public TextStyle style;

    /**
     * Measures the style with arguments 3 and true and reads dimensions 0, 1 and 2 from the
     * paragraph. minSize is derived using minWidth and 1, and maxSize using maxWidth and
     * Integer.MAX_VALUE.
     */
    public final void computeSizes(final ConstraintsReceiver scope, final TextStyle textStyle, final FontFamilyResolver resolver) {
        TextMeasureResult paragraph = TextMeasureHelper.measureText(textStyle, scope, resolver, 3, true).paragraph;
        float firstLine = paragraph.getDimension(0);
        float secondLine = paragraph.getDimension(1);
        float thirdLine = paragraph.getDimension(2);
        int minHeight = ComposeAppUtils.heightForLines(firstLine, secondLine, thirdLine, this.minWidth, 1);
        this.minSize = minHeight;
        int maxHeight = ComposeAppUtils.heightForLines(firstLine, secondLine, thirdLine, this.maxWidth, Integer.MAX_VALUE);
        this.maxSize = maxHeight;
    }

    @Override
    public final boolean canCacheIntrinsics() {
        return false;
    }

    @Override
    public final void onAttached() {
        // Resolves the style against the node's density, then builds the text layout from its font
        // family, weight (DEFAULT when null), style value (0 when null) and synthesis value (65535
        // when null).
        FontFamilyResolver resolver = (FontFamilyResolver) AsnUtil.findModifierLocal(this, LocalErrorThrower.fontFamilyResolver);
        this.resolvedStyle = AppUtils.resolveTextStyle(this.style, AdvancedPage2.nodeDensity(this).density);
        FontFamilyRef fontFamily = this.getResolvedStyle().spanStyle.fontFamily;
        BorderStroke fontWeight = this.getResolvedStyle().spanStyle.fontWeight;
        if (fontWeight == null) fontWeight = BorderStroke.DEFAULT;
        FontStyle2 fontStyle = this.getResolvedStyle().spanStyle.fontStyle;
        TextStyleEntry fontSynthesis = this.getResolvedStyle().spanStyle.fontSynthesis;
        int styleValue = fontStyle != null ? fontStyle.value : 0;
        int synthesisValue = fontSynthesis != null ? fontSynthesis.value : 65535;
        this.textLayout = ((TextMeasurerImpl) resolver).createLayout(fontFamily, fontWeight, styleValue, synthesisValue);
        InvalidationTask task = new InvalidationTask(0);
        task.target = this;
        VarHandle.storeStoreFence();
        // Registers read observation with InvalidationTask(0) targeting this node, then flags the
        // sizes for recomputing.
        LiveNotificationUiUtils.observeReads(this, task);
        this.needsResolve = true;
    }

    @Override
    public final void onDetached() {
        // Clearing needsResolve means no later pass recomputes sizes from the cleared style until
        // the node is attached again.
        this.resolvedStyle = null;
        this.textLayout = null;
        this.needsResolve = false;
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicRequest intrinsicRequest, MeasureScope2 measureScope, int width) {
        // After normalizing, equal bounds are returned directly without asking the child.
        // Otherwise the child's height is clamped; bounds 20..60 turn 80 into 60 and 10 into 20.
        this.normalizeConstraints(intrinsicRequest);
        int min = this.minSize;
        int max = this.maxSize;
        if (min == max) return max;
        int height = measureScope.maxIntrinsicHeight(width);
        int lower = this.minSize;
        int upper = this.maxSize;
        if (height < lower) height = lower;
        if (height > upper) return upper;
        return height;
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicRequest intrinsicRequest, MeasureScope2 measureScope, int width) {
        // Applies the same clamping as the max case, to the child's minimum intrinsic height.
        this.normalizeConstraints(intrinsicRequest);
        int min = this.minSize;
        if (min == this.maxSize) return min;
        int height = measureScope.minIntrinsicHeight(width);
        int lower = this.minSize;
        int upper = this.maxSize;
        if (height < lower) height = lower;
        if (height > upper) return upper;
        return height;
    }

    @Override
    public final void onAttach() {
        // Unlike onAttached, this only resolves the style and flags a recompute; it builds no text
        // layout and registers no observer.
        this.resolvedStyle = AppUtils.resolveTextStyle(this.style, AdvancedPage2.nodeDensity(this).density);
        this.needsResolve = true;
        AppUtils.releaseComposition(this);
    }

    @Override
    public final void onInvalidate() {
        this.needsResolve = true;
        AppUtils.releaseComposition(this);
    }

    public final void normalizeConstraints(final IntrinsicRequest intrinsicRequest) {
        // Recomputes sizes when flagged, then maps a negative minimum to 0 and a -1 maximum to
        // Integer.MAX_VALUE, so the intrinsic clamps always get a usable range.
        if (this.needsResolve) {
            this.computeSizes(intrinsicRequest, this.getResolvedStyle(), (FontFamilyResolver) AsnUtil.findModifierLocal(this, LocalErrorThrower.fontFamilyResolver));
            this.needsResolve = false;
        }
        int min = this.minSize;
        if (min < 0) min = 0;
        this.minSize = min;
        int max = this.maxSize;
        if (max == -1) max = Integer.MAX_VALUE;
        this.maxSize = max;
    }

    @Override
    public final void onRemeasure() {
        // Read observation is registered again only while a text layout exists, that is, after
        // onAttached and before onDetached.
        if (this.textLayout != null) {
            InvalidationTask task = new InvalidationTask(1);
            task.target = this;
            VarHandle.storeStoreFence();
            LiveNotificationUiUtils.observeReads(this, task);
        }
        this.needsResolve = true;
        AppUtils.releaseComposition(this);
    }

    public final TextStyle getResolvedStyle() {
        TextStyle style = this.resolvedStyle;
        if (style != null) return style;
        throw Errors.illegalState("Resolved style is not set.");
    }

    @Override
    public final ConstraintsReceiverResult measure(final ConstraintsReceiver receiver, MeasureScope2 measureScope, long constraints) {
        if (this.needsResolve) {
            this.computeSizes(receiver, this.getResolvedStyle(), (FontFamilyResolver) AsnUtil.findModifierLocal(this, LocalErrorThrower.fontFamilyResolver));
            this.needsResolve = false;
        }
        int min = this.minSize;
        // A -1 in minSize or maxSize leaves that bound at the incoming constraint; otherwise the
        // value is clamped into the incoming height range. After normalizeConstraints the maximum
        // may be Integer.MAX_VALUE, which clamps down to the constraint's max height.
        int minHeight = min != -1 ? MathUtils.clamp(min, ConstraintUtils.getMinHeight(constraints), ConstraintUtils.getMaxHeight(constraints)) : ConstraintUtils.getMinHeight(constraints);
        int max = this.maxSize;
        LayoutPlaceable placeable = measureScope.measure(ConstraintUtils.copyWithBounds(constraints, 0, 0, minHeight, max != -1 ? MathUtils.clamp(max, ConstraintUtils.getMinHeight(constraints), ConstraintUtils.getMaxHeight(constraints)) : ConstraintUtils.getMaxHeight(constraints), 3));
        int width = placeable.width;
        int height = placeable.height;
        // The placement action holds the measured child, and the layout reports the child's own
        // width and height.
        PlaceableAction placement = new PlaceableAction(3);
        placement.target = placeable;
        VarHandle.storeStoreFence();
        return receiver.layout(width, height, LayoutDirectionDefault.INSTANCE, placement);
    }

}
