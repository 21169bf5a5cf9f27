/*
 * Holds a view, its host, an atomic reference and a scope, and acts as a CoroutineScope by
 * borrowing that scope's context.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class ViewBinder : CoroutineScope {
    var reference: AtomicReference<Any?>? = null
    var view: View? = null
    var scope: CoroutineScope? = null
    var host: ViewHost? = null
    /**
     * Throws a NullPointerException when scope has not been set.
     */
    override val coroutineContext: CoroutineContext get() { return scope!!.coroutineContext }
    // 在挂起作用域中启动收集任务，收集器与本对象一并交给任务
    suspend fun collectState(collector: gg1) { l81.p(CollectCallable(ObserverWrapper(2).apply { this.collector = collector; binder = this@ViewBinder }, reference!!, ObserverCallable(this, null, 6), null, 17)) }
}
