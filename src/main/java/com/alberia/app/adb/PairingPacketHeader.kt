/*
 * Parses a six-byte pairing packet header: a version byte, a type byte, and a four-byte payload
 * size read in the buffer's current byte order.
 */
package com.alberia.app.adb

import java.nio.ByteBuffer

class PairingPacketHeader(
  val version: Byte,
  val type: Byte,
  val payloadSize: Int,
) {
  enum class Type(val value: Byte) {
    SPAKE2_MSG(0x00), PEER_INFO(0x01)
  }

  companion object {
    /**
     * Always consumes six bytes. It returns null unless the version is 1, the type is SPAKE2_MSG
     * or PEER_INFO, and the size is 1..16384.
     */
    fun readFrom(buffer: ByteBuffer): PairingPacketHeader? {
      val version = buffer.get()
      val type = buffer.get()
      val payloadSize = buffer.int
      if (version < 1 || version > 1) {
        return null
      }
      if (type != Type.SPAKE2_MSG.value && type != Type.PEER_INFO.value) {
        return null
      }
      if (payloadSize <= 0 || payloadSize > 16384) {
        return null
      }
      return PairingPacketHeader(version, type, payloadSize)
    }
  }
}
