/*
 * Tries once, at class load, to reach the private two-argument Lookup constructor and make it
 * accessible; on Dalvik the shared instance is a subclass instead.
 */
package unnamed;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.util.concurrent.Executor;

/**
 * Holds the private MethodHandles.Lookup constructor when the runtime exposes it.
 */
public class LookupAccess {
    public final Constructor lookupConstructor;

    /**
     * Chosen from the java.vm.name property, so the choice is fixed for the whole process.
     */
    public static final LookupAccess INSTANCE = "Dalvik".equals(System.getProperty("java.vm.name")) ? new MainExecutorProvider() : new LookupAccess();

    public LookupAccess(){
        Constructor lookupConstructor;
        try {
            Class[] constructorArgs = {Class.class, int.class};
            lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(constructorArgs);
            lookupConstructor.setAccessible(true);

        } catch (NoClassDefFoundError | NoSuchMethodException e) {
            // The constructor is not available on this runtime.
            lookupConstructor = null;

        }
        // Null when the constructor is absent.
        this.lookupConstructor = lookupConstructor;
    }

    public Executor getExecutor(){
        return null;
    }
}
