/*
 * Base slot element; subclasses supply their current state as a QuadTuple.
 */
package unnamed;

public abstract class AbstractSlot implements SlotElement {
   public abstract QuadTuple getState();
}
