package unnamed;

/**
 * NullPointerException subclass with an empty constructor and a message constructor.
 */
public final class NullValueException extends NullPointerException {
    public NullValueException() {
        super();
    }

    public NullValueException(String str) {
        super(str);
    }
}
