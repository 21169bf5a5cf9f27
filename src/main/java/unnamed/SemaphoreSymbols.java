package unnamed;

public abstract class SemaphoreSymbols {
    /**
     * The spin limit defaults to 100 and can be overridden through the named system property.
     */
    public static final int maxSpinCycles = PropertyReader.readInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final NamedSymbol PERMIT = new NamedSymbol("PERMIT");
    public static final NamedSymbol TAKEN = new NamedSymbol("TAKEN");
    public static final NamedSymbol BROKEN = new NamedSymbol("BROKEN");
    public static final NamedSymbol CANCELLED = new NamedSymbol("CANCELLED");
    /**
     * Defaults to 16 cells per segment and can be overridden the same way.
     */
    public static final int segmentSize = PropertyReader.readInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
