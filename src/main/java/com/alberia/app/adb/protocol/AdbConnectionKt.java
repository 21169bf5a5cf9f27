/*
 * Declares a final class with no fields, methods or state.
 */
package com.alberia.app.adb.protocol;

public final class AdbConnectionKt {
}
