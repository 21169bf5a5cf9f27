package unnamed;

/**
 * This type has no members; only the type itself carries meaning.
 */
public final class NoOpMarker implements ValueHolderInterface {
}
