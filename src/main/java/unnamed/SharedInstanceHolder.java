package unnamed;

public final class SharedInstanceHolder {
    /**
     * One BorderDefaults instance, created at class load and shared by every caller.
     */
    public static final BorderDefaults INSTANCE = new BorderDefaults();
}
