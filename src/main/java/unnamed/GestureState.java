package unnamed;

/**
 * Drag state of the floating window: where the window and the finger were at the touch-down, and
 * whether the finger has moved far enough to count as a drag.
 */
public final class GestureState {
    /** Movement in pixels below which a touch stays a tap. */
    public static final float TOUCH_SLOP = 10f;

    public int startX;
    public int startY;
    public float touchX;
    public float touchY;
    public boolean moved;

    /**
     * Returns the window's new position for the finger at (rawX, rawY), or null while the movement
     * is still within the slop. onDragStart runs once, when the touch turns into a drag.
     */
    public WindowOffset drag(float rawX, float rawY, Runnable onDragStart) {
        float dx = rawX - touchX;
        float dy = rawY - touchY;
        if (!moved) {
            if (Math.abs(dx) < TOUCH_SLOP && Math.abs(dy) < TOUCH_SLOP) {
                return null;
            }
            moved = true;
            onDragStart.run();
        }
        return new WindowOffset(startX + (int) dx, startY + (int) dy);
    }
}
