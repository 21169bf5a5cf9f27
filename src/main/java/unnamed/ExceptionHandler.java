package unnamed;

/**
 * A callback that receives a throwable together with a Modifier2. It is declared `throws
 * Throwable`, so implementations may rethrow.
 */
public interface ExceptionHandler extends KeyedItem {
    void handleException(Modifier2 context, Throwable throwable) throws Throwable;
}
