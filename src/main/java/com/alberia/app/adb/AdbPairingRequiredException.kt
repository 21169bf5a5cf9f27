package com.alberia.app.adb

/** Thrown when ADB connection fails due to pairing being required */
class AdbPairingRequiredException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
