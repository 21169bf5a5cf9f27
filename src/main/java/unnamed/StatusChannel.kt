package unnamed

import android.util.Log

/**
 * One operation's log session (a "status channel"): the steps of an operation and, once it fails,
 * its result. OperationLogger publishes a session that has a result as a LogEntry.
 */
class StatusChannel(val feature: String) {
    val messages = StringBuilder()
    var truncated = false
        private set
    var result: String? = null
        private set

    @Synchronized
    fun addStep(message: String) {
        append(message)
    }

    @Synchronized
    fun recordError(message: String, throwable: Throwable?) {
        result = message
        append(if (throwable == null) message else "$message\n${Log.getStackTraceString(throwable)}")
    }

    fun fail(message: String, error: Throwable?) = recordError(message, error)

    private fun append(line: String) {
        if (truncated) return
        if (messages.length + line.length > MAX_CHARS) {
            truncated = true
            return
        }
        messages.append(line).append('\n')
    }

    private companion object {
        const val MAX_CHARS = 16_000
    }
}

typealias Logger3 = StatusChannel

typealias ErrorReporter = OperationLogger

/** A published operation log, newest result per feature. */
data class LogEntry(val seq: Long, val feature: String, val result: String, val detail: String)
