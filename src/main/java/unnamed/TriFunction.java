package unnamed;

public interface TriFunction extends du0 {
    /**
     * Takes three arguments in order and returns one result object.
     */
    Object invoke(Object first, Object second, Object third);
}
