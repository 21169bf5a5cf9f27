/*
 * Generic contract that exposes a CoroutineContext node and accepts an arbitrary value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Attachable<T> {

    CoroutineContext getNode();

    void accept(Object obj);
}
