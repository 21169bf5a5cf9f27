package unnamed

import java.util.concurrent.atomic.AtomicInteger

// 将 collector 与索引一起传入
suspend fun runParallelTask(tasks: Array<Factory>, index: Int, remaining: AtomicInteger, completion: CompletionHandler4) {
    try {
        val valueEmitter = StateEmitter()
        valueEmitter.collector = completion
        valueEmitter.index = index
        tasks[index].collectUnsafe(valueEmitter)
    } finally {
        // Runs even if collection throws; whichever task finishes last completes the handler.
        if (remaining.decrementAndGet() == 0) {
            completion.complete(null)
        }
    }
}
