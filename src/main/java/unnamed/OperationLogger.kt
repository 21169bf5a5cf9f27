/*
 * Collects operation error logs into a bounded, observable list of entries. runLogged opens a
 * Logger3 session and stores it in a ThreadLocal through a coroutine context element, so log calls
 * made inside the block go into that session instead of producing separate entries. appendEntry
 * turns a session with a result into a LogEntry. Both appendEntry and dismiss replace the
 * StateFlow value while holding the object's monitor, so their read-modify-write steps do not
 * overwrite each other.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

object OperationLogger {
    /**
     * Starts at zero, and incrementAndGet gives the first entry seq 1.
     */
    private val sequence = AtomicLong()
    private val currentLog = ThreadLocal<Logger3>()

    private val _logEntries = MutableStateFlow<List<LogEntry>>(emptyList())
    val logEntries: StateFlow<List<LogEntry>> = _logEntries.asStateFlow()

    fun getCurrentLog() = currentLog.get()

    /**
     * 记录单条错误日志。如果存在当前 session，则将日志追加到 session 中；
     * 否则以 [feature] 创建新 session 记录并立即提交。
     */
    fun log(feature: String, message: String, throwable: Throwable?) {
        if (throwable is CancellationException) throw throwable

        getCurrentLog()?.let { session ->
            session.recordError(message, throwable)
            // The error is committed later by the enclosing runLogged, and only if that call is
            // not silent.
            return
        }

        val session = Logger3(feature)
        session.recordError(message, throwable)
        appendEntry(session)
    }

    /**
     * 在一个新的 Logger3 session 中执行 [block] 并返回其结果。
     * 出错时记录异常并重新抛出；仅当出错且 [silent] 为 false 时提交日志。
     */
    suspend fun <T> runLogged(
        feature: String,
        silent: Boolean,
        block: suspend () -> T
    ): T {
        val session = Logger3(feature)
        var hasError = false

        try {
            return withContext(currentLog.asContextElement(session)) {
                block()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 协程已取消时直接抛出取消异常，不再记录
            coroutineContext.ensureActive()
            session.recordError("执行异常：${e.message ?: e.javaClass.simpleName}", e)
            hasError = true
            throw e
        } finally {
            // A block that finishes without an exception still publishes when its session has a
            // result, and silent suppresses publishing in every case.
            if ((hasError || session.result != null) && !silent) {
                appendEntry(session)
            }
        }
    }

    /** Drops a shown entry: every entry with that seq goes (SwitchCallable case 0). */
    @Synchronized
    fun dismiss(seq: Long) {
        _logEntries.value = _logEntries.value.filter { it.seq != seq }
    }

    @Synchronized
    fun appendEntry(session: Logger3) {
        val result = session.result ?: return
        // The time includes the zone offset, and Locale.ROOT keeps the format independent of the
        // device locale.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ROOT).format(Date())
        val entry = LogEntry(
            seq = sequence.incrementAndGet(),
            feature = session.feature,
            result = result,
            detail = buildString {
                append("时间：").append(time).append('\n')
                append("功能：").append(session.feature).append('\n')
                append("结果：").append(result).append("\n\n")
                // The messages and the truncated flag are read together while holding the
                // session's monitor.
                synchronized(session) {
                    append(session.messages.toString())
                    if (session.truncated) append("\n[操作日志已截断]")
                }
            }
        )
        val old = _logEntries.value
        // 同一功能、同一结果的条目直接覆盖更新
        val dupIndex = old.indexOfFirst { it.result == entry.result && it.feature == entry.feature }
        _logEntries.value = when {
            dupIndex >= 0 -> old.toMutableList().also { it[dupIndex] = entry }
            old.size < 20 -> old + entry
            else -> {
                // 保留最新记录，但需在前方注明被截断
                val trimmed = old.dropLast(1)
                val diagText = "[待处理错误超过20条，后续错误保留最新记录]\n${entry.detail}"
                trimmed + entry.copy(detail = diagText)
            }
        }
    }
}
