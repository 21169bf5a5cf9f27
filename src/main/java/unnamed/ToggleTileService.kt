/*
 * Base class for quick settings toggle tiles. When listening starts it refreshes the tile, and a
 * click hands off to switchToggleJob. refreshState keeps isEnabled and the tile in step, and falls
 * back to isCurrentlyOn when the query is unavailable, returns null or throws.
 */
package unnamed

import android.service.quicksettings.Tile
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

/**
 * 支持异步状态检测的快捷设置开关 Tile 基类。
 */
abstract class ToggleTileService : MainTileService() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    var isEnabled = false

    abstract fun onStateChanged(isEnabled: Boolean)

    /** 本地判断的当前状态，查询不可用或失败时使用 */
    abstract fun isCurrentlyOn(): Boolean

    abstract fun getTileLabel(): String

    /** 查询外部状态 (挂起)，返回 null 时使用 [isCurrentlyOn] */
    abstract suspend fun queryState(): Boolean?

    /** 切换到目标状态 (挂起) */
    abstract suspend fun applyToggle(targetState: Boolean): Boolean

    override fun onClick() {
        super.onClick()
        scope.launch {
            // Under the tile's lock: without a privileged channel the app is opened; else the state
            // is read, flipped, applied and read back (see switchToggleJob).
            switchToggleJob(this@ToggleTileService)
        }
    }

    override fun onStartListening() {
        super.onStartListening()
        scope.launch {
            refreshState()
        }
    }

    /**
     * 挂起检测当前状态，并同步到 UI
     */
    suspend fun refreshState() {
        var externalState: Boolean? = null

        // 可用时优先通过挂起函数查询外部状态
        try {
            // The external query runs only when a privileged channel is available; otherwise
            // externalState stays null.
            if (ShizukuSettingsHelper.isPrivilegedAvailable()) {
                externalState = queryState()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the launched job stops instead of being treated as a
            // failed query.
            throw e
        } catch (e: Exception) {
            // 查询抛异常，回退到本地状态
            isEnabled = isCurrentlyOn()
            updateTile(isEnabled)
            return
        }

        try {
            // 有外部值就使用外部值，否则使用本地状态
            isEnabled = externalState ?: isCurrentlyOn()
            // onStateChanged only receives queried values; a local fallback is not reported.
            externalState?.let { onStateChanged(it) }
            updateTile(isEnabled)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            isEnabled = isCurrentlyOn()
            updateTile(isEnabled)
        }
    }

    fun updateTile(enabled: Boolean) {
        qsTile?.apply {
            label = getTileLabel()
            // The description names the action a tap would take: the turn-off wording when
            // enabled, the turn-on wording when disabled.
            contentDescription = if (enabled) "关闭${getTileLabel()}" else "开启${getTileLabel()}"
            state = if (enabled) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            updateTile()
        }
    }
}
