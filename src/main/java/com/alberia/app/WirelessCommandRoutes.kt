package com.alberia.app

import unnamed.WirelessDebuggingManager

// The WIRELESS_DEBUG routes ShizukuUtils takes, on WirelessDebuggingManager's shell
// (executeShellCommand returns the output and the exit code). A "Retry" is a second attempt after
// the first one threw; a "Fallback" is the wireless route that AUTO takes when no Shizuku service
// is bound. Exceptions reach ShizukuUtils, which handles them per route.

fun WirelessDebuggingManager.runWirelessCommandWithStatus(command: String): Pair<String, Int> =
    executeShellCommand(command)

fun WirelessDebuggingManager.runWirelessCommandRetryWithStatus(command: String): Pair<String, Int> =
    executeShellCommand(command)

fun WirelessDebuggingManager.runWirelessCommandExitCode(command: String): Int =
    executeShellCommand(command).second

fun WirelessDebuggingManager.runWirelessCommandExitCodeRetry(command: String): Int =
    executeShellCommand(command).second

fun WirelessDebuggingManager.runWirelessCommandExitCodeFallback(command: String): Int =
    executeShellCommand(command).second
