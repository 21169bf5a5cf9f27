package unnamed;

/**
 * Adds nothing to Session; concrete subclasses supply every non-default method.
 */
public abstract class BaseMarker implements Session {
}
