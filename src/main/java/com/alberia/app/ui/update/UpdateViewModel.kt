/*
 * Coordinates app update checks for the UI: dialog state is exposed as a StateFlow and one-off
 * messages as a SharedFlow, both written from coroutines in viewModelScope. On construction it
 * restores a pending update from the repository's local source, or clears it if it is stale or
 * incomplete. Manual and automatic checks copy the fetched UpdateInfo into the state, and entry
 * config fetches share one in-flight Deferred. Per-version dialog counts live in the repository's
 * local storage, so shouldShowDialog and markDialogShown must be given the same version name for
 * the limit to hold.
 */
package com.alberia.app.ui.update

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alberia.app.data.AppConfig
import com.alberia.app.data.UpdateInfo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AdbLogger
import com.alberia.app.domain.usecase.AutoCheckUpdateUseCase
import com.alberia.app.domain.usecase.CheckUpdateUseCase
import com.alberia.app.domain.usecase.IgnoreVersionUseCase
import com.alberia.app.data.repository.UpdateRepository
import com.alberia.app.data.repository.UpdateRepositoryImpl

/**
 * 更新检查协调器
 *
 * 职责：
 * 1. checkForUpdate() — 手动检查
 * 2. autoCheckForUpdate() — 后台自动检查
 * 3. 统一状态管理 — UpdateUiState（弹窗可见性、版本信息）
 * 4. 统一事件管理 — events
 * 5. 入口配置预取与弹窗显示次数控制
 */
