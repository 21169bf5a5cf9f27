/*
 * Collects one flow from the array into a StateEmitter tied to the shared channel and this index.
 * The collector that finishes last closes the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

// 将 collector 与索引一起传入
suspend fun runParallelTask(tasks: Array<Flow<Any?>>, index: Int, remaining: AtomicInteger, completion: SendChannel<IndexedValue<Any?>>) {
    try {
        val valueEmitter = StateEmitter()
        valueEmitter.source = completion
        valueEmitter.index = index
        tasks[index].collect(valueEmitter)
    } finally {
        // Because this runs in finally, the count also drops when collection throws, so the
        // channel is still closed.
        if (remaining.decrementAndGet() == 0) {
            completion.close(null)
        }
    }
}
