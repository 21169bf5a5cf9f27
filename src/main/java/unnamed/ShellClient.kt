package unnamed

/**
 * Shell access for the overlay work, on the privileged channel that ShizukuSettingsHelper holds
 * (Shizuku's CommandService or wireless debugging). useRoot: run only while that channel is
 * granted.
 */
object ShellClient {
    suspend fun execShellOutput(command: String): String? = ShizukuSettingsHelper.execShellOutput(command)

    suspend fun execShellCommand(command: String, useRoot: Boolean): CommandResult =
        ShizukuSettingsHelper.execShellCommand(command, requireGranted = useRoot)
}
