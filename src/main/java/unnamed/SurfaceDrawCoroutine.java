/*
 * Composable lambda that draws a surface by passing its eight stored fields, the composer and a
 * value from fz0.X to SurfaceRenderer.render, then returns unit.
 */
package unnamed;

public final class SurfaceDrawCoroutine implements vt0 {
    public mo1 modifier;
    public long color;
    public float size;
    public fq style;
    public float tonalElevation;
    public float shadowElevation;
    public boolean enabled;
    public e20 content;

    @Override
    public final Object h(Object composer, Object changed) {
        SurfaceRenderer.render(this.modifier, this.color, this.size, this.style, this.tonalElevation, this.shadowElevation, this.enabled, this.content, (l30) composer, fz0.X(100663297));
        return w93.a;
    }
}
