/*
 * Performs one of three actions chosen by mode and returns its result. Mode 0 runs a fixed am
 * start shell command through the settings helper, and mode 1 only reports whether port is
 * positive. Every other mode switches the wireless debugging TCP port. The port switch reads the
 * custom port and the current connection id from WirelessDebuggingManager and records failures
 * through OperationLogger.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

class WirelessPortSwitcher(
    private val mode: Int,
    private val port: Int
) {
    suspend fun run(): Any? {
        return when (mode) {
            0 -> {
                // The command launches a fixed activity with an intent action, a category and a
                // string extra; the second argument is passed as true, and whatever the helper
                // returns becomes the result of run.
                ShizukuSettingsHelper.execShellCommand(
                    /* command = */ "am start -n com.oplus.games/business.compact.activity.GameDevelopOptionsActivity -a oplus.intent.action.GAMESPACE_GAME_DEVELOP_OPTIONS -c android.intent.category.DEFAULT --es gameDevelopOptions \"GameDevelopOptionsActivity\"",
                    true,
                )
            }

            1 -> {
                // The port field is only checked here; switchPort uses the manager's customPort
                // instead.
                port > 0
            }

            else -> {
                switchPort()
            }
        }
    }

    /**
     * Exceptions other than cancellation are caught here, so this returns Unit unless cancelled.
     */
    suspend fun switchPort() = try {
        Log.d(
            /* tag = */ "WirelessDebuggingMgr",
            /* msg = */ "Port preservation enabled dynamically. Switching port...",
        )
        // customPort is cast to Number, so a non-numeric value throws and is handled by the catch
        // below.
        val boolean = WirelessDebuggingManager.switchTcpPort(
            /* port = */ (WirelessDebuggingManager.customPort.value as Number).toInt(),
            WirelessDebuggingManager.connectionId.get(),
        )
        // A false result is logged as a failed switch without throwing.
        if (!boolean) {
            OperationLogger.log(
                "\u5207\u6362\u65e0\u7ebf\u8c03\u8bd5\u7aef\u53e3",
                "\u5207\u6362\u7aef\u53e3\u5931\u8d25\uff0c\u8bf7\u590d\u5236\u65e5\u5fd7\u67e5\u770b\u539f\u56e0",
                null
            )
        }
        Unit
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still stops the coroutine instead of being logged as a
        // failure.
        throw e
    } catch (e: Exception) {
        Log.e(
            /* tag = */ "WirelessDebuggingMgr",
            /* msg = */ "Dynamic switch failed",
            /* tr = */ e,
        )
        OperationLogger.log(
            "\u5207\u6362\u65e0\u7ebf\u8c03\u8bd5\u7aef\u53e3",
            "\u5207\u6362\u7aef\u53e3\u5f02\u5e38：${e.message}",
            e
        )
        Unit
    }
}
