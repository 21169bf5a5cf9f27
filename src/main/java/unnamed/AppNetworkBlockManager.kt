/*
 * Keeps a per-app network block in SharedPreferences: an enabled flag, the user's selected package
 * set, the set actually blocked ("active"), and the elapsed-realtime timestamp and boot count
 * taken when blocking was turned on. Every read of the enabled state goes through isEnabled, which
 * clears the flag, timestamp, boot count and active set once it detects a reboot.
 * setAppNetworkBlock blocks the selected packages or unblocks the active ones through
 * ShizukuSettingsHelper, then records which ones succeeded. setAppSelected changes one package
 * while blocking is on. setEnabled and setSelectedPackages both republish a NetworkBlockState
 * through installedAppsCache, which configData exposes read-only.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.AdbLogger as AppLog

/**
 * 应用联网拦截管理器
 */
object AppNetworkBlockManager {
    private const val PREFS_NAME = "app_network_block_prefs"
    private const val KEY_ENABLED = "enabled"
    private const val KEY_SELECTED_PACKAGES = "selected_packages"
    private const val KEY_ACTIVE_PACKAGES = "active_packages"
    private const val KEY_ENABLED_TIMESTAMP = "enabled_timestamp"
    private const val KEY_ENABLED_BOOT_COUNT = "enabled_boot_count"

