/*
 * Holds two shared static values: a DeadZoneCalculator built once, and a lazily created value from
 * an ActionDispatcher.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class SharedState {
    public static final DeadZoneCalculator instance;
    public static final LazyValue lazyValue = ObjectUtils.createLazy(new ActionDispatcher(7));

    static {
        DeadZoneCalculator deadZoneCalculator = new DeadZoneCalculator();
        VarHandle.storeStoreFence();
        instance = deadZoneCalculator;
    }
}
