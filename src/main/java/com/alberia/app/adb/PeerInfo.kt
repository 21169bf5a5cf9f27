/*
 * Reads one type byte and then exactly 8191 data bytes. It throws BufferUnderflowException if
 * fewer bytes remain.
 */
package com.alberia.app.adb

import java.nio.ByteBuffer

class PeerInfo(
  val type: Byte,
  val data: ByteArray,
) {
  companion object {
    fun readFrom(buffer: ByteBuffer): PeerInfo {
      val type = buffer.get()
      val data = ByteArray(8191)
      buffer.get(data)
      return PeerInfo(type, data)
    }
  }
}
