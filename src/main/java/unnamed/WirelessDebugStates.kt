package unnamed

/** Connection state of the app's own wireless-ADB session (WirelessDebuggingManager.connectionState). */
sealed class ConnectionState {
    data object Disconnected : ConnectionState()
    data object Connecting : ConnectionState()
    data object Connected : ConnectionState()
    data class Error(val message: String) : ConnectionState()
}

typealias DisconnectedState = ConnectionState.Disconnected
typealias ConnectingState = ConnectionState.Connecting
typealias ConnectedState = ConnectionState.Connected
typealias ConnectErrorState = ConnectionState.Error

/**
 * State of pairing with the system's "pair with code" service: Stopped, then Searching (service
 * started), Found (the pairing service was resolved, a code can be entered), Pairing (the code is
 * being exchanged), and Paired, Error or Cancelled.
 */
sealed class PairingState {
    object Stopped : PairingState()
    object Searching : PairingState()
    class Found(val host: String, val port: Int) : PairingState()
    object Pairing : PairingState()
    object Paired : PairingState()
    object Cancelled : PairingState()
    class Error(val message: String) : PairingState()
}

typealias StoppedState = PairingState.Stopped
typealias PairingInProgressState = PairingState.Searching
typealias PairingDoneState = PairingState.Found
typealias PairedState = PairingState.Paired
typealias PairingErrorState = PairingState.Error

/** State of the "infinite debugging" system settings (adb_enabled, adb_wifi_enabled, no timeout). */
sealed interface InfiniteDebugState

enum class IdleState : InfiniteDebugState { IDLE, APPLYING, APPLIED }

class InfiniteDebugError(val message: String) : InfiniteDebugState
