/*
 * Abstract base that holds a fixed width and height. Subclasses implement render to draw onto the
 * given os0.
 */
package unnamed;

public abstract class Renderer {

    public final int width;
    public final int height;
    public Renderer(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void render(os0 graphics);
}
