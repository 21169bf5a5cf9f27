/*
 * Builds, once at class initialization, an immutable list of exception-handler providers from a
 * fixed one-element array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {
    public static final List providers;

    static {
        Iterator f;
        try {
            // Failures while building the source iterator are rethrown as
            // ServiceConfigurationError, the same error type ServiceLoader uses for provider
            // failures.
            f = Arrays.asList(new ExceptionHandler[]{new DefaultExceptionHandler()}).iterator();
        } catch (Throwable ste) {
            throw new ServiceConfigurationError(ste.getMessage(), ste);
        }
        providers = SequencesKt2.toList(SequencesKt2.asSequence(f));
    }
}
