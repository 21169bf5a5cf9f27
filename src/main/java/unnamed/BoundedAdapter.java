/*
 * Subclass of lw0 that only forwards a flow and a capacity to its superclass.
 */
package unnamed;

public final class BoundedAdapter extends lw0 {
    public BoundedAdapter(ee2 flow, int capacity) { super(flow, capacity); }
}
