/*
 * Continuation that records each incoming value, marks flags, and re-enters resolver.emit with
 * itself as the continuation.
 */
package unnamed;

public final class TransformingResolver extends Continuation {
    public int flags;
    public final MultiStageCollector resolver;
    public Object value;

    public TransformingResolver(MultiStageCollector resolver, Attachable nextCont) {
        super(nextCont);
        this.resolver = resolver;
    }

    @Override
    public final Object transform(Object value) {
        this.value = value;
        // Sets only the sign bit and leaves any other flag bits as they were.
        this.flags = this.flags | Integer.MIN_VALUE;
        return this.resolver.emit(null, this);
    }
}
