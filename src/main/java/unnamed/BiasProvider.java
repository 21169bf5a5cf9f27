package unnamed;

/**
 * Declares no members of its own beyond those of ValueSource.
 */
public interface BiasProvider extends ValueSource {
}
