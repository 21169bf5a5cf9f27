/*
 * Function reference to SemaphoreSymbols.createSegment, shared through FACTORY. invoke builds a
 * new SemaphoreSegment from the numeric id in the first argument and the previous segment in the
 * second, passing 0 as the third constructor argument.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionReferenceBase implements SuspendFunction2 {
    public static final SemaphoreSegmentFactory FACTORY = new SemaphoreSegmentFactory(2, SemaphoreSymbols.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactory(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) obj2;
        int segmentSize = SemaphoreSymbols.segmentSize;
        return new SemaphoreSegment(longValue, previous, 0);
    }
}
