/*
 * Constants of the ADB wire protocol: the payload size limit, the protocol version, the message
 * command words and the authentication type codes.
 */
package com.alberia.app.adb;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
    parameters = 1
)
public final class AdbConstants {
  public static final int $stable = 0;

  public static final AdbConstants INSTANCE = new AdbConstants();

  /**
   * 1048576 is 1024 * 1024, a 1 MiB payload limit.
   */
  public static final int MAX_DATA = 1048576;

  /**
   * 16777217 is 0x01000001 in hex.
   */
  public static final int VERSION = 16777217;

  // ADB message commands: four ASCII letters read as a little-endian int
  public static final int CMD_AUTH = 1213486401;

  public static final int CMD_CNXN = 1314410051;

  public static final int CMD_OPEN = 1313165391;

  public static final int CMD_OKAY = 1497451343;

  public static final int CMD_CLSE = 1163086915;

  public static final int CMD_WRTE = 1163154007;

  public static final int CMD_STLS = 1397511251;

  public static final int CMD_SYNC = 1129208147;

  /**
   * AUTH_TOKEN, AUTH_SIGNATURE and AUTH_RSAPUBLICKEY are the type codes for token, signature and
   * public-key authentication, and are sent with CMD_AUTH messages.
   */
  public static final int AUTH_TOKEN = 1;

  public static final int AUTH_SIGNATURE = 2;

  public static final int AUTH_RSAPUBLICKEY = 3;
}
