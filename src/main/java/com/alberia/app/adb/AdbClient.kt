/*
 * Runs one ADB command per call. sendCommand and openShell each open a new AdbConnection to the
 * stored host and port, connect, and append every output chunk the callback delivers to one
 * string. `use` then closes that connection before the call returns. No connection outlives a
 * call, so close has nothing to release.
 */
package com.alberia.app.adb

import android.content.Context
import com.alberia.app.adb.protocol.AdbConnection
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNUSED_PARAMETER")
class AdbClient(
    private val host: String,
    private val port: Int,
    context: Context,
) : Closeable {


    suspend fun connect() {
        withContext(Dispatchers.IO) {
        }
    }

    @Throws(IOException::class)
    fun sendCommand(command: String): String {
        // `use` closes the connection even when connect or command throws, so an IOException
        // reaches the caller without leaving the connection open.
        AdbConnection(host, port).use { adbConnection ->
            adbConnection.connect()
            return StringBuilder().let { output ->
                adbConnection.command(command) { output.append(it) }
                output.toString()
            }
        }
    }

    fun openShell(command: String): AdbStreamWrapper {
        AdbConnection(host, port).use { adbConnection ->
            adbConnection.connect()
            return StringBuilder().let { output ->
                adbConnection.shellCommand(command) { output.append(it) }
                // The connection is closed by the time this wrapper is returned, so it only
                // carries the finished output.
                AdbStreamWrapper(output.toString())
            }
        }
    }

    override fun close() {
        // No persistent connection to close
    }
}
