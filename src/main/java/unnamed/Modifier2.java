package unnamed;

/**
 * Contract for a chainable modifier that can be folded, filtered or searched by
 * CoroutineContext.Key, and combined with another modifier through then.
 */
public interface Modifier2 {

    Object foldIn(kotlin.jvm.functions.Function2 suspendFunction2, Object obj);

    Modifier2 filter(kotlin.coroutines.CoroutineContext.Key keyed);

    Modifier2 then(Modifier2 modifier2);

    KeyedItem findElement(kotlin.coroutines.CoroutineContext.Key keyed);
}
