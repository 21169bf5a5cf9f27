/*
 * Three-argument composable lambda that, for a given value, registers a remembered tg object
 * through in1.x, passes the value and the scope's a to callback.d.m on every composition, and then
 * renders content with a remembered zg holder. The tg object is rebuilt only when owner, value or
 * callback changes, while the zg holder is created once and kept.
 */
package unnamed;

public final class ScreenContentLambda3 extends vb1 implements wt0 {
    public final Object value;
    public final wu2 owner;
    public final gh callback;
    public final e20 content;

    public ScreenContentLambda3(Object value, wu2 owner, gh callback, e20 content) {
        super(3);
        this.value = value;
        this.owner = owner;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        ph scope = (ph) obj;
        l30 composeContext = (l30) obj2;
        int changed = ((Number) obj3).intValue();
        // If the scope bits are unset, bit 8 picks composer.f or composer.h to test the scope, and
        // the result is recorded as 4 (changed) or 2 (same).
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? ((gw0) composeContext).f(scope) : ((gw0) composeContext).h(scope)) ? 4 : 2;
        }
        // The body is skipped through Q unless N permits it; (changed & 19) != 18 is false only
        // when bits 2 and 16 are set and bit 0 is clear.
        if (((gw0) composeContext).N(changed & 1, (changed & 19) != 18)) {
            wu2 owner = this.owner;
            Object value = this.value;
            boolean ownerChanged = ((gw0) composeContext).f(owner) | ((gw0) composeContext).h(value);
            gh callback = this.callback;
            boolean invalid = ownerChanged | ((gw0) composeContext).h(callback);
            Object remembered = ((gw0) composeContext).K();
            if (invalid || remembered == k30.a) {
                remembered = new tg(owner, value, callback, 0);
                ((gw0) composeContext).h0(remembered);
            }
            in1.x(scope, value, (rt0) remembered, (gw0) composeContext);
            callback.d.m(value, ((qh) scope).a);
            Object holder = ((gw0) composeContext).K();
            if (holder == k30.a) {
                holder = new zg();
                ((gw0) composeContext).h0(holder);
            }
            this.content.o((zg) holder, value, (gw0) composeContext, 0);
        } else {
            ((gw0) composeContext).Q();
        }
        return w93.a;
    }
}
