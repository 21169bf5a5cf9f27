package com.alberia.app.adb

import java.io.Closeable

/**
 * Holds already collected output, so readAll returns the same text every time.
 */
class AdbStreamWrapper(private val output: String) : Closeable {
  fun readAll(): String = output

  override fun close() {
    // No persistent connection to close
  }
}
