/*
 * Event callback whose kind selects the effect: kind 0 calls holder.c.b(), and any other kind
 * passes Boolean.FALSE to holder.e.j. The argument is cast to b82 and null-checked but not
 * otherwise read. w93.a is returned.
 */
package unnamed;

public final class CollapseAction implements rt0 {
    public fa0 holder;
    public final int kind;

    public CollapseAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(final Object event) {
        int i = this.kind;
        w93 unit = w93.a;
        fa0 holder_ = holder;
        b82 pointerEvent = (b82) event;
        switch (i) {
            case 0:
                pointerEvent.getClass();
                holder_.c.b();
                return unit;

            default:
                pointerEvent.getClass();
                holder_.e.j(Boolean.FALSE);

                return unit;
        }
    }
}
