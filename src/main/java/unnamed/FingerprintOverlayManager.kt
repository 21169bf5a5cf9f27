/*
 * Lists the fingerprint animation overlays installed under one package prefix and switches among
 * them with root shell overlay commands. loadInstalledOverlays merges two shell listings, the
 * enabled markers from the overlay list and the package names from the package manager, into
 * sorted OverlayItem entries. applySelectedOverlay and enableOverlay start from that list, and
 * enableOverlay and disableOtherOverlays reload it afterwards to check what the system really
 * changed. enableOverlay stores the confirmed package in shared preferences, and
 * applySelectedOverlay reads that entry to choose which animation to turn back on.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.sync.Mutex
import unnamed.AdbLogger as AppLog
import unnamed.CommandResult as ShellResult

/**
 * 管理系统 fingerprint overlay。
 *
 * 指纹动画没有总开关，开启时只启用候选列表里被选中的一项，关闭时禁用所有候选。
 */
object FingerprintOverlayManager {
    /**
     * Every candidate package shares this prefix; isAnimationPackage filters on it and the label
     * table is keyed by it.
     */
    private const val ANIM_PREFIX = "com.android.systemui.overlay.fingerprint.anim."
    private const val ICON_META_KEY = "fingerprint_icon"
    private const val PREF_LAST_SELECTED_PACKAGE = "last_selected_package"

    private val overlayStateHolder = Mutex()
    /**
     * Display names keyed by full package name; a package not listed here gets its suffix after
     * the prefix as its default label.
     */
    private val animationLabels = mapOf(
        "${ANIM_PREFIX}none" to "无动画",
        "${ANIM_PREFIX}halo" to "光晕",
        "${ANIM_PREFIX}cosmos" to "光粒",
        "${ANIM_PREFIX}keqing" to "刻晴",
        "${ANIM_PREFIX}energy" to "力量",
        "${ANIM_PREFIX}sw" to "水纹",
        "${ANIM_PREFIX}fy" to "浮游",
        "${ANIM_PREFIX}xklc" to "涟漪",
        "${ANIM_PREFIX}xw" to "漩涡",
        "${ANIM_PREFIX}jslz" to "激荡",
        "${ANIM_PREFIX}fireworks" to "烟花",
        "${ANIM_PREFIX}sllh" to "神里绫华",
        "${ANIM_PREFIX}kl" to "空灵",
        "${ANIM_PREFIX}ccyh" to "绽放",
        "${ANIM_PREFIX}genshin" to "胡桃",
        "${ANIM_PREFIX}wormhole" to "虫洞",
        "${ANIM_PREFIX}qy" to "轻盈",
        "${ANIM_PREFIX}hex" to "金克斯",
        "${ANIM_PREFIX}stripe" to "霓裳",
        "${ANIM_PREFIX}melodicstream" to "音流",
        "${ANIM_PREFIX}magic" to "魔幻",
        "${ANIM_PREFIX}jinx" to "BYE BYE！",
    )

    @JvmStatic
    fun isAnimationPackage(packageName: String): Boolean {
        // Packages ending in .icon or .press share the prefix but are rejected, so prefix+halo
        // passes while prefix+halo.icon does not.
        return packageName.startsWith(ANIM_PREFIX) &&
            !packageName.endsWith(".icon") &&
            !packageName.endsWith(".press")
    }

    suspend fun loadInstalledOverlays(context: Context): List<OverlayItem> {
        // A null result aborts the whole load with the IllegalStateException thrown by error.
        val result = ShellClient.execShellOutput("cmd overlay list")
        if (result == null) {
            error("读取系统指纹覆盖状态失败")
        }

        // Only lines carrying the [x] marker count as enabled, so the set holds just the enabled
        // animation packages.
        val enabledPackages = result.lineSequence()
            .map { it.trim() }
            .filter { it.startsWith("[x] ") }
            .map { it.removePrefix("[x] ").trim() }
            .filter { isAnimationPackage(it) }
            .toSet()

        // With -f each line reads package:<path>=<name>, so taking the text after the last '='
        // leaves the package name.
        val pmResult = ShellClient.execShellOutput("pm list packages -f com.android.systemui.overlay.fingerprint.anim")
        if (pmResult == null) {
            error("读取已安装指纹样式失败")
        }

        return pmResult.lineSequence()
            .map { it.removePrefix("package:").trim() }
            .filter { it.isNotBlank() }
            .map { it.substringAfterLast("=") }
            .filter { isAnimationPackage(it) }
            .map { packageName ->
                val packageManager = context.packageManager
                // A lookup that throws becomes null, which leaves the label and the icon to their
                // fallbacks instead of failing the list.
                @Suppress("DEPRECATION")
                val info = Result.runCatching {
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                }.getOrNull()
                val appLabel = info?.let {
                    Result.runCatching { it.loadLabel(packageManager).toString() }.getOrNull()
                }?.takeIf { it.isNotBlank() }
                // A metadata icon id of 0, also the value when the key is absent, means no icon; a
                // drawable that fails to load is logged and also gives null.
                val icon = info?.metaData?.getInt(ICON_META_KEY, 0)
                    ?.takeIf { iconRes -> iconRes != 0 }
                    ?.let { iconRes ->
                        Result.runCatching {
                            packageManager.getResourcesForApplication(info).getDrawable(iconRes, null)
                        }.onFailure { throwable ->
                            AppLog.warningWithThrowable("FingerprintOverlay", "Failed to load fingerprint icon: $packageName", throwable)
                        }.getOrNull()
                    }
                // An unlisted prefix+foo gets defaultLabel foo, while label prefers the package's
                // own non-blank label when one loads.
                val defaultLabel = animationLabels[packageName] ?: packageName.removePrefix(ANIM_PREFIX)
                OverlayItem(
                    packageName = packageName,
                    defaultLabel = defaultLabel,
                    label = appLabel ?: defaultLabel,
                    icon = icon,
                    isEnabled = packageName in enabledPackages,
                )
            }
            .sortedWith(
                compareByDescending<OverlayItem> { it.label == "无动画" }
                    .thenBy { it.label },
            )
            .toList()
    }

