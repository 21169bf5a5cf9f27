/*
 * Two-argument callback that copies its seven public fields and forwards them to sy0.e, along with
 * the first argument cast to l30 and the value fz0.X(9), then returns w93.a.
 */
package unnamed;

public final class ActionInvoker implements vt0 {
    public kj owner;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;
    public gt0 provider;
    public rt0 callback;

    @Override
    public final Object h(final Object o, final Object o2) {
        kj parent_ = owner;
        boolean flagOne_ = flagOne;
        boolean flagTwo_ = flagTwo;
        boolean flagThree_ = flagThree;
        boolean flagFour_ = flagFour;
        gt0 provider_ = provider;
        rt0 callback_ = callback;
        l30 composer_ = (l30) o;
        ((Integer) o2).getClass();

        sy0.e(parent_, flagOne_, flagTwo_, flagThree_, flagFour_, provider_, callback_, composer_, fz0.X(9));

        return w93.a;
    }
}
