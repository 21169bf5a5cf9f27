/*
 * Bodies of the coroutines that UpdateViewModel launches, selected by `variant`. Variant 0 fetches
 * the entry config now, and variant 2 emits an UpdateEvent. Variant 1 runs the automatic update
 * check, persists any update it finds and updates the UI state. Any other variant fetches the
 * update and caches its app config. The repository is cast to UpdateRepositoryImpl, so any other
 * implementation makes those casts throw.
 */
package unnamed

import com.alberia.app.data.AppConfig
import com.alberia.app.data.UpdateInfo
import com.alberia.app.ui.update.UpdateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine bodies launched by [UpdateViewModel]; [variant] selects which one runs.
 */
class UpdateCheckCoroutine(
    private val vm: UpdateViewModel,
    private val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                vm.fetchEntryConfigNow()
                return Unit
            }
            1 -> {
                // A null result leaves both the state and the storage untouched.
                val result = vm.autoCheckUpdateUseCase.invoke()
                if (result != null) {
                    if (result is ActionResult.Success) {
                        val info = result.data as UpdateInfo?
                        if (info != null) {
                            val repository = vm.updateRepository as UpdateRepositoryImpl
                            // The inner catch covers the preference write, and the outer catch
                            // covers obtaining `localDataSource`. A failure in either step is only
                            // logged.
                            try {
                                val localDataSource = repository.localDataSource
                                try {
                                    AppLog.main("UpdateLocalDataSource", "\u8bbe\u7f6e\u66f4\u65b0\u72b6\u6001: true")
                                    localDataSource.storage.preferences.edit().putBoolean("has_update", true).apply()
                                } catch (e: Exception) {
                                    AppLog.error("UpdateLocalDataSource", "\u8bbe\u7f6e\u66f4\u65b0\u72b6\u6001\u5931\u8d25", e)
                                }
                            } catch (e: Exception) {
                                AppLog.error("UpdateRepository", "\u8bbe\u7f6e\u66f4\u65b0\u72b6\u6001\u5931\u8d25", e)
                            }
                            val versionName = info.versionName
                            val repository1 = vm.updateRepository as UpdateRepositoryImpl
                            try {
                                repository1.localDataSource.setPendingVersion(versionName)
                            } catch (e: Exception) {
                                AppLog.error("UpdateRepository", "\u8bbe\u7f6e\u5f85\u66f4\u65b0\u7248\u672c\u5931\u8d25", e)
                            }
                            // The UI state is updated even if persisting the flag or the version
                            // failed above.
                            vm._uiState.update {
                                it.copy(hasUpdate = true, updateInfo = info, isForceUpdate = info.isForceUpdate)
                            }
                        } else {
                            (vm.updateRepository as UpdateRepositoryImpl).clearUpdateStatus()
                        }
                    }
                    // An Error result sets the state's error field to null rather than recording
                    // the failure.
                    if (result is ActionResult.Error) {
                        vm._uiState.update { it.copy(error = null) }
                    }
                }
                return Unit
            }
            2 -> {
                vm._events.emit(UpdateEvent)
                return Unit
            }
            else -> {
                try {
                    // An exception anywhere in the fetch, including the cast, falls through to the
                    // cached config.
                    val updateInfo = (vm.updateRepository as UpdateRepositoryImpl).fetchUpdate(true)
                    val info = updateInfo.getOrNull() as UpdateInfo?
                    val config: AppConfig? = info?.appConfig
                    val key = config?.entryPassphrase
                    // The config is cached only when it has an entryPassphrase. A config without
                    // one is discarded and the previous cache is returned instead.
                    if (key != null) {
                        vm.latestFetchedEntryConfig = config
                        return config
                    }
                } catch (e: Exception) {
                    // fall back to the last fetched config
                }
                // The result may be null when no config has ever been cached.
                return vm.latestFetchedEntryConfig
            }
        }
    }
}
