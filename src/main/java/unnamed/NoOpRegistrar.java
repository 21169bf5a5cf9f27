package unnamed;

/**
 * Declares no members of its own, so only Registrar's defaults apply.
 */
public final class NoOpRegistrar implements Registrar {
}
