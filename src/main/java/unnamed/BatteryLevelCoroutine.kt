/*
 * Overrides the reported battery level via a shell command, clamped to 1..100.
 */
package unnamed

suspend fun batteryLevelCoroutine(level: Int): Any? {
    return ShizukuSettingsHelper.execShellOutput("dumpsys battery set level ${level.coerceIn(1, 100)}", false)
}
