/*
 * Mutable holder for an integer width and height, with no checks.
 */
package unnamed;

public final class Bounds {
    public int width;
    public int height;
}
