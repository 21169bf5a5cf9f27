package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class StateEmitter : FlowCollector<Any?> {
    lateinit var source: SendChannel<IndexedValue<Any?>>

    @JvmField
    var index: Int = 0

    override suspend fun emit(value: Any?) {
        source.send(IndexedValue(index, value))
        // Give the other upstream collectors a chance to emit
        yield()
    }
}
