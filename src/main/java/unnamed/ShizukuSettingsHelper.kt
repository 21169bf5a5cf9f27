package unnamed

import android.content.Context
import com.alberia.app.ShizukuUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The hub through which pages, tiles and tools run privileged commands. Every call goes to
 * [ShizukuUtils], which routes it by the chosen activation method (Shizuku's CommandService or
 * wireless debugging). The suspend members run the command on the IO dispatcher.
 */
object ShizukuSettingsHelper {

    @JvmField
    val instance: ShizukuSettingsHelper = this

    private const val EXIT_MARKER = "__EXIT_CODE__="

    /** Called once from Application.onCreate. */
    @JvmStatic
    fun init(context: Context) = ShizukuUtils.initialize(context)

    /** True when a privileged channel (Shizuku service or wireless debugging) is connected. */
    @JvmStatic
    fun isShizukuAvailable(): Boolean = ShizukuUtils.isShizukuReady()

    fun isPrivilegedAvailable(): Boolean = ShizukuUtils.isActivationReady()

    /** Runs a privileged job (a tile's or a toggle's apply step) on the IO dispatcher. */
    @JvmStatic
    suspend fun <T> runHandler(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    /** Runs the command and reports whether it exited with 0. */
    suspend fun runCommand(command: String): Boolean = withContext(Dispatchers.IO) {
        ShizukuUtils.executeShellCommand(command)
    }

    /**
     * Runs the command once and returns its exit code and output. With requireGranted, nothing is
     * run while no privileged channel is connected.
     */
    suspend fun execShellCommand(command: String, requireGranted: Boolean = true): CommandResult =
        withContext(Dispatchers.IO) {
            if (requireGranted && !isShizukuAvailable()) {
                return@withContext CommandResult(false, message = "Shizuku 服务未连接或未授权")
            }
            // The exit code travels in the output, so one run gives both on either channel.
            val raw = ShizukuUtils.runCommand("$command; echo $EXIT_MARKER\$?")
                ?: return@withContext CommandResult(false, message = "命令执行失败")
            val markerAt = raw.lastIndexOf(EXIT_MARKER)
            val exitCode = if (markerAt < 0) -1
                else raw.substring(markerAt + EXIT_MARKER.length).trim().toIntOrNull() ?: -1
            val output = if (markerAt < 0) raw else raw.substring(0, markerAt)
            CommandResult(
                success = exitCode == 0,
                exitCode = exitCode,
                output = output.trimEnd(),
                message = if (exitCode == 0) null else "命令执行失败（exitCode=$exitCode）"
            )
        }

    /** The command's output, or null when it failed. */
    suspend fun execShellOutput(command: String, requireGranted: Boolean = true): String? {
        val result = execShellCommand(command, requireGranted)
        return if (result.success) result.output else null
    }

    /** Raw value of `settings get`, or null when the read failed. An unset key reads "null". */
    suspend fun readSetting(namespace: SettingsNamespace, key: String): String? =
        execShellOutput("settings get ${namespace.namespace} $key")?.trim()

    suspend fun putSetting(namespace: SettingsNamespace, key: String, value: String): Boolean =
        writeSetting(namespace, key, value).success

    suspend fun writeSetting(namespace: SettingsNamespace, key: String, value: String): CommandResult =
        execShellCommand("settings put ${namespace.namespace} $key $value")

    suspend fun getScreenOffTimeout(): Long? = withContext(Dispatchers.IO) {
        ShizukuUtils.getScreenOffTimeout()
    }

    suspend fun getScreenOffTimeout(defaultValue: Long): Long = getScreenOffTimeout() ?: defaultValue

    /** useShizuku: read the value back through the privileged shell and compare. */
    suspend fun setScreenOffTimeout(timeoutMillis: Long, useShizuku: Boolean = true): Boolean =
        withContext(Dispatchers.IO) { ShizukuUtils.setScreenOffTimeout(timeoutMillis, useShizuku) }

    suspend fun getStayOnWhilePluggedIn(defaultValue: Int): Int =
        readSetting(SettingsNamespace.GLOBAL, "stay_on_while_plugged_in")?.toIntOrNull() ?: defaultValue

    suspend fun getUltraDarkMode(): Boolean = withContext(Dispatchers.IO) { ShizukuUtils.readUltraDarkModeState() }

    suspend fun setUltraDarkMode(enabled: Boolean): Boolean =
        withContext(Dispatchers.IO) { ShizukuUtils.setUltraDarkMode(enabled) }

    suspend fun getReadingModeState(): Boolean = withContext(Dispatchers.IO) { ShizukuUtils.readReadingModeState() }

    suspend fun setReadingMode(context: Context, enable: Boolean): Boolean =
        withContext(Dispatchers.IO) { ShizukuUtils.setReadingMode(context, enable) }

    suspend fun setDesktopAssistant(context: Context, enable: Boolean): Boolean =
        withContext(Dispatchers.IO) { ShizukuUtils.toggleDesktopAssistant(context, enable) }

    suspend fun setHighRefreshRate(context: Context, enable: Boolean): Boolean =
        withContext(Dispatchers.IO) { ShizukuUtils.toggleHighRefresh(context, enable) }

    suspend fun setUnlockLayout(context: Context, enable: Boolean): Boolean =
        withContext(Dispatchers.IO) { ShizukuUtils.toggleUnlockLayout(context, enable) }

    suspend fun setPhoneNameVerify(enabled: Boolean): Boolean =
        withContext(Dispatchers.IO) { ShizukuUtils.setPhoneNameVerify(enabled) }

    suspend fun getPhoneNameVerifyStatus(): Boolean? =
        withContext(Dispatchers.IO) { ShizukuUtils.getPhoneNameVerifyStatus() }

    suspend fun getSystemUpdateNetworkState(): Boolean? =
        withContext(Dispatchers.IO) { ShizukuUtils.getSystemUpdateNetworkStatus() }

    suspend fun setSystemUpdateNetwork(enabled: Boolean): Boolean =
        withContext(Dispatchers.IO) { ShizukuUtils.setSystemUpdateNetworkEnabled(enabled) }

    suspend fun getSupportIndicatorEntryMenu(): String? =
        withContext(Dispatchers.IO) { ShizukuUtils.getSupportIndicatorEntryMenu() }

    /** Battery wizard: report charging over USB (usb=1, status=2) or not charging (usb=0, status=4). */
    suspend fun applyBooleanCommand(charging: Boolean): Boolean =
        if (charging) {
            runCommand("dumpsys battery set usb 1") && runCommand("dumpsys battery set status 2")
        } else {
            runCommand("dumpsys battery set usb 0") && runCommand("dumpsys battery set status 4")
        }

    suspend fun setChain3Enabled(enabled: Boolean): CommandResult =
        execShellCommand("cmd connectivity set-chain3-enabled $enabled")

    suspend fun disableChain3(): CommandResult = setChain3Enabled(false)

    suspend fun setPackageNetworkingEnabled(packageName: String, enableNetworking: Boolean): CommandResult =
        execShellCommand("cmd connectivity set-package-networking-enabled $enableNetworking $packageName")

    suspend fun applyPackageNetworking(packageName: String, enableNetworking: Boolean): Boolean =
        setPackageNetworkingEnabled(packageName, enableNetworking).success

    suspend fun setAppFrozen(packageName: String, mode: SuspendMode): CommandResult =
        execShellCommand("pm ${mode.command} $packageName")
}
