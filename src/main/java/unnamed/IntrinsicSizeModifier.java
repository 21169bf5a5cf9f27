/*
 * h81 modifier whose g81 mode chooses between the measurable's w0 and i queries. T and w answer
 * with the chosen call, r1 turns its result into constraints, and s1 reports enforced.
 */
package unnamed;

public final class IntrinsicSizeModifier extends h81 {
    public g81 mode;
    public boolean enforced;

    @Override
    public final int T(ol1 scope, kn1 measurable, int width) {
        if (mode == g81.Min) {
            return measurable.w0(width);
        } else {
            return measurable.i(width);
        }
    }

    public IntrinsicSizeModifier(int i) {
        super(i);
    }

    @Override
    public final long r1(kn1 measurable, long constraints) {
        int intrinsicHeight;
        g81 intrinsicMode = mode;
        if (intrinsicMode == g81.Min) {
            // The query receives m50.i(constraints) as input; a negative answer is raised to 0
            // below.
            intrinsicHeight = measurable.w0(m50.i(constraints));
        } else {
            intrinsicHeight = measurable.i(m50.i(constraints));
        }
        int height = intrinsicHeight;
        if (height < 0) height = 0;
        if (height < 0) v51.a("height must be >= 0");
        // The same height fills both height arguments, alongside 0 and Integer.MAX_VALUE. Example:
        // a query result of -5 becomes 0, giving o50.h(0, MAX_VALUE, 0, 0).
        return o50.h(0, Integer.MAX_VALUE, height, height);
    }

    @Override
    public final boolean s1()

    {
        return enforced;
    }

    @Override
    public final int w(ol1 scope, kn1 measurable, int width) {
        if (mode == g81.Min) {
            return measurable.w0(width);
        } else {
            return measurable.i(width);
        }
    }
}
