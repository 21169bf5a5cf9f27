/*
 * Drawing node whose draw step runs the painter on the scope, then calls drawScope.b().
 */
package unnamed;

public final class DrawingNode extends lo1 implements zh0 {
    public rt0 painter;

    @Override
    public final void j0(xc1 drawScope) {
        this.painter.j(drawScope);
        drawScope.b();
    }
}
