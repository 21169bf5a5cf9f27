package unnamed;

/**
 * A ValueSource that also yields a value on demand.
 */
public interface ValueProvider3 extends ValueSource {
    Object provide();
}
