package unnamed;

/**
 * The object passed to accept is untyped, so implementers must cast it themselves.
 */
public interface Attachable<T> {

    Modifier2 getNode();

    void accept(Object obj);
}
