package unnamed;

/**
 * By default a handler is not pressed, not revealing and enabled. Only onTouch must be
 * implemented.
 */
public interface TouchHandler extends ValueSource {
    default boolean isPressed() {
        return false;
    }

    default boolean isRevealing() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }

    void onTouch(PointerEvent event);
}
