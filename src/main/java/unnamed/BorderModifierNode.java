/*
 * Draws the node's content and then, when borderSource yields a ShadowSpec, a second pass through
 * a graphics layer owned by this node. The layer is created in onAttach and released in onDetach,
 * and drawBorder skips the extra pass whenever it is absent. Each draw builds the shape outline
 * for the current size, applies the spec's color, alpha and blur radius, records a ShadowDrawBlock
 * into the layer, then draws that layer under a clip built from the same outline. The path for
 * generic outlines and the last applied blur radius are cached across draws.
 */
package unnamed;

public final class BorderModifierNode extends UiNode implements DrawNode {
    public ShapeHolder shapeProvider;
    public ActionFunction borderSource;
    public GraphicsLayerHandle outline;
    public PaintHolder strokeBrush;
    public PathHandle dashEffect;
    public float lastStrokeWidth;

    @Override 
    public final void drawBorder(DelegatingDrawScope cacheDrawScope) {
        CanvasDrawScope drawScope = cacheDrawScope.drawScope;
        // The content is drawn before anything else, so a null spec or a missing layer still
        // leaves the content on screen.
        cacheDrawScope.drawContentInternal();
        // A null result means this frame draws only the content.
        ShadowSpec border = (ShadowSpec) this.borderSource.invoke();
        if (border != null) {
            long offsetValue = border.offset;
            GraphicsLayerHandle path = this.outline;
            // outline is null before onAttach and after onDetach; in that state the spec is read
            // but nothing extra is drawn.
            if (path != null) {
                long size = drawScope.getSize();
                Direction direction = cacheDrawScope.getLayoutDirection();
                float dp = cacheDrawScope.toPx(border.radius);
                // The offset packs two floats: the high 32 bits hold x and the low 32 bits hold y.
                // Each is converted to pixels separately.
                float offsetX = cacheDrawScope.toPx(Float.intBitsToFloat((int) (offsetValue >> 32)));
                float offsetY = cacheDrawScope.toPx(Float.intBitsToFloat((int) (offsetValue & 4294967295L)));
                ValueWriter shapeOutline = ((OutlineShape) this.shapeProvider.shape).createOutline(size, direction, cacheDrawScope);
                RenderEffectSpec stroke = null;
                PathHandle clipPath;
                // Only a GenericOutline needs a path for clipping. It is created once and kept in
                // dashEffect, so later draws reuse it.
                if (shapeOutline instanceof GenericOutline) {
                    clipPath = this.dashEffect;
                    if (clipPath == null) {
                        clipPath = Paths.create();
                        this.dashEffect = clipPath;
                    }
                } else {
                    clipPath = null;
                }
                this.strokeBrush.setColor(border.color);
                path.setAlpha(border.alpha);
                path.setCompositingStrategy(3);
                // The render effect is rebuilt only when the radius in pixels changes. onAttach
                // resets lastStrokeWidth to 0, so a first draw with radius 0 sets no effect, while
                // a radius of 4 builds one with radiusX = radiusY = 4. A change back to 0 or below
                // clears it with a null effect.
                if (this.lastStrokeWidth != dp) {
                    if (dp > 0.0f) {
                        stroke = new RenderEffectSpec(2);
                        stroke.radiusX = dp;
                        stroke.radiusY = dp;
                    }
                    path.setEffect(stroke);
                    this.lastStrokeWidth = dp;
                }
                ShadowDrawBlock action = new ShadowDrawBlock();
                action.scope = shapeOutline;
                action.brush = clipPath;
                action.source = this;
                action.offsetX = offsetX;
                action.offsetY = offsetY;
                // The layer is recorded at the scope size converted to an integer size. The block
                // gets the outline, the clip path, this node and both pixel offsets.
                cacheDrawScope.recordLayer(path, CommonUtils.toIntSize(cacheDrawScope.getSize()), action);
                DrawCanvas canvas = drawScope.drawContext.getCanvas();
                // save and restore bracket the clip so that it affects only the layer draw and not
                // what is drawn after this node.
                canvas.save();
                MathUtils.clipOutline(canvas, shapeOutline, clipPath);
                Objects2.drawLayer(cacheDrawScope, path);
                canvas.restore();
            }
        }
    }

    @Override 
    public final boolean isAnimationEnabled() {
        return false;
    }

    @Override 
    public final void onAttach() {
        outline = Helpers.requireGraphicsContext(this).createLayer();
        outline.setLayerType(1);
        // Resetting the cached radius makes the next draw apply the effect to the new layer.
        lastStrokeWidth = 0.0f;
    }

    @Override 
    public final void onDetach() {
        LayerContext cacheDrawModifierNode = Helpers.requireGraphicsContext(this);
        GraphicsLayerHandle path = outline;
        if (path != null) {
            // The layer is handed back to the graphics context and the field is nulled, so any
            // later drawBorder call skips the layer pass.
            cacheDrawModifierNode.releaseLayer(path);
            outline = null;
        }
    }
}
