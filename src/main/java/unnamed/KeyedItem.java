/*
 * Modifier2 that also exposes a coroutine context key through getKey.
 */
package unnamed;

public interface KeyedItem extends Modifier2 {
    kotlin.coroutines.CoroutineContext.Key getKey();
}
