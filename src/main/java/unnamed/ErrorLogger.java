package unnamed;

/**
 * Steps of a data class's hashCode: each adds one field's hash to the running value, then
 * multiplies.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static int combineLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
