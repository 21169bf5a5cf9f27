/*
 * Creates instances of a class by invoking a stored static method with the class and Object.class.
 * Any type for which a non-instantiable reason is found is rejected first, with an AssertionError
 * that includes the reason.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends Allocator {
    public Method allocateMethod;

    @Override
    public final Object allocateInstance(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String reason = AnimationHost.findNonInstantiableReason(rawType);
        if (reason != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(reason));
        }
        return allocateMethod.invoke(null, new Object[]{rawType, Object.class});
    }
}
