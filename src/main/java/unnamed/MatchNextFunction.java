/*
 * A function reference that calls next() on a RegexMatchResult, shared through one static
 * instance.
 */
package unnamed;

public final class MatchNextFunction extends FunctionReferenceBase implements Function1 {
    /**
     * The arguments give the base class arity 1, the receiver class, the method name and its JVM
     * signature, with flags 0.
     */
    public static final MatchNextFunction instance = new MatchNextFunction(1, RegexMatchResult.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object invoke(Object obj) {
        return ((RegexMatchResult) obj).next();
    }

    public MatchNextFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
