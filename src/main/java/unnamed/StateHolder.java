/*
 * Static lj built with 2 and given a new ai2(10) as its d before a store-store fence publishes it
 * as state.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class StateHolder {
    public static final lj state;

    static {
        lj stateHolder = new lj(2);
        ai2 initialValue = new ai2(10);
        stateHolder.d = initialValue;

        VarHandle.storeStoreFence();
        state = stateHolder;
    }
}
