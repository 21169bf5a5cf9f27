/*
 * Loads shared state that several singleton managers hold and caches the installed-package list.
 * Each refresh checks its manager's state without locking, then takes that manager's mutex and
 * checks again, so callers queued on the lock do not repeat work that is already done. The package
 * list is first registered for package broadcasts and is then served from a snapshot. The snapshot
 * is reused only while it is under 30 seconds old and its generation still matches the cache
 * counter.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

internal class InstalledPackagesLoader {

    /**
     * Once isLoaded is true, callers return without locking. A caller that waited on the mutex
     * while another loaded sees the flag on the recheck and skips reading settings again.
     */
    suspend fun refreshAdvancedFeatures(context: Context) {
        if (AdvancedRefreshManager.isLoaded.value) return
        AdvancedRefreshManager.mutex.withLock {
            if (AdvancedRefreshManager.isLoaded.value) return@withLock
            // associate keeps the last value if two entries share a key.
            val values = SettingsKeys.all.associate { it.key to it.read(context) }
            // Values already present take precedence over the freshly read ones
            AdvancedRefreshManager.settingValues.update { values + it }
            // The flag is raised only after the merged values are published.
            AdvancedRefreshManager.isLoaded.value = true
        }
    }

    /**
     * The same check-then-lock pattern, keyed on isEnabled, so refreshState runs only while the
     * state is not enabled.
     */
    suspend fun refreshNetworkBlockState(context: Context) {
        if (AppNetworkBlockManager.state.value.isEnabled) return
        AppNetworkBlockManager.mutex.withLock {
            if (AppNetworkBlockManager.state.value.isEnabled) return@withLock
            AppNetworkBlockManager.refreshState(context)
        }
    }

    /**
     * Holding the manager's mutex keeps the restore from overlapping other code that locks it; the
     * result is passed back unchanged.
     */
    suspend fun restoreBackgroundOriginals(context: Context): OperationResult<*> {
        return GameBackgroundManager.mutex.withLock {
            GameBackgroundManager.restoreOriginals(context)
        }
    }

    suspend fun loadInstalledPackages(context: Context): List<PackageInfo> {
        // Register once for package changes so the cached list gets invalidated
        if (InstalledPackagesCache.receiverRegistered.compareAndSet(false, true)) {
            val filter = IntentFilter()
            filter.addAction("android.intent.action.PACKAGE_ADDED")
            filter.addAction("android.intent.action.PACKAGE_REMOVED")
            filter.addAction("android.intent.action.PACKAGE_CHANGED")
            filter.addAction("android.intent.action.PACKAGE_REPLACED")
            filter.addDataScheme("package")
            try {
                context.applicationContext.registerReceiver(
                    PackageChangeReceiver(),
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } catch (e: Exception) {
                // Clearing the flag lets a later call try registration again instead of never
                // registering.
                InstalledPackagesCache.receiverRegistered.set(false)
            }
        }
        return InstalledPackagesCache.mutex.withLock {
            // The generation is read before the query so the store below can tell whether the
            // counter moved while packages were being read.
            val generation = InstalledPackagesCache.counter.get()
            val now = SystemClock.elapsedRealtime()
            val cached = InstalledPackagesCache.snapshot
            // For example, a snapshot stored at 10,000 ms with generation 3 is reused at 39,999 ms
            // if the counter is still 3. At 40,000 ms, or once the counter reads 4, the list is
            // queried again.
            if (cached != null && cached.generation == generation && now - cached.time < 30_000L) {
                return@withLock cached.packages
            }
            val packages = context.packageManager.getInstalledPackages(
                PackageManager.GET_PERMISSIONS or PackageManager.GET_META_DATA
            )
            // A counter change during the query leaves the snapshot untouched, so this list is not
            // cached; this caller still receives it.
            if (InstalledPackagesCache.counter.get() == generation) {
                InstalledPackagesCache.snapshot = InstalledPackagesCache.Snapshot(
                    generation = generation,
                    time = now,
                    packages = packages
                )
            }
            packages
        }
    }
}
