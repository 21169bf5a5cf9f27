/*
 * Turns every collected value into a Boolean for delegate, with mode choosing which connected test
 * applies.
 */
package unnamed

import com.alberia.app.permission.ShizukuServiceStatus
import kotlinx.coroutines.flow.FlowCollector

/** 将收到的连接状态转换为“是否已连接”，并转发给 [delegate]。 */
class ConnectedStateCollector(
    val mode: Int) : FlowCollector<Any?> {

    /**
     * Must be set before collection starts, because emit dereferences it with !!.
     */
    var delegate: FlowCollector<Boolean>? = null

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> delegate!!.emit(value == ShizukuServiceStatus.CONNECTED)
            else -> {
                delegate!!.emit(value is ConnectedState)
            }
        }
    }
}
