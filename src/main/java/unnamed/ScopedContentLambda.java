/*
 * Composable body with two variants chosen by tag: tag 0 shows CheatDetectionPanel and any other
 * tag shows SystemInfoCard. Each variant builds two ActionFunction callbacks over the same scope:
 * a TileActionRunner, and a MarkDoneAction that also holds stateHolder. Each callback is kept in
 * its own composer slot. It is rebuilt only when composer.h(scope) returns true or the slot still
 * holds ComposeDefaults.EMPTY. The two variants differ only in the runner and action tags and in
 * the panel they call.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScopedContentLambda implements SuspendFunction2 {
    public ReplaceHost scope;
    public MutableValue stateHolder;
    public final int tag;

    public ScopedContentLambda(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composeContext, Object changedObj) {
        int tag = this.tag;
        Unit unit = Unit.a;
        ComposeEmpty empty = ComposeDefaults.EMPTY;
        switch (tag) {
            case 0: {
                ReplaceHost scope = this.scope;
                MutableValue stateHolder = this.stateHolder;
                ComposeContext context = (ComposeContext) composeContext;
                int changed = (Integer) changedObj;
                // shouldExecute is false only when the low two bits equal 2, e.g. changed 6 gives
                // false and changed 5 gives true. Bit 0 is passed to composer.N along with it.
                boolean shouldExecute = ((changed & 3) != 2);
                int bits = (changed & 1);
                Composer composer = (Composer) context;
                if (composer.N(bits, shouldExecute)) {
                    boolean h = composer.h(scope);
                    Object cached = composer.K();
                    // A slot holding ComposeDefaults.EMPTY is treated as unfilled and gets a fresh
                    // runner.
                    if (h || cached == empty) {
                        var runner = new TileActionRunner(11);
                        cached = runner;
                        runner.scope = scope;
                        // The fence orders the scope write before the store that hands the runner
                        // to composer.h0, so that write cannot be reordered after it.
                        VarHandle.storeStoreFence();
                        composer.h0(cached);
                    }
                    ActionFunction action = (ActionFunction) cached;
                    // The second slot is checked against scope on its own, so each callback is
                    // rebuilt under its own condition.
                    boolean h1 = composer.h(scope);
                    Object cached2 = composer.K();
                    if (h1 || cached2 == empty) {
                        var markDone = new MarkDoneAction(0);
                        cached2 = markDone;
                        markDone.scope = scope;
                        markDone.stateHolder = stateHolder;
                        VarHandle.storeStoreFence();
                        composer.h0(cached2);
                    }
                    LiveNotificationUiUtils.CheatDetectionPanel(action, (ActionFunction) cached2, composer, 0);
                } else {
                    // When composer.N returns false, composer.Q is called instead and no callbacks
                    // or panel are produced.
                    composer.Q();
                }
                return unit;
            }
            // Any tag other than 0 lands here; only runner tag 14, action tag 1 and the panel
            // differ from case 0.
            default: {
                ReplaceHost scope = this.scope;
                MutableValue stateHolder = this.stateHolder;
                ComposeContext context = (ComposeContext) composeContext;
                int changed = (Integer) changedObj;
                boolean shouldExecute = ((changed & 3) != 2);
                int bits = (changed & 1);
                Composer composer = (Composer) context;
                if (composer.N(bits, shouldExecute)) {
                    boolean h = composer.h(scope);
                    Object cached = composer.K();
                    if (h || cached == empty) {
                        var runner = new TileActionRunner(14);
                        cached = runner;
                        runner.scope = scope;
                        VarHandle.storeStoreFence();
                        composer.h0(cached);
                    }
                    ActionFunction action = (ActionFunction) cached;
                    boolean h1 = composer.h(scope);
                    Object cached2 = composer.K();
                    if (h1 || cached2 == empty) {
                        var markDone = new MarkDoneAction(1);
                        cached2 = markDone;
                        markDone.scope = scope;
                        markDone.stateHolder = stateHolder;
                        VarHandle.storeStoreFence();
                        composer.h0(cached2);
                    }
                    AppUtils.SystemInfoCard(action, (ActionFunction) cached2, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
