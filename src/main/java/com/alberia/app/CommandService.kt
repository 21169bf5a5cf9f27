/*
 * Runs shell commands received over Binder inside this service's process and returns either the
 * exit status or the captured standard output. Exceptions are logged and mapped to -1 or null
 * instead of crossing the Binder boundary.
 */
package com.alberia.app

import com.alberia.app.common.LogUtils

/**
 * Shizuku 用户服务：由 Shizuku 以 shell（或 root）身份在独立进程中创建，
 * 通过 [ICommandService] 为应用执行特权 shell 命令。
 */
class CommandService : ICommandService.Stub() {

    override fun runCommand(command: String): Int {
        return try {
            // Discarding both streams keeps a full, unread pipe from stalling the child process.
            val process = ProcessBuilder("sh", "-c", command)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
            process.waitFor()
        } catch (e: Exception) {
            LogUtils.e(TAG, "runCommand failed: $command", e)
            -1
        }
    }

    override fun runCommandWithOutput(command: String): String? {
        return try {
            val process = ProcessBuilder("sh", "-c", command)
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
            // Output is drained before waitFor, so a child that writes a lot cannot block on a
            // full pipe; the exit code is dropped.
            val output = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            output
        } catch (e: Exception) {
            LogUtils.e(TAG, "runCommandWithOutput failed: $command", e)
            null
        }
    }

    private companion object {
        const val TAG = "CommandService"
    }
}
