/*
 * Gives one shared instance, a, of a pv implementation in which every overridden method throws
 * UnsupportedOperationException before reading its arguments. Code handed this object instead of a
 * working pv fails at the first pv method it calls, whichever that is, rather than carrying on
 * with no effect.
 */
package unnamed;

/** Canvas stub that rejects every call. */
public final class ek0 implements pv {
    /**
     * a is created once when the class loads and holds no state, so all callers can share it.
     */
    public static final ek0 a = new ek0();

    /**
     * Values such as NaN or infinities make no difference, because the exception is thrown before
     * any argument is looked at.
     */
    @Override
    public final void a(float f, float f1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(float f) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(float f, long l, hd hd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(od od, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(float f, float f1, float f2, float f3, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f(float f, float f1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g(yc yc, long l, hd hd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(od od, hd hd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i(yc yc, long l, long l1, long l2, long l3, hd hd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k(float f, float f1, float f2, float f3, float f4, float f5, hd hd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n(long l, long l1, hd hd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p(fd2 fd, hd hd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void q(float f, float f1, float f2, float f3, hd hd) {
        throw new UnsupportedOperationException();
    }

    /**
     * The matrix array is never read, so a null or wrongly sized array gives the same
     * UnsupportedOperationException rather than a NullPointerException or an index error.
     */
    @Override
    public final void r(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void s() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void t(float f, float f1, float f2, float f3, float f4, float f5, hd hd) {
        throw new UnsupportedOperationException();
    }
}
