/*
 * Draws brush twice through sy0.n, first with shape.u and then with dp2.a inside a
 * canvas.f(-offsetX, -offsetY) call that is reversed right after. The y call on drawScope.V().b
 * uses twice blurRadius plus each offset, and it is undone in finally even if drawing throws.
 */
package unnamed;

public final class ShadowDrawer implements rt0 {

    public float blurRadius;
    public float offsetX;
    public float offsetY;
    public ny0 brush;
    public ShadowNode shape;

    @Override
    public final Object j(Object obj) {
        bi0 drawScope = (bi0) obj;
        // For example, blurRadius 4 and offsetX 3 give horizontalOffset 11.
        float spread = blurRadius * 2.0f;
        float horizontalOffset = spread + offsetX;
        float verticalRange = spread + offsetY;
        ((wd3) drawScope.V().b).y(horizontalOffset, verticalRange);
        try {
            pv canvas = drawScope.V().i();
            sy0.n(canvas, brush, shape.u);
            canvas.f(-offsetX, -offsetY);
            sy0.n(canvas, brush, dp2.a);
            canvas.f(offsetX, offsetY);
        } finally {
            ((wd3) drawScope.V().b).y(-horizontalOffset, -verticalRange);
        }
        return w93.a;
    }

}
