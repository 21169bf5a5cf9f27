/*
 * Builds one ADB protocol message. The message is a 24-byte header of six little-endian ints
 * (command, arg0, arg1, payload length, payload checksum, magic) followed by the payload, if any.
 * Length, checksum and magic are computed once, at construction.
 */
package com.alberia.app.adb

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class AdbPacket(
  val command: Int,
  val arg0: Int,
  val arg1: Int,
  val payload: ByteArray? = null
) {
  companion object {
    const val HEADER_LENGTH = 24

    /**
     * Sums each byte as an unsigned value. For example, bytes 0x01 and 0xFF give 1 + 255 = 256,
     * and a null payload gives 0.
     */
    fun calculateChecksum(data: ByteArray?): Int {
      var sum = 0
      data?.forEach { b ->
        sum += b.toInt() and 0xFF
      }
      return sum
    }
  }

  val payloadLength = payload?.size ?: 0
  val payloadChecksum = calculateChecksum(payload)
  /**
   * Bitwise complement of command, so command xor magic is -1.
   */
  val magic = command.inv()

  fun toByteArray(): ByteArray {
    val buffer = ByteBuffer.allocate(HEADER_LENGTH + payloadLength)
    buffer.order(ByteOrder.LITTLE_ENDIAN)
    buffer.putInt(command)
    buffer.putInt(arg0)
    buffer.putInt(arg1)
    buffer.putInt(payloadLength)
    buffer.putInt(payloadChecksum)
    buffer.putInt(magic)
    payload?.let { buffer.put(it) }
    return buffer.array()
  }

  override fun toString(): String {
    return "AdbPacket(cmd=${String.format("%08x", command)}, arg0=$arg0, arg1=$arg1, len=$payloadLength)"
  }
}
