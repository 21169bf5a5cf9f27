/*
 * Abstract matcher over a StateHolder; subclasses define matching, acceptance and size.
 */
package unnamed;

public abstract class ItemMatcher {
    public StateHolder state;

    public abstract boolean matches(PointerEventData candidate);
    public abstract boolean accepts(Object candidate);
    public abstract int size();
}
