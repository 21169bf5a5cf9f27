/*
 * Coroutine context key that holds a function in next and a parent key, both assigned after
 * construction.
 */
package unnamed;

public final class FunctionChain implements kotlin.coroutines.CoroutineContext.Key {
    public kotlin.jvm.functions.Function1 next;
    public kotlin.coroutines.CoroutineContext.Key parent;
}