    /**
     * Starts as (0, false, false) until the first refreshState, which always passes true as the
     * second argument along with the selected count and the enabled result.
     */
    val installedAppsCache = MutableStateFlow(
        NetworkBlockState(0, false, false)
    )
    val cacheMutex = Mutex()

    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns -1 when the global boot count cannot be read, and isEnabled treats -1 as unknown.
     */
    private fun currentBootCount(context: Context): Int =
        Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, -1)

    /**
     * Besides answering, this resets the stored state when it finds a reboot. Example: blocking is
     * enabled at elapsedRealtime 500000 on boot 7. After a reboot the count reads 8, so sameBoot
     * is false and the state is cleared. If either count is -1, an elapsedRealtime below 500000
     * (say 2000) catches the reboot instead.
     */
    fun isEnabled(context: Context): Boolean {
        val prefs = getPrefs(context)
        if (!prefs.getBoolean(KEY_ENABLED, false)) return false
        val enabledTimestamp = prefs.getLong(KEY_ENABLED_TIMESTAMP, -1L)
        // 启动次数不同说明设备已重启
        val enabledBootCount = prefs.getInt(KEY_ENABLED_BOOT_COUNT, -1)
        val bootCount = currentBootCount(context)
        // An unknown count on either side counts as the same boot, so only the timestamp check
        // decides.
        val sameBoot = enabledBootCount == -1 || bootCount == -1 || enabledBootCount == bootCount
        // 时间戳基于开机时长，当前值更小说明设备已重启
        if (enabledTimestamp != -1L && sameBoot && SystemClock.elapsedRealtime() >= enabledTimestamp) {
            return true
        }
        // The selected set is kept, so the user's choice outlives a reboot while the active set is
        // emptied.
        prefs.edit()
            .putBoolean(KEY_ENABLED, false)
            .putLong(KEY_ENABLED_TIMESTAMP, -1L)
            .putInt(KEY_ENABLED_BOOT_COUNT, -1)
            .putStringSet(KEY_ACTIVE_PACKAGES, emptySet())
            .apply()
        return false
    }

    fun getSelectedPackages(context: Context): Set<String> =
        getPrefs(context).getStringSet(KEY_SELECTED_PACKAGES, emptySet()) ?: emptySet()

    /**
     * Reports nothing while disabled, and calling it can clear the stored state through isEnabled.
     */
    fun getActivePackages(context: Context): Set<String> =
        if (isEnabled(context)) {
            getPrefs(context).getStringSet(KEY_ACTIVE_PACKAGES, emptySet()) ?: emptySet()
        } else {
            emptySet()
        }

    /**
     * Saves the current elapsedRealtime and boot count so a later isEnabled can tell that the
     * device restarted.
     */
    fun setEnabled(context: Context, enabled: Boolean) {
        getPrefs(context).edit()
            .putBoolean(KEY_ENABLED, enabled)
            .putLong(KEY_ENABLED_TIMESTAMP, if (enabled) SystemClock.elapsedRealtime() else -1L)
            .putInt(KEY_ENABLED_BOOT_COUNT, if (enabled) currentBootCount(context) else -1)
            .apply()
        refreshState(context)
    }

    fun setSelectedPackages(context: Context, packages: Set<String>) {
        getPrefs(context).edit()
            .putStringSet(KEY_SELECTED_PACKAGES, packages)
            .apply()
        refreshState(context)
    }

    fun refreshState(context: Context) {
        val enabled = isEnabled(context)
        val selectedCount = getSelectedPackages(context).size
        installedAppsCache.value = NetworkBlockState(selectedCount, true, enabled)
    }

    suspend fun getInstalledApps(context: Context): List<NetworkBlockedApp> {
        val packageManager = context.packageManager
        val ownPackage = context.packageName
        val selectedPackages = getSelectedPackages(context)

        // GET_PERMISSIONS is needed so requestedPermissions is filled in for the INTERNET check
        // below.
        val allPackages = withContext(Dispatchers.IO) {
            @Suppress("DEPRECATION")
            context.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        }

        // Skips this app, the one fixed package name below, disabled apps, and apps that request
        // no permissions or lack INTERNET. Lists selected apps first, then sorts by label.
        return allPackages
            .mapNotNull { pkg ->
                val appInfo = pkg.applicationInfo ?: return@mapNotNull null
                val packageName = pkg.packageName
                if (packageName == ownPackage || packageName == "moe.shizuku.privileged.api") {
                    return@mapNotNull null
                }
                if (!appInfo.enabled) return@mapNotNull null

                val permissions = pkg.requestedPermissions ?: return@mapNotNull null
                val hasInternet = permissions.contains("android.permission.INTERNET")
                if (!hasInternet) return@mapNotNull null

                val isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                // Falls back to the package name if loading the label throws.
                val name = runCatching { appInfo.loadLabel(packageManager).toString() }
                    .getOrDefault(packageName)

                NetworkBlockedApp(
                    packageName,
                    name,
                    isSystemApp,
                    pkg.firstInstallTime,
                    selectedPackages.contains(packageName)
                )
            }
            .sortedWith(
                compareByDescending<NetworkBlockedApp> { it.isSelected }
                    .thenBy { it.name }
            )
    }

    /**
     * Enabling targets the selected set, and disabling targets the active set, which is empty
     * unless isEnabled is true. onProgress gets (0, total) first, then the running count after
     * each package.
     */
    suspend fun setAppNetworkBlock(
        context: Context,
        enabled: Boolean,
        onProgress: (current: Int, total: Int) -> Unit
    ): NetworkBlockResult {
        val packages = if (enabled) getSelectedPackages(context) else getActivePackages(context)
        AppLog.info("AppNetworkBlockManager", "Set app network block: enabled=$enabled, targets=${packages.size}")
        onProgress(0, packages.size)

        // An empty selection returns at once, without turning on the chain or touching prefs.
        if (enabled && packages.isEmpty()) {
            return NetworkBlockResult(emptySet(), emptySet(), emptyMap())
        }

        if (enabled) {
            // The chain must be on before any per-package change. If it fails, every target is
            // reported failed with that same result.
            val chainEnabled = ShizukuSettingsHelper.setChain3Enabled(true)
            if (!chainEnabled.success) {
                return NetworkBlockResult(
                    emptySet(),
                    packages,
                    packages.associateWith { chainEnabled }
                )
            }
        }

        val success = mutableSetOf<String>()
        val failure = mutableSetOf<String>()
        val failures = mutableMapOf<String, CommandResult>()
        for (pkg in packages) {
            // Blocking means enableNetworking = false, so the flag is inverted.
            val result = ShizukuSettingsHelper.setPackageNetworkingEnabled(pkg, enableNetworking = !enabled)
            if (result.success) {
                success.add(pkg)
            } else {
                failure.add(pkg)
                failures[pkg] = result
            }
            onProgress(success.size + failure.size, packages.size)
        }

        // Only successes become active, and the feature stays enabled only if at least one
        // succeeded. Example: 3 selected and 2 succeed gives 2 active, with enabled true.
        if (enabled) {
            getPrefs(context).edit()
                .putStringSet(KEY_ACTIVE_PACKAGES, success)
                .apply()
            setEnabled(context, success.isNotEmpty())
        } else {
            // Packages that failed to unblock stay active, so a later disable retries them.
            // Example: active {a, b} with only a succeeding leaves {b}, and enabled stays true.
            val activePackages = getActivePackages(context)
            val updatedActive = activePackages - success
            getPrefs(context).edit()
                .putStringSet(KEY_ACTIVE_PACKAGES, updatedActive)
                .apply()
            if (updatedActive.isEmpty()) {
                setEnabled(context, false)
                // The chain is turned off only when ConfigBackupManager reports no other active
                // blocks.
                if (!ConfigBackupManager.hasActiveBlocks(context)) {
                    ShizukuSettingsHelper.disableChain3()
                }
            }
        }

        AppLog.info(
            "AppNetworkBlockManager",
            "Set app network block done: enabled=$enabled, success=${success.size}, failed=${failure.size}"
        )
        return NetworkBlockResult(success, failure, failures)
    }

    /**
     * While disabled, only the selection changes. While enabled, the networking change is applied
     * first, and the prefs are updated only if it succeeds. A false result leaves the prefs
     * unchanged.
     */
    suspend fun setAppSelected(context: Context, packageName: String, selected: Boolean): Boolean {
        val selectedPackages = getSelectedPackages(context)
        val enabled = isEnabled(context)
        if (!enabled) {
            val updated = if (selected) selectedPackages + packageName else selectedPackages - packageName
            setSelectedPackages(context, updated)
            return true
        }

        val result = ShizukuSettingsHelper.applyPackageNetworking(packageName, !selected)
        if (!result) {
            AppLog.warning(
                "AppNetworkBlockManager",
                "Set app selected failed: package=$packageName, selected=$selected"
            )
            return false
        }

        val updated = if (selected) selectedPackages + packageName else selectedPackages - packageName
        setSelectedPackages(context, updated)

        val activePackages = getActivePackages(context)
        val updatedActive = if (selected) activePackages + packageName else activePackages - packageName
        getPrefs(context).edit()
            .putStringSet(KEY_ACTIVE_PACKAGES, updatedActive)
            .apply()

        // Unselecting the last active package turns the feature off, with the same chain check as
        // in setAppNetworkBlock.
        if (updatedActive.isEmpty()) {
            setEnabled(context, false)
            if (!ConfigBackupManager.hasActiveBlocks(context)) {
                ShizukuSettingsHelper.disableChain3()
            }
        }
        return true
    }

    val configData: StateFlow<NetworkBlockState> = installedAppsCache.asStateFlow()
}