    /**
     * Fails without any shell change when nothing is installed; otherwise false disables every
     * enabled candidate, and true enables the stored last selection, or the first sorted item when
     * nothing is stored or that package is gone.
     */
    suspend fun applySelectedOverlay(context: Context, enable: Boolean): ShellResult {
        val installed = loadInstalledOverlays(context)
        if (installed.isEmpty()) {
            return ShellResult(success = false, message = "当前系统未检测到可用指纹动画样式")
        }

        return when {
            !enable -> disableOtherOverlays(context, installed)
            else -> {
                val lastSelected = context.getSharedPreferences("fingerprint_overlay_prefs", Context.MODE_PRIVATE)
                    .getString(PREF_LAST_SELECTED_PACKAGE, null)
                val target = installed.firstOrNull { it.packageName == lastSelected }
                    ?: installed.first()
                enableOverlay(context, target.packageName)
            }
        }
    }

    suspend fun enableOverlay(context: Context, packageName: String): ShellResult {
        if (!isAnimationPackage(packageName)) {
            return ShellResult(success = false, message = "不是指纹动画样式包")
        }

        // Reloaded here so the presence check and the other items' enabled flags reflect the
        // current state.
        val installed = loadInstalledOverlays(context)
        if (installed.none { it.packageName == packageName }) {
            return ShellResult(success = false, message = "当前系统未安装这个指纹样式")
        }

        // Other enabled items are disabled first so that only the target should remain on; a
        // failed disable is only logged and does not stop the enable.
        installed.forEach { item ->
            if (item.isEnabled && item.packageName != packageName) {
                val disableResult = ShellClient.execShellCommand("cmd overlay disable ${item.packageName}", useRoot = true)
                if (!disableResult.success) {
                    AppLog.warning("FingerprintOverlay", "Disable fingerprint overlay failed: ${item.packageName}, ${disableResult.message}")
                }
            }
        }

        val result = ShellClient.execShellCommand("cmd overlay enable $packageName", useRoot = true)
        return if (!result.success) {
            result
        } else {
            // A successful command alone is not enough: the list is reloaded, and the preference
            // is written only if the target now reads as enabled.
            val verified = loadInstalledOverlays(context).any { it.packageName == packageName && it.isEnabled }
            if (verified) {
                context.getSharedPreferences("fingerprint_overlay_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString(PREF_LAST_SELECTED_PACKAGE, packageName)
                    .apply()
                ShellResult(success = true)
            } else {
                ShellResult(success = false, message = "系统未确认启用，可能被版本或权限限制")
            }
        }
    }

    /**
     * Returns success at once when nothing in the given list is enabled, and otherwise disables
     * each enabled item in turn.
     */
    suspend fun disableOtherOverlays(context: Context, installed: List<OverlayItem>): ShellResult {
        val enabledItems = installed.filter { it.isEnabled }
        if (enabledItems.isEmpty()) {
            return ShellResult(success = true)
        }

        var lastFailure: ShellResult? = null
        enabledItems.forEach { item ->
            val command = "cmd overlay disable ${item.packageName}"
            val result = ShellClient.execShellCommand(command, useRoot = true)
            if (!result.success) {
                lastFailure = result
                AppLog.warning("FingerprintOverlay", "Disable fingerprint overlay failed: ${item.packageName}, ${result.message}")
            }
        }

        // Success is judged by a fresh listing rather than by the command results, so a failed
        // command still counts as success if nothing reads enabled afterwards.
        val stillEnabled = loadInstalledOverlays(context).any { it.isEnabled }
        if (!stillEnabled) {
            return ShellResult(success = true)
        }

        // When something stays enabled, the last failed command's result is returned, or a generic
        // failure if every command reported success.
        return lastFailure ?: ShellResult(success = false, message = "系统未确认关闭，可能被版本或权限限制")
    }
}
