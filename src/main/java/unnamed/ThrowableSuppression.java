/*
 * Looks up the Throwable methods addSuppressed and getSuppressed once, by reflection, at class
 * load. Each is left null when no matching public method is found.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
	public static final Method addSuppressedMethod;
	public static final Method getSuppressedMethod;

	static {
		Method[] methods = Throwable.class.getMethods();
		methods.getClass();
		Method addSuppressed = null;
		Method getSuppressed = null;

		for (Method method : methods) {
			if (ObjectUtils.areEqual(method.getName(), "addSuppressed")) {
				Class<?>[] parameterTypes = method.getParameterTypes();
				parameterTypes.getClass();
				// Only a method with exactly one parameter, of type Throwable, is accepted.
				Class parameterType = (parameterTypes.length == 1) ? parameterTypes[0] : null;
				if (ObjectUtils.areEqual(parameterType, Throwable.class)) {
					addSuppressed = method;
					break;
				}
			}
		}

		addSuppressedMethod = addSuppressed;

		// The first method with this name is taken, whatever its parameters.
		for (Method method : methods) {
			if (ObjectUtils.areEqual(method.getName(), "getSuppressed")) {
				getSuppressed = method;
				break;
			}
		}

		getSuppressedMethod = getSuppressed;
	}
}
