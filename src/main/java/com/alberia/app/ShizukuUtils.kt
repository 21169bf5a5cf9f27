/*
 * Runs shell commands that read and write Android settings and package state, through either a
 * Shizuku command service or a wireless-debugging connection, and wraps them in feature toggles.
 * Each command picks its route from the user's preferred activation method, which is read through
 * the application context stored by initialize. Until that context is set, the AUTO route applies:
 * Shizuku first, wireless debugging second. Output-returning calls go through runCommand or
 * executeShellCommandWithOutput, while success-only calls go through runCommandWithExitCode and
 * compare the exit code to zero. The toggle methods save the prior setting in preferences before
 * writing and restore it, or fall back to a fixed value, when switched off.
 */
package com.alberia.app

import android.content.Context
import unnamed.WirelessDebuggingManager
import com.alberia.app.common.LogUtils
import com.alberia.app.permission.ShizukuPermissionManager
import com.alberia.app.permission.ShizukuServiceManager
import com.alberia.app.utils.ToastUtils

/**
 * A singleton whose shared state is appContext plus the two manager instances. Calls that take the
 * wireless route block the calling thread through runBlocking until the command finishes.
 */
object ShizukuUtils {

    /** Seconds ShizukuServiceManager waits after onServiceConnected before it reports CONNECTED. */
    const val COMMAND_TIMEOUT = 3

    /** Seconds after which a bind still CONNECTING is logged as timed out. */
    const val CONNECTION_TIMEOUT = 30

    /**
     * Set only by initialize and forceFullInitialize, always to the application context. The
     * command methods read the preferred method from it and fall back to AUTO while it is still
     * null.
     */
    private var appContext: Context? = null
    /**
     * Shared instance from getInstance, used here to refresh the Shizuku permission status and to
     * ask the user for permission.
     */
    private val permissionManager = ShizukuPermissionManager.getInstance()
    /**
     * Supplies the Shizuku command service and the connection state that the readiness checks and
     * the AUTO route consult.
     */
    private val serviceManager = ShizukuServiceManager.getInstance()

