package unnamed;

public interface ScrollAction {
    /**
     * The result is returned as a plain Object.
     */
    Object scroll(Frame frame, float scrollDelta, Attachable attachable);
}
