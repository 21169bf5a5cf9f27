/*
 * ry2 continuation with six variants selected by caseIndex, all driving the same zero-argument
 * provider. j builds a fresh instance bound to the given continuation and immediately runs its s
 * with w93.a. s passes the incoming result to fz0.U and then calls provider.b(). The last variant
 * also logs a fixed message under the tag AdvancedPage first. No path here returns the suspension
 * marker, so each run completes in one pass.
 */
package unnamed;

public final class StateLoopContinuation extends ry2 implements rt0 {
    public final int caseIndex;
    public final gt0 provider;

    public StateLoopContinuation(gt0 provider, s60 uCont, int caseIndex) {
        super(1, uCont);
        this.caseIndex = caseIndex;
        this.provider = provider;
    }

    @Override
    public final Object j(final Object obj) {
        int i = this.caseIndex;
        w93 unit = w93.a;
        gt0 provider = this.provider;
        s60 cont = (s60) obj;

        switch (i) {
            case 0:
                // Each copy keeps this caseIndex for 0 to 4; any other index becomes 5 in the
                // copy, so 7 becomes 5.
                new StateLoopContinuation(provider, cont, 0).s(unit);
                return unit;
            case 1:
                new StateLoopContinuation(provider, cont, 1).s(unit);
                return unit;
            case 2:
                new StateLoopContinuation(provider, cont, 2).s(unit);
                return unit;
            case 3:
                new StateLoopContinuation(provider, cont, 3).s(unit);
                return unit;
            case 4:
                new StateLoopContinuation(provider, cont, 4).s(unit);
                return unit;
            default:
                new StateLoopContinuation(provider, cont, 5).s(unit);
                return unit;
        }
    }

    @Override
    public final Object s(final Object result) {
        int i = this.caseIndex;
        w93 unit = w93.a;
        final gt0 owner = this.provider;

        switch (i) {
            case 0: {
                c80 suspended = c80.COROUTINE_SUSPENDED;
                // In every variant, fz0.U receives the resumed result before provider.b() runs.
                fz0.U(result);

                owner.b();
                return unit;
            }
            case 1: {
                c80 suspended = c80.COROUTINE_SUSPENDED;
                fz0.U(result);
                owner.b();
                return unit;
            }
            case 2: {
                c80 suspended = c80.COROUTINE_SUSPENDED;
                fz0.U(result);

                owner.b();
                return unit;
            }
            case 3: {
                c80 suspended = c80.COROUTINE_SUSPENDED;
                fz0.U(result);

                owner.b();
                return unit;
            }
            case 4: {
                c80 suspended = c80.COROUTINE_SUSPENDED;
                fz0.U(result);

                owner.b();
                return unit;
            }
            default: {
                c80 suspended = c80.COROUTINE_SUSPENDED;
                fz0.U(result);

                boolean logEnabled = AppLog.enabled;
                // Only this variant logs. The log call precedes provider.b(), so the message is
                // written even if b() throws.
                AppLog.i("AdvancedPage", "\u7528\u6237\u70b9\u51fb\u6682\u505c\u5e94\u7528\uff0c\u8fdb\u5165\u7ba1\u7406\u9875\u9762");

                owner.b();
                return unit;
            }
        }
    }
}