class UpdateViewModel(
    private val context: Context,
    val checkUpdateUseCase: CheckUpdateUseCase,
    val autoCheckUpdateUseCase: AutoCheckUpdateUseCase,
    private val ignoreVersionUseCase: IgnoreVersionUseCase,
    val updateRepository: UpdateRepository
) : ViewModel() {

    // ===== 状态 =====
    private val _uiState = MutableStateFlow(UpdateUiState())
    /**
     * Every write goes through _uiState.update, which copies the current value, so fields set by
     * one writer are kept when another writer changes other fields.
     */
    val uiState: StateFlow<UpdateUiState> = _uiState.asStateFlow()

    /** SnackBar 事件 */
    private val _events = MutableSharedFlow<UpdateEvent>()
    /**
     * A default MutableSharedFlow has no replay, so an event emitted while nothing is collecting
     * is not delivered later.
     */
    val events: SharedFlow<UpdateEvent> = _events.asSharedFlow()

    /**
     * Holds the fetch still running so repeated calls join it instead of starting a second
     * repository check.
     */
    private var entryConfigRequest: Deferred<AppConfig>? = null
    /**
     * Set from the appConfig of each successful check, and null when the check found no update.
     */
    private var latestFetchedEntryConfig: AppConfig? = null

    // ===== 初始化 =====

    init {
        // Runs synchronously in the constructor, so uiState may already ask for the dialog before
        // anything collects it.
        restoreUpdateState()
    }

    /**
     * 从持久化存储恢复更新状态（应用重启后恢复更新数据和弹窗状态）
     */
    private fun restoreUpdateState() {
        try {
            // If another UpdateRepository implementation is injected, this cast throws, the outer
            // catch swallows it, and the state stays at its defaults.
            val impl = updateRepository as UpdateRepositoryImpl
            val hasUpdate = try {
                impl.localSource.hasUpdate()
            } catch (e: Exception) {
                AdbLogger.errorWithException("UpdateRepository", "获取更新状态失败", e)
                false
            }
            val pendingVersion = try {
                impl.localSource.getPendingUpdateVersion()
            } catch (e: Exception) {
                AdbLogger.errorWithException("UpdateRepository", "获取待更新版本失败", e)
                null
            }
            // Not wrapped in its own try, so a failure here also leaves the default state.
            val cachedInfo = impl.getCachedUpdateInfo()
            // 读取当前安装版本，失败时按 1.0.0 / 1 处理
            val (_, currentCode) = try {
                // Only the version code is used below; the name is read and discarded.
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                Pair(packageInfo.versionName ?: "1.0.0", packageInfo.longVersionCode)
            } catch (_: Exception) {
                Pair("1.0.0", 1L)
            }

            // 仅在存在待安装更新且版本有效时恢复弹窗与缓存信息
            if (hasUpdate && pendingVersion != null && cachedInfo != null) {
                // Example: cached code 120 with installed code 120 clears the state, while
                // installed 119 moves on to comparing version names.
                if (cachedInfo.versionCode <= currentCode) {
                    // 当前已是新版本，清理过期残留状态，防止重启后误弹更新窗
                    impl.clearUpdateState()
                } else if (cachedInfo.versionName == pendingVersion) {
                    // Unlike the two check paths, dialogVersion is not set here.
                    _uiState.update {
                        it.copy(
                            showUpdateDialog = true,
                            updateInfo = cachedInfo,
                            isForceUpdate = cachedInfo.isForceUpdate
                        )
                    }
                } else {
                    // 待安装版本与缓存版本不一致，清理脏状态
                    impl.clearUpdateState()
                }
            } else if (hasUpdate) {
                // hasUpdate=true 但数据不完整，清理状态
                impl.clearUpdateState()
            }
        } catch (_: Exception) {
            // 恢复状态失败时静默忽略
        }
    }

    /**
     * Returns the running request if there is one; otherwise it starts a repository check with
     * true and falls back to AppConfig.DEFAULT when the result holds no value.
     */
    private fun startEntryConfigFetch(): Deferred<AppConfig> {
        entryConfigRequest
            ?.takeIf { it.isActive }
            ?.let { return it }

        val request = viewModelScope.async {
            updateRepository.checkForUpdate(true)
                .getOrNull()?.appConfig ?: AppConfig.DEFAULT
        }
        entryConfigRequest = request
        // The identity check stops an older request, finishing late, from clearing a newer one
        // stored after it.
        request.invokeOnCompletion {
            if (entryConfigRequest === request) {
                entryConfigRequest = null
            }
        }
        return request
    }

    // ===== 自动检查 =====

    /**
     * 后台自动检查更新
     */
    fun autoCheckForUpdate() {
        viewModelScope.launch {
            try {
                // The use case may return null, which the safe call turns into a no-op, and a
                // non-success result is ignored.
                autoCheckUpdateUseCase(
                )?.onSuccess { updateInfo ->
                    latestFetchedEntryConfig = updateInfo?.appConfig
                    if (updateInfo != null) {
                        _uiState.update {
                            it.copy(
                                showUpdateDialog = true,
                                dialogVersion = updateInfo.versionName,
                                updateInfo = updateInfo,
                                isForceUpdate = updateInfo.isForceUpdate
                            )
                        }
                    }
                }
            } catch (_: Exception) {
                // 静默失败
            }
        }
    }

    // ===== 手动检查 =====

    /**
     * 手动检查更新
     */
    fun checkForUpdate() {
        viewModelScope.launch {
            // A successful result with null info means no newer version, which yields a toast
            // instead of a dialog.
            checkUpdateUseCase.checkForUpdate(forceCheck = true, manualCheck = true)
                .onSuccess { updateInfo ->
                    latestFetchedEntryConfig = updateInfo?.appConfig
                    if (updateInfo != null) {
                        _uiState.update {
                            it.copy(
                                showUpdateDialog = true,
                                dialogVersion = updateInfo.versionName,
                                updateInfo = updateInfo,
                                isForceUpdate = updateInfo.isForceUpdate
                            )
                        }
                    } else {
                        _events.emit(UpdateEvent.ShowToast("当前已是最新版本"))
                    }
                }
                .onError { error ->
                    _events.emit(
                        UpdateEvent.ShowError(
                            error.message ?: "检查更新失败"
                        )
                    )
                }
        }
    }

    // ===== 关闭弹窗 =====

    /**
     * 关闭更新弹窗
     *
     * @return true 表示可以关（可取消），false 表示不可关（强制更新）
     */
    fun dismissUpdate(): Boolean {
        // For a forced update the state is left untouched and the caller is told the dialog must
        // stay.
        val isForce = _uiState.value.isForceUpdate
        if (isForce) return false

        // Only dialogVersion is cleared; showUpdateDialog and updateInfo keep their values.
        _uiState.update { it.copy(dialogVersion = null) }

        // updateInfo is read when the coroutine runs, and its versionName is passed to the ignore
        // use case.
        viewModelScope.launch { _uiState.value.updateInfo?.let { ignoreVersionUseCase(it.versionName) } }

        return true
    }

    // ===== 查询 =====


    suspend fun fetchEntryConfigNow(): AppConfig {
        // Joins the shared request, so callers arriving during a prefetch await the same result.
        return startEntryConfigFetch().await()
    }

    fun prefetchEntryConfig() {
        // The Deferred is discarded here; a later fetchEntryConfigNow reuses it while it is still
        // active.
        startEntryConfigFetch()
    }

    /**
     * Unlike restoreUpdateState, a failing cast is not caught here.
     */
    fun getCachedUpdateInfo(): UpdateInfo? = (updateRepository as UpdateRepositoryImpl).getCachedUpdateInfo()

    // ===== 弹窗显示频率控制 =====

    /**
     * 检查是否应该显示更新弹窗
     * 规则：每个版本最多显示3次，超过后不再提示
     * @return true 表示可以显示，false 表示已超过次数限制
     */
    fun shouldShowDialog(versionName: String): Boolean {
        // The cast is unguarded, so another repository implementation makes this call throw.
        val ds = updateRepository as UpdateRepositoryImpl

        // 版本变化时重置计数
        val shownVersion = try {
            ds.localSource.getDialogShownVersion()
        } catch (e: Exception) {
            AdbLogger.errorWithException("UpdateRepository", "获取已显示弹窗版本失败", e)
            null
        }
        // Example: stored "2.0.0" and asked for "2.1.0" stores "2.1.0", resets the count to 0 and
        // so returns true.
        if (shownVersion != versionName) {
            try {
                val localSource = ds.localSource
                try {
                    AdbLogger.debug("UpdateLocalDataSource", "设置已显示弹窗版本: $versionName")
                    localSource.setDialogShownVersion(versionName)
                } catch (e: Exception) {
                    AdbLogger.errorWithException("UpdateLocalDataSource", "设置已显示弹窗版本失败", e)
                }
            } catch (e: Exception) {
                AdbLogger.errorWithException("UpdateRepository", "设置已显示弹窗版本失败", e)
            }
            // Outside any try block, so a failure here propagates to the caller.
            ds.setDialogShownCount(0)
        }

        // 从磁盘读取当前弹窗计数
        val shownCount = try {
            ds.localSource.getDialogShownCount()
        } catch (e: Exception) {
            AdbLogger.errorWithException("UpdateRepository", "获取弹窗显示次数失败", e)
            0
        }
        // Stored counts 0, 1 and 2 allow the dialog; 3 or more block it.
        return shownCount < MAX_DIALOG_SHOW_COUNT
    }


    /**
     * Prefers the cached URL and falls back to a fresh, non-forced check; returns null when
     * neither gives a usable URL.
     */
    suspend fun resolveDownloadUrl(): String? {
        return try {
            val impl = updateRepository as UpdateRepositoryImpl
            val cachedUrl = impl.getCachedUpdateInfo()?.downloadUrl
            // A URL is rejected when it is null, empty or contains the excluded host string,
            // case-insensitively.
            if (!cachedUrl.isNullOrEmpty() &&
                !cachedUrl.contains("qm.qq.com", ignoreCase = true)
            ) {
                cachedUrl
            } else {
                val forced = checkUpdateUseCase.checkForUpdate(forceCheck = false)
                val freshUrl = forced.getOrNull()?.downloadUrl
                if (!freshUrl.isNullOrEmpty() &&
                    !freshUrl.contains("qm.qq.com", ignoreCase = true)
                ) {
                    freshUrl
                } else null
            }
        } catch (_: Exception) {
            // Any failure, including the repository cast or the check itself, is reported as null.
            null
        }
    }

    /**
     * 标记弹窗已显示，递增当前版本的显示次数
     */
    fun markDialogShown(versionName: String) {
        val ds = updateRepository as UpdateRepositoryImpl

        // 版本变化时重置计数
        val shownVersion = try {
            ds.localSource.getDialogShownVersion()
        } catch (e: Exception) {
            AdbLogger.errorWithException("UpdateRepository", "获取已显示弹窗版本失败", e)
            null
        }
        // A new version name starts at 1, since this call is itself a showing, and the early
        // return skips the increment below.
        if (shownVersion != versionName) {
            try {
                val localSource = ds.localSource
                try {
                    AdbLogger.debug("UpdateLocalDataSource", "设置已显示弹窗版本: $versionName")
                    localSource.setDialogShownVersion(versionName)
                } catch (e: Exception) {
                    AdbLogger.errorWithException("UpdateLocalDataSource", "设置已显示弹窗版本失败", e)
                }
            } catch (e: Exception) {
                AdbLogger.errorWithException("UpdateRepository", "设置已显示弹窗版本失败", e)
            }
            ds.setDialogShownCount(1)
            return
        }

        // 从磁盘读取最新计数进行递增
        val currentCount = try {
            // A failed read is treated as 0, so the count restarts at 1.
            ds.localSource.getDialogShownCount()
        } catch (e: Exception) {
            AdbLogger.errorWithException("UpdateRepository", "获取弹窗显示次数失败", e)
            0
        }
        // Example: a stored count of 2 becomes 3, after which shouldShowDialog returns false for
        // that version.
        ds.setDialogShownCount(currentCount + 1)
    }

    companion object {
        /** 每个版本最多显示弹窗次数 */
        private const val MAX_DIALOG_SHOW_COUNT = 3
    }
}
