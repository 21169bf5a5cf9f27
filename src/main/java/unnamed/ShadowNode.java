/*
 * Draw node that paints a blurred shadow behind its content. On each draw it asks shadowSource for
 * the shadow values, and with none it draws only the content. Otherwise it computes a padded cache
 * size, sets up the node's paint and the attached paint handle, and draws the outline into a cache
 * through a ShadowDrawer. It then paints that cache shifted back by the padding and draws the
 * content on top. The paint handle exists only between onAttach and onDetach, and a draw outside
 * that window skips the shadow.
 */
package unnamed;

import android.graphics.BlurMaskFilter;

import java.lang.invoke.VarHandle;

public final class ShadowNode extends ModifierNode implements DrawHandler {
    public ShadowParams params;
    public ActionFunction shadowSource;
    public PaintHandle paintHandle;
    public PaintHolder paint;

    @Override
    public final boolean getAutoInvalidate() {
        return false;
    }

    @Override
    public final void drawContent(DelegatingDrawScope contentDrawScope) {
        CanvasDrawContext drawContext = contentDrawScope.drawScope;
        // shadowSource must be set. A null result means no shadow for this frame.
        ShadowValues shadow = (ShadowValues) shadowSource.run();
        if (shadow == null) {
            contentDrawScope.drawContentInternal();
            return;
        }
        long shadowSize = shadow.size;
        PaintHandle canvasPaint = this.paintHandle;
        // A null handle, before attach or after detach, skips the whole shadow step and leaves
        // only the content draw.
        if (canvasPaint != null) {
            long size = drawContext.getSize();
            Direction layoutDirection = contentDrawScope.getLayoutDirection();
            float blurRadius = contentDrawScope.toPx(24.0f);
            // shadow.size holds the x offset as float bits in the high 32 bits and the y offset in
            // the low 32. Each is converted with toPx.
            float px = contentDrawScope.toPx(Float.intBitsToFloat((int) (shadowSize >> 32)));
            float px2 = contentDrawScope.toPx(Float.intBitsToFloat((int) (shadowSize & 0xffffffffL)));
            float width = Float.intBitsToFloat((int) (size >> 32));
            // The padding is four blur radii, two on each side, which is why the cached image is
            // later shifted by 2 * blurRadius.
            float padding = 4.0f * blurRadius;
            // Cache width is ceil(content width + padding + x offset). For example, width 100,
            // blur 10 px and x 5 px give ceil(100 + 40 + 5) = 145.
            int ceil = (int) (float) Math.ceil(width + padding + px);
            // Height is computed the same way from the low half and packed low, with the width
            // packed high.
            long cacheSize = (int) (float) Math.ceil(Float.intBitsToFloat((int) (size & 0xffffffffL)) + padding + px2) & 0xffffffffL
                    | (long) ceil << 32;
            ValueWriter outline = ((ShadowOutlineProvider) params.provider).createOutline(size, layoutDirection, contentDrawScope);
            PaintHolder paint = this.paint;
            paint.setColor(shadow.color);
            float maskRadius = contentDrawScope.toPx(24.0f);
            // A radius of zero or less clears the mask filter instead of building a
            // BlurMaskFilter.
            paint.nativePaint.setMaskFilter(maskRadius > 0.0f ? new BlurMaskFilter(maskRadius, BlurMaskFilter.Blur.NORMAL) : null);
            canvasPaint.setShader(shadow.brush);
            canvasPaint.setBlendMode(3);
            ShadowDrawer drawer = new ShadowDrawer();
            drawer.blurRadius = blurRadius;
            drawer.offsetX = px;
            drawer.offsetY = px2;
            drawer.brush = outline;
            drawer.shape = this;
            // The fence orders the writes to the drawer's fields before the drawer is passed to
            // drawCached.
            VarHandle.storeStoreFence();
            contentDrawScope.drawCached(canvasPaint, cacheSize, drawer);
            // Shift back by the cached padding while drawing, then restore the transform.
            float offset = 2.0f * -blurRadius;
            ((CanvasTransform) drawContext.transform.delegate).translate(offset, offset);
            try {
                Objects2.draw(contentDrawScope, canvasPaint);
            } finally {
                // Running in finally restores the translation even if the draw throws, so later
                // drawing is not left shifted.
                CanvasTransform transform = (CanvasTransform) drawContext.transform.delegate;
                float restore = -offset;
                transform.translate(restore, restore);
            }
        }
        // The content is drawn after the shadow, so it always appears on top of it.
        contentDrawScope.drawContentInternal();
    }

    @Override
    public final void onAttach() {
        // The paint handle comes from the owner when the node attaches, and it is released back to
        // the same owner on detach.
        PaintHandle handle = NodeUtils.owner(this).createPaint();
        handle.setFilterQuality(1);
        this.paintHandle = handle;
    }

    @Override
    public final void onDetach() {
        PaintOwner owner = NodeUtils.owner(this);
        PaintHandle handle = this.paintHandle;
        // The handle is released once and then nulled, so a repeated detach does nothing and later
        // draws skip the shadow.
        if (handle != null) {
            owner.releasePaint(handle);
            this.paintHandle = null;
        }
    }
}
