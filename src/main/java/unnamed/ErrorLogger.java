/*
 * Calls are chained field by field, each result being passed on as the next hash, and int overflow
 * wraps. For example, hash 0, multiplier 31 and int 5 give (0 + 5) * 31 = 155.
 */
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

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /**
     * A null value throws NullPointerException here.
     */
    public static int combine(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
