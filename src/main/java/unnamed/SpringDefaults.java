package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Holds one shared spring value, built once when the class loads.
 */
public abstract class SpringDefaults {
    public static final ValueHolder spring;

    static {
        ActionDispatcher dispatcher = new ActionDispatcher(19);
        // Publishes the dispatcher before it is wrapped in the holder and exposed through
        // `spring`.
        VarHandle.storeStoreFence();
        spring = ObjectUtils.holderOf(dispatcher);
    }
}
