/*
 * An empty class with no fields or methods, so it has no behavior.
 */
package com.alberia.app.adb;

public final class WirelessPairingClientKt {
}
