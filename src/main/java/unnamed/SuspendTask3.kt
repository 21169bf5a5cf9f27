/*
 * Runs the suspend steps behind a background settings screen, an update check and an
 * animation-scale watcher. The background methods move blocking work to the IO dispatcher and
 * drive Compose state: a busy flag is raised first and cleared in finally, and success flags
 * change only when the returned result reports success, with failures logged. Each method that
 * touches context, resolver or uri asserts it is non-null, so those must be supplied before the
 * call.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import androidx.compose.runtime.MutableState
import java.io.File

class SuspendTask3(
    private var context: Context? = null,
    private var resolver: ContentResolver? = null,
    private var uri: Uri? = null
) {

    /**
     * Holds the shared GameBackgroundManager.ioLock for the whole apply, so it never overlaps
     * other work taking that lock; concurrent callers queue behind it.
     */
    suspend fun applyBackground(src: File, mode: String): OperationResult {
        return GameBackgroundManager.ioLock.withLock {
            GameBackgroundManager.applyCustomBackground(context!!, src, mode)
        }
    }

    suspend fun loadBackgroundStyle(
        loading: MutableState<Boolean>,
        image: MutableState<*>,
        preview: MutableState<*>,
        applied: MutableState<Boolean>,
        enabled: MutableState<Boolean>
    ) {
        try {
            loading.value = true
            // Exceptions from the load are captured here so they are logged instead of reaching
            // the caller; cancellation is passed on.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    GameBackgroundPreview.load(context!!, image, preview)
                }
            }
            // Cleared before the result flags change; the finally block clears it again when
            // cancellation or an exception skips this line.
            loading.value = false
            result.onSuccess { operationResult ->
                if (operationResult.success) {
                    applied.value = true
                    enabled.value = true
                } else {
                    AppLog.log("游戏助手背景", operationResult.message, null)
                }
            }
            result.exceptionOrNull()?.let { e ->
                if (e is CancellationException) throw e
                AppLog.log("游戏助手背景", "应用背景失败：" + (e.message ?: "未知原因"), e)
            }
        } finally {
            loading.value = false
        }
    }

    suspend fun applyCropDefaults(
        styleValue: String,
        scanning: MutableState<Boolean>,
        style: MutableState<String>,
        offset: MutableState<CropOffset>,
        resetDialogOpen: MutableState<Boolean>,
        applied: MutableState<Boolean>
    ) {
        // Unlike loadBackgroundStyle, exceptions from applyDefault are not caught here and reach
        // the caller, with only the scanning flag reset by finally.
        try {
            scanning.value = true
            val result = withContext(Dispatchers.IO) {
                GameBackgroundPreview.applyDefault(context!!)
            }
            scanning.value = false
            // A failed result leaves style, offset, stored crop and dialog state untouched and is
            // only logged.
            if (result.success) {
                style.value = styleValue
                offset.value = CropOffset()
                // Reset the stored crop position to the centre
                context!!.getSharedPreferences("advanced_settings", 0)
                    .edit()
                    .putFloat("game_assistant_background_crop_x", 0.5f.coerceIn(0.0f, 1.0f))
                    .putFloat("game_assistant_background_crop_y", 0.5f.coerceIn(0.0f, 1.0f))
                    .apply()
                resetDialogOpen.value = false
                applied.value = true
            } else {
                AppLog.log("游戏助手背景", result.message, null)
            }
        } finally {
            scanning.value = false
        }
    }

    /**
     * Within five seconds, a primary success is returned and a primary failure falls back to one
     * sequential mirror fetch; past five seconds the mirror starts alongside the still-running
     * primary, the first answer wins if it succeeds, and otherwise the other's result is returned
     * whatever it is.
     */
    suspend fun fetchUpdateWithFallback(
        repository: UpdateRepositoryImpl,
        handler: suspend (Any?) -> Any?
    ): ActionResult<*> = coroutineScope {
        val primarySource = UpdateSource("主源", "https://updates.example/app/version.json")
        val mirrorUrl = "https://mirror.example/app/version.json".trim()
        if (mirrorUrl.length == 0) {
            return@coroutineScope repository.fetch(primarySource, handler).result
        }
        val mirrorSource = UpdateSource("备用源", mirrorUrl)
        val primaryDeferred = async { repository.fetch(primarySource, handler) }
        // The timeout abandons only this wait, not primaryDeferred, so the primary can still win
        // the race below. Example: primary 7 s, mirror 1 s gives a timeout at 5 s and the mirror's
        // answer at 6 s.
        val primaryResult = withTimeoutOrNull(5_000L) {
            primaryDeferred.await()
        }
        if (primaryResult == null) {
            DebugLog.log("UpdateRepository", "主源 5 秒未返回，启动备用源竞速")
            val mirrorDeferred = async { repository.fetch(mirrorSource, handler) }
            // Take whichever source answers first
            val first = select<UpdateFetchResult> {
                primaryDeferred.onAwait { it }
                mirrorDeferred.onAwait { it }
            }
            val firstResult = first.result
            val firstName = first.source.name
            if (firstResult is ActionSuccess) {
                if (firstName != primarySource.name) {
                    DebugLog.log("UpdateRepository", "已使用" + firstName + "更新信息")
                }
                // Cancelling both stops coroutineScope from waiting on the slower fetch before it
                // returns.
                primaryDeferred.cancel()
                mirrorDeferred.cancel()
                return@coroutineScope firstResult
            }
            DebugLog.log("UpdateRepository", firstName + " 获取更新信息失败: " + firstResult.describe())
            // The first answer failed, so wait for the other source
            val other = if (firstName != primarySource.name) {
                // The mirror answered first and failed, so the primary is awaited with no further
                // time limit.
                primaryDeferred.await()
            } else {
                mirrorDeferred.await()
            }
            val otherResult = other.result
            val otherName = other.source.name
            if (otherResult is ActionSuccess) {
                if (otherName != primarySource.name) {
                    DebugLog.log("UpdateRepository", "已使用" + otherName + "更新信息")
                }
            } else {
                DebugLog.log("UpdateRepository", otherName + " 获取更新信息失败: " + otherResult.describe())
            }
            return@coroutineScope otherResult
        }
        val primaryOutcome = primaryResult.result
        if (primaryOutcome is ActionSuccess) {
            return@coroutineScope primaryOutcome
        }
        DebugLog.log("UpdateRepository", "主源获取更新信息失败: " + primaryOutcome.describe())
        DebugLog.log("UpdateRepository", "主源已失败，立即切换备用源")
        // Reached only when the primary reported failure within five seconds; this fetch has no
        // timeout.
        val mirrorOutcome = repository.fetch(mirrorSource, handler).result
        if (mirrorOutcome is ActionSuccess) {
            DebugLog.log("UpdateRepository", "已使用备用源更新信息")
            return@coroutineScope mirrorOutcome
        }
        DebugLog.log("UpdateRepository", "备用源获取更新信息失败: " + mirrorOutcome.describe())
        mirrorOutcome
    }

    suspend fun observeAnimatorScale(
        observer: ContentObserver,
        changes: ReceiveChannel<*>,
        collector: FlowCollector<Float>
    ) {
        resolver!!.registerContentObserver(uri!!, false, observer)
        try {
            // Each received element, whatever it holds, triggers a fresh read of
            // animator_duration_scale (1.0 when unset) and an emit; nothing is emitted before the
            // first element, and the loop ends when the channel closes.
            for (change in changes) {
                val scale = Settings.Global.getFloat(context!!.getContentResolver(), "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            // Runs on channel close, cancellation or a failing emit, so the observer is
            // unregistered on every exit path.
            resolver!!.unregisterContentObserver(observer)
        }
    }
}
