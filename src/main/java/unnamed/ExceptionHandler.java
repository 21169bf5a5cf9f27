/*
 * Declares a coroutine context element that handles a throwable together with its context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(CoroutineContext context, Throwable throwable) throws Throwable;
}
