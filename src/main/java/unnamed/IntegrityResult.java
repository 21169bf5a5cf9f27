package unnamed;

/**
 * Outcome of the application's integrity check: whether it passed, and why not.
 */
public final class IntegrityResult {
    public boolean ok;
    public String message;
}
