/*
 * Implements pk2 mostly by delegation. b, d and e forward to h, a pb0 built by aw0.f around an ff1
 * handler that refers back to this object. c and a return the Boolean values of i and j, which are
 * built by su2.b from dk2 kinds 0 and 1 that also hold this object. The constructor sets a through
 * f before creating h, i and j.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ek2 implements pk2 {
    public static final a72 k = mi2.a(new pi2(6), new ti2(3));
    public float g;
    public final c42 a;
    public final c42 b;
    public final c42 c;
    public final f42 d;
    public final eq1 e;
    public final c42 f;
    public final pb0 h;
    public final ed0 i;
    public final ed0 j;

    /**
     * initial seeds a, while b and c start at 0, d at false and f at Integer.MAX_VALUE.
     */
    public ek2(int initial) {
        a = new c42(initial);
        b = new c42(0);
        c = new c42(0);
        d = sy0.A(Boolean.FALSE);
        e = ComposeAppUtils.l();
        f = new c42(Integer.MAX_VALUE);
        ff1 deltaHandler = new ff1(15);
        deltaHandler.e = this;
        // Each fence orders the write of this into the helper's e field before the helper is
        // passed on.
        VarHandle.storeStoreFence();
        h = aw0.f(deltaHandler);
        dk2 firstCheck = new dk2(0);
        firstCheck.e = this;
        VarHandle.storeStoreFence();
        this.i = su2.b(firstCheck);
        dk2 secondCheck = new dk2(1);
        secondCheck.e = this;
        VarHandle.storeStoreFence();
        j = su2.b(secondCheck);
    }

    @Override
    public final boolean a() {
        return (Boolean) j.getValue();
    }

    @Override
    public final boolean b() {
        return h.b();
    }

    @Override
    public final boolean c() {
        return (Boolean) i.getValue();
    }

    @Override
    public final Object d(hr1 hr, vt0 vt, t60 t) {
        Object result = h.d(hr, vt, t);
        // A COROUTINE_SUSPENDED result from h.d is returned unchanged. Any other result is
        // replaced by w93.a, so callers never receive h.d's own value.
        if (result == c80.COROUTINE_SUSPENDED) {
            return result;
        }
        return w93.a;
    }

    @Override
    public final float e(float f) {
        return h.e(f);
    }
}