    /**
     * Turns raw settings output into a value or null: it trims, then maps empty text and the
     * literal "null" (any case) to null. For example, " 60\n" gives "60" and "NULL" gives null. A
     * key that `settings get` reports as unset therefore becomes null, and on restore it turns
     * into a delete.
     */
    private fun normalizeOrNull(v: String?): String? =
        v?.trim()
            ?.takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }

    /**
     * Returns the command's output through the Shizuku service. It returns null when no service is
     * bound or the call throws. No exit code is checked here, so any output the service returns
     * reaches callers as a result.
     */
    private fun runShizukuCommandWithOutput(command: String): String? {
        val commandService = serviceManager.getCommandService() ?: return null
        return try {
            val output = commandService.runCommandWithOutput(command)
            LogUtils.d("ShizukuUtils", "Command output via Shizuku: $output")
            output
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error running command via Shizuku: $command", e)
            null
        }
    }

    // Retries only when the first wireless call throws; a non-zero exit code yields null.
    private fun runWirelessCommandWithOutput(command: String): String? {
        return try {
            // runBlocking parks the calling thread until the wireless call on Dispatchers.IO
            // finishes, then the (output, exitCode) pair is destructured.
            val (output, exitCode) = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                WirelessDebuggingManager.runWirelessCommandWithStatus(command)
            }
            // A non-zero exit discards the output. runCommand callers therefore see null both for
            // a command that ran and failed and for a connection failure.
            if (exitCode == 0) output else null
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error running command via wireless debugging: $command", e)
            // The retry variant runs only after the first call threw. Its own exception is logged
            // and turned into null rather than thrown.
            try {
                val (output, exitCode) = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                    WirelessDebuggingManager.runWirelessCommandRetryWithStatus(command)
                }
                if (exitCode == 0) output else null
            } catch (e2: Exception) {
                LogUtils.e("ShizukuUtils", "Retry failed via wireless debugging: $command", e2)
                null
            }
        }
    }

    /**
     * Returns a command's exit code on the preferred route, with -1 meaning the command could not
     * be run. executeShellCommand and the toggle methods compare this result to zero.
     */
    private fun runCommandWithExitCode(command: String): Int {
        val method = appContext?.let { ActivationPreference.getPreferredMethod(it) } ?: ActivationPreference.Method.AUTO
        return when (method) {
            ActivationPreference.Method.SHIZUKU -> {
                // Under the SHIZUKU preference there is no wireless fallback: an unbound service
                // gives -1 at once.
                val commandService = serviceManager.getCommandService() ?: return -1
                try {
                    commandService.runCommand(command)
                } catch (e: Exception) {
                    LogUtils.e("ShizukuUtils", "Error running command with exit via Shizuku: $command", e)
                    -1
                }
            }
            // An exception from the wireless call becomes -1. Any other failure is whatever
            // non-zero code the wireless manager returns.
            ActivationPreference.Method.WIRELESS_DEBUG -> {
                try {
                    kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                        WirelessDebuggingManager.runWirelessCommandExitCode(command)
                    }
                } catch (e: Exception) {
                    LogUtils.e("ShizukuUtils", "Error running command with exit via wireless: $command", e)
                    -1
                }
            }
            // AUTO tries Shizuku first. If the Shizuku call throws, it uses the retry variant; if
            // no service is bound, it uses the fallback variant. Neither wireless call sits inside
            // a try here, so their exceptions leave this method and reach the caller.
            ActivationPreference.Method.AUTO -> {
                val commandService = serviceManager.getCommandService()
                if (commandService != null) {
                    try {
                        commandService.runCommand(command)
                    } catch (e: Exception) {
                        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                            WirelessDebuggingManager.runWirelessCommandExitCodeRetry(command)
                        }
                    }
                } else {
                    kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) {
                        WirelessDebuggingManager.runWirelessCommandExitCodeFallback(command)
                    }
                }
            }
        }
    }

    /**
     * Snapshot of the four refresh-rate settings as raw strings. A null field stands for an unset
     * key, and applyDisplayConfig deletes that key instead of writing a value.
     */
    data class DisplayConfig(
        val oplus: String?,
        val peak: String?,
        val min: String?,
        val user: String?,
    )

    /**
     * Writes the fixed high-refresh values to the four settings in order. It returns true only if
     * every write exits with zero. A failed command is logged but does not stop the later ones, so
     * a partial write is possible; toggleHighRefresh answers that by replaying the saved config.
     */
    fun applyRefreshRateSettings(): Boolean {
        var allSuccess = true
        val commands = listOf(
            "settings put secure oplus_customize_screen_refresh_rate 0",
            "settings put system peak_refresh_rate 1",
            "settings put system min_refresh_rate 1",
            "settings put system user_refresh_rate 1"
        )
        for (cmd in commands) {
            val ok = executeShellCommand(cmd)
            if (!ok) {
                LogUtils.w("ShizukuUtils", "执行命令失败: $cmd")
                allSuccess = false
            }
        }
        return allSuccess
    }

    /**
     * Runs a shell script at a fixed path on shared storage and returns a (success, message) pair.
     * runCommand returns only text, so the exit status has to be printed into the output and
     * parsed back out.
     */
    fun activateScene(): Pair<Boolean, String> {
        return try {
            LogUtils.i("ShizukuUtils", "Activating Scene")
            val command = "sh /storage/emulated/0/Android/data/com.omarea.vtools/up.sh"

            LogUtils.d("ShizukuUtils", "Executing Scene activation command: $command")

            // The escaped dollar keeps Kotlin from interpolating, so the shell receives a literal
            // $? and prints the script's exit status after its output.
            val output = runCommand("$command; echo \"exit_code=\$?\"")
            // The last marker is used, so any earlier "exit_code=" text from the script stays in
            // the message. Example: output "ok\nexit_code=0" gives marker 3, result "ok" and
            // exitCode 0. Output with no marker, or null output, gives exitCode -1, which counts
            // as failure.
            val marker = output?.lastIndexOf("exit_code=") ?: -1
            val result = if (marker >= 0) output?.substring(0, marker)?.trim() else output
            val exitCode = if (marker >= 0) output?.substring(marker + "exit_code=".length)?.trim()?.toIntOrNull() ?: -1 else -1

            LogUtils.d("ShizukuUtils", "Scene activation result: exitCode=$exitCode, output=$result")

            val success = exitCode == 0
            // Non-blank script output is returned as the message in both outcomes. The fixed
            // localized text is used only when the script printed nothing.
            if (success) {
                LogUtils.i("ShizukuUtils", "Scene activated successfully")
                success to (if (result.isNullOrBlank()) "Scene激活成功" else result)
            } else {
                LogUtils.w("ShizukuUtils", "Failed to activate Scene: exitCode=$exitCode, output=$result")
                success to (if (result.isNullOrBlank()) "Scene激活失败" else result)
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error activating Scene", e)
            false to "Scene激活出错: ${e.message}"
        }
    }

    /**
     * Blocks or unblocks network use by the system update package. Blocking first tries to disable
     * the package for user 0. Only when that exits non-zero does it revoke four network
     * permissions one by one.
     */
    fun blockSystemUpdateNetwork(isAirplaneMode: Boolean): Boolean {
        return try {
            val systemUpdatePackage = "com.oplus.ota"

            LogUtils.i("ShizukuUtils", "Using system update package: $systemUpdatePackage")

            if (isAirplaneMode) {
                val disableAppCommand = "pm disable-user --user 0 $systemUpdatePackage"
                LogUtils.i("ShizukuUtils", "Disabling system update app: $disableAppCommand")
                val result = runCommandWithExitCode(disableAppCommand)
                LogUtils.d("ShizukuUtils", "Disable result: $result")

                if (result == 0) {
                    LogUtils.i("ShizukuUtils", "Successfully disabled system update app")
                    true
                } else {
                    LogUtils.i("ShizukuUtils", "App disable failed, trying to revoke network permissions")

                    // Revokes use the same route choice as every other exit-code command. A -1
                    // from an unavailable route counts as failure like any other non-zero code.
                    val revokeCommands = listOf(
                        "pm revoke $systemUpdatePackage android.permission.INTERNET",
                        "pm revoke $systemUpdatePackage android.permission.ACCESS_NETWORK_STATE",
                        "pm revoke $systemUpdatePackage android.permission.ACCESS_WIFI_STATE",
                        "pm revoke $systemUpdatePackage android.permission.CHANGE_WIFI_STATE"
                    )

                    // Counts revokes that exited with zero. A single success is enough for the
                    // whole call to return true, for example 1 of 4.
                    var success = 0
                    revokeCommands.forEach { command ->
                        LogUtils.i("ShizukuUtils", "Executing revoke command: $command")
                        val cmdResult = runCommandWithExitCode(command)
                        LogUtils.d("ShizukuUtils", "Revoke result: $cmdResult")
                        if (cmdResult == 0) success++
                    }

                    if (success > 0) {
                        LogUtils.i("ShizukuUtils", "Successfully revoked $success network permissions")
                        true
                    } else {
                        LogUtils.w("ShizukuUtils", "Failed to revoke network permissions")
                        false
                    }
                }
            } else {
                // The unblock path re-enables the package and grants the network permissions back.
                // It returns false on any non-zero exit code of the enable, including -1.
                val enableCommand = "pm enable $systemUpdatePackage"
                LogUtils.i("ShizukuUtils", "Enabling system update app: $enableCommand")
                val result = runCommandWithExitCode(enableCommand)
                LogUtils.d("ShizukuUtils", "Enable result: $result")

                // The grants run after the enable whatever its result was. Their exit codes are
                // only logged and never affect the return value.
                listOf("INTERNET", "ACCESS_NETWORK_STATE", "ACCESS_WIFI_STATE", "CHANGE_WIFI_STATE").forEach { perm ->
                    val grantResult = runCommandWithExitCode("pm grant $systemUpdatePackage android.permission.$perm")
                    LogUtils.d("ShizukuUtils", "Grant result for $perm: $grantResult")
                }

                if (result == 0) {
                    LogUtils.i("ShizukuUtils", "Successfully enabled system update app")
                    true
                } else {
                    LogUtils.w("ShizukuUtils", "Failed to enable system update app")
                    false
                }
            }
        } catch (e: Exception) {
            // Exceptions from any command end up here as false, including those that leave
            // runCommandWithExitCode on its AUTO wireless path.
            LogUtils.e("ShizukuUtils", "Error controlling system update", e)
            false
        }
    }

    /**
     * A null value deletes the key and a non-null value writes it. This lets a saved null restore
     * a setting that was originally unset. Returns executeShellCommand's zero-exit result.
     */
    fun putOrDeleteSetting(namespace: String, key: String, value: String?): Boolean {
        return if (value == null) {
            executeShellCommand("settings delete $namespace $key")
        } else {
            executeShellCommand("settings put $namespace $key $value")
        }
    }

    /**
     * Trims the name and rejects blank input. It then writes the name to three settings keys, each
     * wrapped in double quotes, and returns true only if all three writes exit with zero. A failed
     * write does not stop the others.
     */
    fun changeDeviceName(newName: String): Boolean {
        val trimmed = newName.trim()
        if (trimmed.isEmpty()) {
            LogUtils.w("ShizukuUtils", "Device name is blank, skip updating")
            return false
        }

        return try {
            LogUtils.i("ShizukuUtils", "Changing device name to: $trimmed")

            // Escape characters that are special inside a double-quoted shell string
            val escapedName = trimmed
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("$", "\\$")
                .replace("`", "\\`")

            // Backslashes were escaped first, so the backslashes added later for quotes, dollars
            // and backticks are not doubled again. Example: the name a$b"c is sent inside the
            // quotes as a\$b\"c.
            val commands = listOf(
                "settings put global revise_device_name \"$escapedName\"",
                "settings put secure device_tether_name \"$escapedName\"",
                "settings put secure bluetooth_name \"$escapedName\""
            )

            var allSuccess = true
            commands.forEach { command ->
                val exitCode = runCommandWithExitCode(command)
                if (exitCode == 0) {
                    LogUtils.d("ShizukuUtils", "Command success: $command")
                } else {
                    LogUtils.w("ShizukuUtils", "Command failed (code=$exitCode): $command")
                    allSuccess = false
                }
            }

            if (allSuccess) {
                LogUtils.i("ShizukuUtils", "Device name changed successfully to: $trimmed")
            } else {
                LogUtils.w("ShizukuUtils", "Device name change partially failed for: $trimmed")
            }

            allSuccess
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error changing device name: $trimmed", e)
            false
        }
    }

    /**
     * Runs onGranted when either route is connected. Otherwise it only asks for Shizuku
     * permission; this method does not call onGranted afterward.
     */
    fun checkActivationPermission(context: Context, onGranted: () -> Unit) {
        if (isActivationReady()) {
            onGranted.invoke()
        } else {
            permissionManager.requestPermission(context)
        }
    }

    /**
     * Calls checkPermissionStatus before reading the state value, then takes one of three paths.
     * If Shizuku is ready it runs onGranted; if user authorization is needed it requests it; in
     * any other state it does nothing.
     */
    fun checkShizukuPermission(context: Context, onGranted: () -> Unit) {
        permissionManager.checkPermissionStatus(context)
        val permissionState = permissionManager.getPermissionState().value

        if (permissionState.isShizukuReady()) {
            onGranted.invoke()
        } else if (permissionState.needsUserAuthorization) {
            permissionManager.requestPermission(context)
        }
    }

    /**
     * Applies each field through putOrDeleteSetting and ANDs the results. Each call is stored in
     * its own val before the AND, so a false result does not short-circuit the remaining settings.
     */
    fun applyDisplayConfig(config: DisplayConfig): Boolean {
        var allSuccess = true

        val oplusOk = putOrDeleteSetting("secure", "oplus_customize_screen_refresh_rate", config.oplus)
        allSuccess = allSuccess && oplusOk

        val peakOk = putOrDeleteSetting("system", "peak_refresh_rate", config.peak)
        allSuccess = allSuccess && peakOk

        val minOk = putOrDeleteSetting("system", "min_refresh_rate", config.min)
        allSuccess = allSuccess && minOk

        val userOk = putOrDeleteSetting("system", "user_refresh_rate", config.user)
        allSuccess = allSuccess && userOk

        return allSuccess
    }

    /**
     * Runs action at once if any route is connected. Otherwise the preferred method decides what
     * happens. SHIZUKU asks for permission. WIRELESS_DEBUG runs fallback, or shows a
     * permission-error toast when fallback is null. AUTO asks for permission only when the Shizuku
     * service reports connected.
     */
    fun executeOrRequestPermission(
        context: Context,
        action: () -> Unit,
        fallback: (() -> Unit)? = null
    ) {
        if (isActivationReady()) {
            action.invoke()
            return
        }

        val method = ActivationPreference.getPreferredMethod(context)
        when (method) {
            ActivationPreference.Method.SHIZUKU -> {
                permissionManager.requestPermission(context)
            }
            ActivationPreference.Method.WIRELESS_DEBUG -> {
                (fallback ?: { ToastUtils.showPermissionError(context, "激活方式") }).invoke()
            }
            ActivationPreference.Method.AUTO -> {
                if (serviceManager.isServiceConnected()) {
                    permissionManager.requestPermission(context)
                } else {
                    (fallback ?: { ToastUtils.showPermissionError(context, "激活方式") }).invoke()
                }
            }
        }
    }

    /**
     * Maps runCommandWithExitCode to a Boolean that is true only for exit code 0. Only the
     * wireless branch catches here. Under AUTO, exceptions thrown by the wireless calls inside
     * runCommandWithExitCode reach the caller.
     */
    fun executeShellCommand(command: String): Boolean {
        val method = appContext?.let { ActivationPreference.getPreferredMethod(it) }
            ?: ActivationPreference.Method.AUTO
        return when (method) {
            ActivationPreference.Method.SHIZUKU -> runCommandWithExitCode(command) == 0
            ActivationPreference.Method.WIRELESS_DEBUG -> {
                try {
                    runCommandWithExitCode(command) == 0
                } catch (e: Exception) {
                    LogUtils.e("ShizukuUtils", "Error executing shell command via wireless debugging: $command", e)
                    false
                }
            }
            ActivationPreference.Method.AUTO -> runCommandWithExitCode(command) == 0
        }
    }

    /**
     * Works like runCommand but never returns null: when every tried route fails, the result is an
     * empty string. Callers therefore cannot tell a failed command from empty output. AUTO uses
     * wireless only when Shizuku returned null.
     */
    fun executeShellCommandWithOutput(command: String): String {
        val method = appContext?.let { ActivationPreference.getPreferredMethod(it) }
            ?: ActivationPreference.Method.AUTO
        return when (method) {
            ActivationPreference.Method.SHIZUKU -> runShizukuCommandWithOutput(command) ?: ""
            ActivationPreference.Method.WIRELESS_DEBUG -> runWirelessCommandWithOutput(command) ?: ""
            ActivationPreference.Method.AUTO -> {
                val shizukuResult = runShizukuCommandWithOutput(command)
                shizukuResult ?: runWirelessCommandWithOutput(command) ?: ""
            }
        }
    }

    /**
     * Stores the application context and refreshes permission status with true. It then
     * initializes the wireless manager with false. Unlike initialize, it does not call initialize
     * on the permission or service manager.
     */
    fun forceFullInitialize(context: Context) {
        appContext = context.applicationContext
        permissionManager.checkPermissionStatus(context, true)
        WirelessDebuggingManager.initialize(context, false)
    }

    /**
     * Greps the package dump for lines containing "suspended" and returns true only if
     * "suspended=true" appears. A null result from runCommand gives false, not null; null comes
     * back only when an exception is caught.
     */
    fun getAppSuspendedStatus(packageName: String): Boolean? {
        return try {
            val command = "dumpsys package $packageName | grep suspended"
            LogUtils.i("ShizukuUtils", "Getting app suspended status: $command")
            val result = runCommand(command)

            LogUtils.d("ShizukuUtils", "Suspended status output: $result")

            result?.contains("suspended=true") == true
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error getting app suspended status: $packageName", e)
            null
        }
    }

    /**
     * Describes the connected routes as display text. When both are connected, the text names
     * Shizuku, matching the order in which the AUTO route tries them. The preferred method is not
     * consulted.
     */
    fun getCurrentActivationMethod(): String {
        val shizukuReady = serviceManager.isServiceConnected()
        val wirelessReady = WirelessDebuggingManager.isConnected()

        return when {
            shizukuReady && wirelessReady -> "Shizuku + 无线调试（使用 Shizuku）"
            shizukuReady -> "Shizuku"
            wirelessReady -> "无线调试"
            else -> "未激活"
        }
    }

    /**
     * Uses the same two readiness checks, worded by preferred method. SHIZUKU and WIRELESS_DEBUG
     * report only their own route's state, while AUTO lists whichever routes are connected.
     */
    fun getCurrentActivationMethodWithPreference(context: Context): String {
        val method = ActivationPreference.getPreferredMethod(context)
        val shizukuReady = serviceManager.isServiceConnected()
        val wirelessReady = WirelessDebuggingManager.isConnected()

        return when (method) {
            ActivationPreference.Method.SHIZUKU -> if (shizukuReady) "Shizuku（用户偏好）" else "Shizuku（未就绪）"
            ActivationPreference.Method.WIRELESS_DEBUG -> if (wirelessReady) "无线调试（用户偏好）" else "无线调试（未连接）"
            ActivationPreference.Method.AUTO -> when {
                shizukuReady && wirelessReady -> "Shizuku + 无线调试（自动：使用 Shizuku）"
                shizukuReady -> "Shizuku（自动）"
                wirelessReady -> "无线调试（自动）"
                else -> "未激活"
            }
        }
    }

    /**
     * Reads the four refresh-rate keys through runCommand and normalizes each one. A key that is
     * unset, unreadable or blank becomes null. The result is saved before high refresh is enabled
     * and replayed by applyDisplayConfig on disable.
     */
    fun getCurrentDisplayConfig(): DisplayConfig? {
        return try {
            val oplus = normalizeOrNull(runCommand("settings get secure oplus_customize_screen_refresh_rate"))
            val peak = normalizeOrNull(runCommand("settings get system peak_refresh_rate"))
            val min = normalizeOrNull(runCommand("settings get system min_refresh_rate"))
            val user = normalizeOrNull(runCommand("settings get system user_refresh_rate"))
            DisplayConfig(oplus = oplus, peak = peak, min = min, user = user)
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading current display config", e)
            null
        }
    }

    /**
     * Accepts "true"/"1" and "false"/"0" after trimming. Any other text gives null, including the
     * "null" printed for an unset key and a null command result.
     */
    fun getPhoneNameVerifyStatus(): Boolean? {
        return try {
            val command = "settings get global phone_name_verify_switch"
            LogUtils.i("ShizukuUtils", "Getting phone name verify status: $command")
            val result = runCommand(command)

            LogUtils.d("ShizukuUtils", "Phone name verify status output: $result")

            when (result?.trim()) {
                "true", "1" -> true
                "false", "0" -> false
                else -> null
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error getting phone name verify status", e)
            null
        }
    }

    /**
     * Requires a connected route first. A failed command comes back from
     * executeShellCommandWithOutput as "", which takes the blank branch. Example: "60000\n" trims
     * to 60000 ms, while "null" or "abc" gives null.
     */
    fun getScreenOffTimeout(): Long? {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready for reading screen_off_timeout")
            return null
        }
        return try {
            LogUtils.d("ShizukuUtils", "Reading screen_off_timeout")
            val output = executeShellCommandWithOutput("settings get system screen_off_timeout")

            if (output.isNullOrBlank() || output.trim() == "null") {
                LogUtils.w("ShizukuUtils", "screen_off_timeout is null or empty")
                null
            } else {
                val timeout = output.trim().toLongOrNull()
                if (timeout == null) {
                    LogUtils.w("ShizukuUtils", "Invalid screen_off_timeout value: $output")
                    null
                } else {
                    LogUtils.d("ShizukuUtils", "Current screen_off_timeout: ${timeout}ms")
                    timeout
                }
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading screen_off_timeout", e)
            null
        }
    }

    /**
     * Returns the trimmed setting text. It returns null when no route is connected, the command
     * failed, or the key is unset ("null"). toggleDesktopAssistant saves this value as the
     * original before overwriting it.
     */
    fun getSupportIndicatorEntryMenu(): String? {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready for reading supportIndicatorEntryMenu")
            return null
        }
        return try {
            LogUtils.d("ShizukuUtils", "Reading supportIndicatorEntryMenu")
            val output = executeShellCommandWithOutput("settings get global supportIndicatorEntryMenu")

            if (output.isNullOrBlank() || output.trim() == "null") {
                LogUtils.w("ShizukuUtils", "supportIndicatorEntryMenu is null or empty")
                null
            } else {
                val value = output.trim()
                LogUtils.d("ShizukuUtils", "Current supportIndicatorEntryMenu: $value")
                value
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading supportIndicatorEntryMenu", e)
            null
        }
    }

    /**
     * Returns true when the update package is blocked. It is blocked either because it is
     * disabled, or because no granted INTERNET line appears in its dumpsys output.
     */
    fun getSystemUpdateNetworkStatus(): Boolean? {
        return try {
            val systemUpdatePackage = "com.oplus.ota"

            LogUtils.i("ShizukuUtils", "Using system update package: $systemUpdatePackage")

            // When grep finds no matching line it exits with 1, which the wireless route turns
            // into null. Null or unrelated output falls through to the permission check.
            val checkDisabledCommand = "pm list packages -d | grep $systemUpdatePackage"
            LogUtils.i("ShizukuUtils", "Checking if system update app is disabled: $checkDisabledCommand")
            val disabledResult = runCommand(checkDisabledCommand)

            LogUtils.d("ShizukuUtils", "Disabled packages check: $disabledResult")

            if (!disabledResult.isNullOrEmpty() && disabledResult.contains(systemUpdatePackage)) {
                LogUtils.i("ShizukuUtils", "System update app is disabled")
                return true
            }

            // A grep match means INTERNET is granted. No match, a failed command, or a null result
            // all make isBlocked true.
            val checkPermissionCommand = "dumpsys package $systemUpdatePackage | grep 'android.permission.INTERNET: granted=true'"
            LogUtils.i("ShizukuUtils", "Checking internet permission: $checkPermissionCommand")
            val result = runCommand(checkPermissionCommand)

            LogUtils.d("ShizukuUtils", "Permission check output: $result")

            val isBlocked = result.isNullOrEmpty()
            val hasInternetPermission = !isBlocked
            val permissionStatus = if (isBlocked) "blocked" else "allowed"

            LogUtils.i("ShizukuUtils", "System update network status: $permissionStatus (has internet permission: $hasInternetPermission)")
            isBlocked
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error getting system update network status", e)
            null
        }
    }

    /**
     * Same pattern as getSupportIndicatorEntryMenu, applied to the useOldLayout global key.
     * toggleUnlockLayout saves this value before writing "1".
     */
    fun getUseOldLayout(): String? {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready for reading useOldLayout")
            return null
        }
        return try {
            LogUtils.d("ShizukuUtils", "Reading useOldLayout")
            val output = executeShellCommandWithOutput("settings get global useOldLayout")

            if (output.isNullOrBlank() || output.trim() == "null") {
                LogUtils.w("ShizukuUtils", "useOldLayout is null or empty")
                null
            } else {
                val value = output.trim()
                LogUtils.d("ShizukuUtils", "Current useOldLayout: $value")
                value
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading useOldLayout", e)
            null
        }
    }

    /**
     * Refreshes permission status with true and reports whether the service is bound at that
     * moment. It does not set appContext, so commands keep using AUTO if initialize has not run.
     */
    fun initServiceSilently(context: Context): Boolean {
        permissionManager.checkPermissionStatus(context, true)
        return serviceManager.isServiceConnected()
    }

    /**
     * Stores the application context, then initializes the permission manager, the service manager
     * and the wireless manager, in that order. Until this or forceFullInitialize runs, appContext
     * is null and every command uses the AUTO route.
     */
    fun initialize(context: Context) {
        appContext = context.applicationContext
        permissionManager.initialize(context)
        serviceManager.initialize(context)
        WirelessDebuggingManager.initialize(context, true)
    }

    /**
     * True when either route is connected. It does not check which route the preferred method
     * names.
     */
    fun isActivationReady(): Boolean = serviceManager.isServiceConnected() || WirelessDebuggingManager.isConnected()

    /**
     * Queries the package manager directly, not through a shell command, so no route is needed.
     * Only NameNotFoundException maps to false.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Treats values at or above Int.MAX_VALUE (2147483647 ms) as never timing out. Example:
     * 2147483647 gives true, 600000 gives false and null gives false.
     */
    fun isNeverTimeout(timeout: Long?): Boolean {
        return timeout != null && timeout >= Int.MAX_VALUE
    }

    /**
     * Reports the Shizuku service binding alone and ignores wireless debugging.
     */
    fun isServiceConnected(): Boolean = serviceManager.isServiceConnected()

    /**
     * The same test as isActivationReady: true when either the Shizuku service or wireless
     * debugging is connected. The getters and setters below use it as their guard.
     */
    fun isShizukuReady(): Boolean = serviceManager.isServiceConnected() || WirelessDebuggingManager.isConnected()

    /**
     * Only the exact trimmed text "1" counts as on. An unset key, a failed command (empty output)
     * or a route that is not ready all read as false.
     */
    fun readReadingModeState(): Boolean {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }
        return try {
            LogUtils.i("ShizukuUtils", "Reading reading mode state")
            val command = "settings get secure accessibility_display_daltonizer_enabled"
            val output = executeShellCommandWithOutput(command)
            val value = output.trim()
            val isEnabled = value == "1"
            LogUtils.d("ShizukuUtils", "Reading mode state: $isEnabled")
            isEnabled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading reading mode state", e)
            false
        }
    }

    /**
     * Returns true only when chain3 is not reported enabled and the update package's networking is
     * reported allowed. Unlike the other readers it throws: a null command result becomes an
     * IllegalStateException, and the catch logs and rethrows, so callers must handle failure.
     */
    suspend fun readSystemUpdateNetworkState(): Boolean {
        return try {
            LogUtils.d("ShizukuUtils", "Reading system update network state")
            val chain3Command = "cmd connectivity get-chain3-enabled"
            val chain3Result = runCommand(chain3Command)
            if (chain3Result == null) {
                LogUtils.w("ShizukuUtils", "Failed to read chain3 state, command returned null")
                throw IllegalStateException("Cannot read chain3 state - command execution failed")
            }
            // Substring checks accept several output forms; for example, output containing "true"
            // and the bare text "1" both count as enabled.
            val chain3Enabled = chain3Result.contains("enabled") || chain3Result.contains("true") || chain3Result.trim() == "1"
            LogUtils.d("ShizukuUtils", "Chain3 enabled: $chain3Enabled (output: $chain3Result)")
            val packageCommand = "cmd connectivity get-package-networking-enabled com.oplus.ota"
            val packageResult = runCommand(packageCommand)
            if (packageResult == null) {
                LogUtils.w("ShizukuUtils", "Failed to read package networking state, command returned null")
                throw IllegalStateException("Cannot read package networking state - command execution failed")
            }
            val packageEnabled = packageResult.contains("allow") || packageResult.contains("true")
            LogUtils.d("ShizukuUtils", "Package networking enabled: $packageEnabled (output: $packageResult)")
            val finalState = !chain3Enabled && packageEnabled
            LogUtils.d("ShizukuUtils", "System update network final state: $finalState (chain3=$chain3Enabled, package=$packageEnabled)")
            finalState
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading system update network state", e)
            throw e
        }
    }

    /**
     * Same reading rule as readReadingModeState, applied to reduce_bright_colors_activated: only
     * "1" reads as on.
     */
    fun readUltraDarkModeState(): Boolean {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }
        return try {
            LogUtils.i("ShizukuUtils", "Reading ultra dark mode state")
            val command = "settings get secure reduce_bright_colors_activated"
            val output = executeShellCommandWithOutput(command)
            val value = output.trim()
            val isEnabled = value == "1"
            LogUtils.d("ShizukuUtils", "Ultra dark mode state: $isEnabled")
            isEnabled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error reading ultra dark mode state", e)
            false
        }
    }

    /**
     * Returns command output on the preferred route, or null. Under AUTO the command is sent again
     * over wireless whenever the Shizuku attempt yields null, including when that attempt threw.
     */
    fun runCommand(command: String): String? {
        val method = appContext?.let { ActivationPreference.getPreferredMethod(it) }
            ?: ActivationPreference.Method.AUTO
        return when (method) {
            ActivationPreference.Method.SHIZUKU -> runShizukuCommandWithOutput(command)
            ActivationPreference.Method.WIRELESS_DEBUG -> runWirelessCommandWithOutput(command)
            ActivationPreference.Method.AUTO -> {
                val shizukuResult = runShizukuCommandWithOutput(command)
                shizukuResult ?: runWirelessCommandWithOutput(command)
            }
        }
    }

    /**
     * Enabling writes 120 to peak_refresh_rate. Disabling deletes the key instead of restoring an
     * earlier value. Returns true only for exit code 0.
     */
    fun setGlobalRefreshRate(enabled: Boolean): Boolean {
        return try {
            val command = if (enabled) {
                "settings put system peak_refresh_rate 120"
            } else {
                "settings delete system peak_refresh_rate"
            }
            LogUtils.i("ShizukuUtils", "Executing command: $command")
            val result = runCommandWithExitCode(command)
            LogUtils.d("ShizukuUtils", "Command result: $result")
            val success = result == 0
            if (success) {
                LogUtils.i("ShizukuUtils", if (enabled) "全局高刷已开启" else "全局高刷已关闭")
            } else {
                LogUtils.w("ShizukuUtils", "设置全局高刷失败，错误码：$result")
            }
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting global refresh rate", e)
            false
        }
    }

    fun setPhoneNameVerify(enabled: Boolean): Boolean {
        return try {
            // Writes the word true or false, followed by a package:com.android.settings argument.
            // getPhoneNameVerifyStatus accepts these words as well as 1/0 when reading back.
            val command = "settings put global phone_name_verify_switch ${if (enabled) "true" else "false"} package:com.android.settings"
            LogUtils.i("ShizukuUtils", "Executing command: $command")
            val result = runCommandWithExitCode(command)
            LogUtils.d("ShizukuUtils", "Command result: $result")
            val success = result == 0
            if (success) {
                LogUtils.i("ShizukuUtils", if (enabled) "改名联网验证已开启" else "改名联网验证已关闭")
            } else {
                LogUtils.w("ShizukuUtils", "设置改名联网验证失败，错误码：$result")
            }
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting phone name verify", e)
            false
        }
    }

    /**
     * Enabling backs up the two daltonizer settings to the "reading_mode_backup" preferences, then
     * writes 1 and 0. Disabling restores the backup and clears it only when both restores succeed,
     * so a failed restore can be retried with the same values.
     */
    fun setReadingMode(context: Context, enabled: Boolean): Boolean {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }
        return try {
            LogUtils.i("ShizukuUtils", "Setting reading mode: enabled=$enabled")
            if (enabled) {
                // Backup values are stored exactly as read, including "" after a failure or "null"
                // for an unset key. On restore, normalizeOrNull maps both to null, which deletes
                // the key.
                val daltonizerEnabled = executeShellCommandWithOutput("settings get secure accessibility_display_daltonizer_enabled").trim()
                val daltonizer = executeShellCommandWithOutput("settings get secure accessibility_display_daltonizer").trim()
                val prefs = context.getSharedPreferences("reading_mode_backup", Context.MODE_PRIVATE)
                prefs.edit()
                    .putString("accessibility_display_daltonizer_enabled", daltonizerEnabled)
                    .putString("accessibility_display_daltonizer", daltonizer)
                    .apply()
                LogUtils.d("ShizukuUtils", "Backed up reading mode values: daltonizer_enabled=$daltonizerEnabled, daltonizer=$daltonizer")
                val command1 = "settings put secure accessibility_display_daltonizer_enabled 1"
                val command2 = "settings put secure accessibility_display_daltonizer 0"
                val result1 = executeShellCommand(command1)
                val result2 = executeShellCommand(command2)
                val success = result1 && result2
                if (success) {
                    LogUtils.i("ShizukuUtils", "Reading mode enabled successfully")
                } else {
                    LogUtils.w("ShizukuUtils", "Failed to enable reading mode")
                }
                success
            } else {
                val prefs = context.getSharedPreferences("reading_mode_backup", Context.MODE_PRIVATE)
                // Missing backup entries default to "0", so disabling without a prior enable
                // writes 0 to both keys.
                val daltonizerEnabled = prefs.getString("accessibility_display_daltonizer_enabled", "0") ?: "0"
                val daltonizer = prefs.getString("accessibility_display_daltonizer", "0") ?: "0"
                LogUtils.d("ShizukuUtils", "Restoring reading mode values: daltonizer_enabled=$daltonizerEnabled, daltonizer=$daltonizer")
                val result1 = putOrDeleteSetting("secure", "accessibility_display_daltonizer_enabled", normalizeOrNull(daltonizerEnabled))
                val result2 = putOrDeleteSetting("secure", "accessibility_display_daltonizer", normalizeOrNull(daltonizer))
                val success = result1 && result2
                if (success) {
                    LogUtils.i("ShizukuUtils", "Reading mode disabled successfully")
                    prefs.edit().clear().apply()
                } else {
                    LogUtils.w("ShizukuUtils", "Failed to disable reading mode")
                }
                success
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting reading mode", e)
            false
        }
    }

    /**
     * Writes the timeout and, by default, reads it back and requires an exact match. With verify
     * false, a zero exit alone counts as success. Example: writing 30000 and reading back 30000
     * passes; a null read or any other number fails.
     */
    fun setScreenOffTimeout(timeoutMillis: Long, verify: Boolean = true): Boolean {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready for setting screen_off_timeout")
            return false
        }
        return try {
            LogUtils.d("ShizukuUtils", "Setting screen_off_timeout to: ${timeoutMillis}ms, verify: $verify")
            val command = "settings put system screen_off_timeout $timeoutMillis"
            val result = executeShellCommand(command)
            if (!result) {
                LogUtils.w("ShizukuUtils", "Failed to set screen_off_timeout to ${timeoutMillis}ms")
                return false
            }
            if (verify) {
                val verifiedTimeout = getScreenOffTimeout()
                if (verifiedTimeout == null || verifiedTimeout != timeoutMillis) {
                    LogUtils.w("ShizukuUtils", "Verification failed: expected ${timeoutMillis}ms, actual ${verifiedTimeout}ms")
                    return false
                }
                LogUtils.i("ShizukuUtils", "screen_off_timeout set and verified: ${timeoutMillis}ms")
            } else {
                LogUtils.i("ShizukuUtils", "screen_off_timeout set (no verification): ${timeoutMillis}ms")
            }
            true
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting screen_off_timeout to ${timeoutMillis}ms", e)
            false
        }
    }

    /**
     * Inserts the value unquoted into the global-key command. toggleDesktopAssistant passes either
     * "1" or a saved original.
     */
    fun setSupportIndicatorEntryMenu(value: String): Boolean {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready for setting supportIndicatorEntryMenu")
            return false
        }
        return try {
            LogUtils.d("ShizukuUtils", "Setting supportIndicatorEntryMenu to: $value")
            val command = "settings put global supportIndicatorEntryMenu $value"
            val result = executeShellCommand(command)
            if (result) {
                LogUtils.i("ShizukuUtils", "supportIndicatorEntryMenu set successfully: $value")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to set supportIndicatorEntryMenu to $value")
            }
            result
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting supportIndicatorEntryMenu to $value", e)
            false
        }
    }

    /**
     * Sets chain3 to the inverse of enabled and package networking to enabled, mirroring
     * readSystemUpdateNetworkState. Example: enabled=true sends set-chain3-enabled false and
     * set-package-networking-enabled true. Success means both runCommand calls returned non-null,
     * and the second call runs even when the first returned null.
     */
    suspend fun setSystemUpdateNetworkEnabled(enabled: Boolean): Boolean {
        return try {
            LogUtils.i("ShizukuUtils", "Setting system update network enabled: $enabled")
            val chain3Result = runCommand("cmd connectivity set-chain3-enabled ${!enabled}")
            val packageResult = runCommand("cmd connectivity set-package-networking-enabled $enabled com.oplus.ota")
            val success = chain3Result != null && packageResult != null
            LogUtils.d("ShizukuUtils", "Set system update network result: $success (chain3: $chain3Result, package: $packageResult)")
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting system update network state", e)
            false
        }
    }

    /**
     * Writes 1 or 0 to reduce_bright_colors_activated. Unlike setReadingMode, no prior value is
     * saved.
     */
    fun setUltraDarkMode(enabled: Boolean): Boolean {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready")
            return false
        }
        return try {
            LogUtils.i("ShizukuUtils", "Setting ultra dark mode: enabled=$enabled")
            val value = if (enabled) 1 else 0
            val command = "settings put secure reduce_bright_colors_activated $value"
            val result = executeShellCommand(command)
            if (result) {
                LogUtils.i("ShizukuUtils", "Ultra dark mode ${if (enabled) "enabled" else "disabled"} successfully")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to ${if (enabled) "enable" else "disable"} ultra dark mode")
            }
            result
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting ultra dark mode", e)
            false
        }
    }

    /**
     * Same shape as setSupportIndicatorEntryMenu, applied to the useOldLayout global key.
     */
    fun setUseOldLayout(value: String): Boolean {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready for setting useOldLayout")
            return false
        }
        return try {
            LogUtils.d("ShizukuUtils", "Setting useOldLayout to: $value")
            val command = "settings put global useOldLayout $value"
            val result = executeShellCommand(command)
            if (result) {
                LogUtils.i("ShizukuUtils", "useOldLayout set successfully: $value")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to set useOldLayout to $value")
            }
            result
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error setting useOldLayout to $value", e)
            false
        }
    }

    /**
     * Runs pm suspend on the exit-code route. Success means exit code 0, and -1 means no route
     * could run the command.
     */
    fun suspendApp(packageName: String): Boolean {
        return try {
            val command = "pm suspend $packageName"
            LogUtils.i("ShizukuUtils", "Suspending app: $command")
            val result = runCommandWithExitCode(command)
            LogUtils.d("ShizukuUtils", "Suspend result: $result")

            val success = result == 0
            if (success) {
                LogUtils.i("ShizukuUtils", "Successfully suspended app: $packageName")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to suspend app: $packageName, error code: $result")
            }
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error suspending app: $packageName", e)
            false
        }
    }

    /**
     * Copies the system setting into the stored preference. Only "1" counts as enabled, so a null
     * read (no route, failed command, unset key) stores false. If an exception is caught, the
     * stored preference is returned unchanged.
     */
    fun syncDesktopAssistantState(context: Context): Boolean {
        return try {
            val currentValue = getSupportIndicatorEntryMenu()
            val isEnabled = currentValue == "1"
            com.alberia.app.common.PreferencesManager.setDesktopAssistantEnabled(context, isEnabled)
            LogUtils.d("ShizukuUtils", "Synced desktop assistant state from system: $isEnabled (value: $currentValue)")
            isEnabled
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error syncing desktop assistant state", e)
            com.alberia.app.common.PreferencesManager.isDesktopAssistantEnabled(context)
        }
    }

    /**
     * Enabling saves the current value (possibly null) as the original before writing "1", and
     * clears that saved original if the write fails. Disabling writes the saved original, or "2"
     * when none was saved, and clears it only on success.
     */
    fun toggleDesktopAssistant(context: Context, enable: Boolean): Boolean {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready for toggling desktop assistant")
            return false
        }
        return try {
            if (enable) {
                val originalValue = getSupportIndicatorEntryMenu()
                com.alberia.app.common.PreferencesManager.setOriginalSupportIndicatorEntryMenu(context, originalValue)
                LogUtils.d("ShizukuUtils", "Saved original supportIndicatorEntryMenu: $originalValue")

                val result = setSupportIndicatorEntryMenu("1")
                if (result) {
                    com.alberia.app.common.PreferencesManager.setDesktopAssistantEnabled(context, true)
                    LogUtils.i("ShizukuUtils", "Desktop assistant enabled successfully")
                    true
                } else {
                    LogUtils.w("ShizukuUtils", "Failed to enable desktop assistant, rolling back")
                    com.alberia.app.common.PreferencesManager.clearOriginalSupportIndicatorEntryMenu(context)
                    false
                }
            } else {
                val originalValue = com.alberia.app.common.PreferencesManager.getOriginalSupportIndicatorEntryMenu(context) ?: "2"
                LogUtils.d("ShizukuUtils", "Restoring supportIndicatorEntryMenu to: $originalValue")

                val result = setSupportIndicatorEntryMenu(originalValue)
                if (result) {
                    com.alberia.app.common.PreferencesManager.setDesktopAssistantEnabled(context, false)
                    com.alberia.app.common.PreferencesManager.clearOriginalSupportIndicatorEntryMenu(context)
                    LogUtils.i("ShizukuUtils", "Desktop assistant disabled successfully, restored to: $originalValue")
                    true
                } else {
                    LogUtils.w("ShizukuUtils", "Failed to restore supportIndicatorEntryMenu, maintaining current state")
                    false
                }
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error toggling desktop assistant", e)
            false
        }
    }

    /**
     * Enabling saves the current display config, then applies the high-refresh values. If that
     * apply fails, it replays the saved config, clears it and returns false. Disabling replays the
     * saved config; on failure it re-applies high refresh, keeps the saved config and returns
     * false without changing the enabled flag.
     */
    fun toggleHighRefresh(context: Context, enabled: Boolean): Boolean {
        return try {
            if (enabled) {
                // getCurrentDisplayConfig returns null only after an exception. An all-null
                // snapshot restores by deleting all four keys.
                val originalConfig = getCurrentDisplayConfig() ?: DisplayConfig(
                    oplus = null,
                    peak = null,
                    min = null,
                    user = null
                )
                com.alberia.app.common.PreferencesManager.setOriginalDisplayConfig(
                    context,
                    originalConfig.oplus,
                    originalConfig.peak,
                    originalConfig.min,
                    originalConfig.user
                )

                val ok = applyRefreshRateSettings()
                if (!ok) {
                    LogUtils.w("ShizukuUtils", "应用高刷失败，开始回滚原始配置")
                    // The rollback's own result is not checked; the method returns false either
                    // way.
                    applyDisplayConfig(originalConfig)
                    com.alberia.app.common.PreferencesManager.clearOriginalDisplayConfig(context)
                    return false
                }
                com.alberia.app.common.PreferencesManager.setHighRefreshEnabled(context, true)
                true
            } else {
                val original = com.alberia.app.common.PreferencesManager.getOriginalDisplayConfig(context)
                if (original != null) {
                    val ok = applyDisplayConfig(
                        DisplayConfig(
                            oplus = original.oplus,
                            peak = original.peak,
                            min = original.min,
                            user = original.user
                        )
                    )
                    if (!ok) {
                        LogUtils.e("ShizukuUtils", "恢复原始显示配置失败，尝试维持高刷以避免不一致")
                        applyRefreshRateSettings()
                        return false
                    }
                    com.alberia.app.common.PreferencesManager.setHighRefreshEnabled(context, false)
                    com.alberia.app.common.PreferencesManager.clearOriginalDisplayConfig(context)
                    true
                } else {
                    // With nothing saved, disabling deletes the four keys and clears the enabled
                    // flag even if a delete failed. The return value reports whether all four
                    // deletes succeeded.
                    LogUtils.w("ShizukuUtils", "未找到已保存的原始显示配置，执行默认回退")
                    val ok1 = executeShellCommand("settings delete secure oplus_customize_screen_refresh_rate")
                    val ok2 = executeShellCommand("settings delete system peak_refresh_rate")
                    val ok3 = executeShellCommand("settings delete system min_refresh_rate")
                    val ok4 = executeShellCommand("settings delete system user_refresh_rate")
                    val ok = ok1 && ok2 && ok3 && ok4
                    com.alberia.app.common.PreferencesManager.setHighRefreshEnabled(context, false)
                    com.alberia.app.common.PreferencesManager.clearOriginalDisplayConfig(context)
                    ok
                }
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "切换全局高刷时发生异常", e)
            false
        }
    }

    /**
     * Same save, write and restore pattern as toggleDesktopAssistant, applied to useOldLayout,
     * with "3" written when no original was saved.
     */
    fun toggleUnlockLayout(context: Context, enable: Boolean): Boolean {
        if (!isShizukuReady()) {
            LogUtils.w("ShizukuUtils", "Shizuku not ready for toggling unlock layout")
            return false
        }
        return try {
            if (enable) {
                val originalValue = getUseOldLayout()
                com.alberia.app.common.PreferencesManager.setOriginalUseOldLayout(context, originalValue)
                LogUtils.d("ShizukuUtils", "Saved original useOldLayout: $originalValue")

                val result = setUseOldLayout("1")
                if (result) {
                    com.alberia.app.common.PreferencesManager.setUnlockLayoutEnabled(context, true)
                    LogUtils.i("ShizukuUtils", "Unlock layout enabled successfully")
                    true
                } else {
                    LogUtils.w("ShizukuUtils", "Failed to enable unlock layout, rolling back")
                    com.alberia.app.common.PreferencesManager.clearOriginalUseOldLayout(context)
                    false
                }
            } else {
                val originalValue = com.alberia.app.common.PreferencesManager.getOriginalUseOldLayout(context) ?: "3"
                LogUtils.d("ShizukuUtils", "Restoring useOldLayout to: $originalValue")

                val result = setUseOldLayout(originalValue)
                if (result) {
                    com.alberia.app.common.PreferencesManager.setUnlockLayoutEnabled(context, false)
                    com.alberia.app.common.PreferencesManager.clearOriginalUseOldLayout(context)
                    LogUtils.i("ShizukuUtils", "Unlock layout disabled successfully, restored to: $originalValue")
                    true
                } else {
                    LogUtils.w("ShizukuUtils", "Failed to restore useOldLayout, maintaining current state")
                    false
                }
            }
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error toggling unlock layout", e)
            false
        }
    }

    /**
     * Reverses suspendApp with pm unsuspend on the exit-code route. Exit code 0 means success.
     */
    fun unsuspendApp(packageName: String): Boolean {
        return try {
            val command = "pm unsuspend $packageName"
            LogUtils.i("ShizukuUtils", "Unsuspending app: $command")
            val result = runCommandWithExitCode(command)
            LogUtils.d("ShizukuUtils", "Unsuspend result: $result")

            val success = result == 0
            if (success) {
                LogUtils.i("ShizukuUtils", "Successfully unsuspended app: $packageName")
            } else {
                LogUtils.w("ShizukuUtils", "Failed to unsuspend app: $packageName, error code: $result")
            }
            success
        } catch (e: Exception) {
            LogUtils.e("ShizukuUtils", "Error unsuspending app: $packageName", e)
            false
        }
    }
}
