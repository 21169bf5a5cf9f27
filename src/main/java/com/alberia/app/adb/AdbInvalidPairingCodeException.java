/*
 * Checked exception raised when a pairing code is rejected. It always carries the same fixed
 * message, with no cause and no extra data.
 */
package com.alberia.app.adb;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
    parameters = 1
)
public final class AdbInvalidPairingCodeException extends Exception {
  public static final int $stable = 0;

  public AdbInvalidPairingCodeException() {
    super("Pairing code is invalid");
  }
}
