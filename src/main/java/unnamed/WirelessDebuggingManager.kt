/*
 * Keeps an ADB-over-TCP connection from the app to the adb daemon on its own device at 127.0.0.1.
 * It uses that connection to grant WRITE_SECURE_SETTINGS and to write global ADB settings. Status
 * is published through StateFlows for connection, pairing, the settings result and port
 * preferences. Each connection attempt takes a new connectionId value, and every asynchronous step
 * re-checks that value and activated, so a superseded attempt drops its results instead of
 * overwriting newer state. Calls flow from initialize, refreshStatus or requestConnection into
 * startConnection, which runs mDNS discovery and a direct-port watchdog side by side;
 * setDisconnected tears the session down.
 */
package unnamed

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.alberia.app.adb.WirelessPairingService
import com.alberia.app.adb.protocol.AdbConnection
import com.alberia.app.adb.AdbMdnsDiscovery as MdnsDiscovery
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Manages the ADB wireless debugging connection, pairing and the related system settings.
 */
object WirelessDebuggingManager {

    private const val TAG = "WirelessDebuggingMgr"

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope and its sibling
     * jobs, and all background work here runs on Dispatchers.IO.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Guards the one-time registrations in initialize; compareAndSet lets exactly one caller win
     * even if initialize runs concurrently.
     */
    private val receiverRegistered = AtomicBoolean(false)

    // Generation counters used to discard results of outdated attempts
    internal val connectionId = AtomicLong(0)
    internal val sequence = AtomicLong(0)

    @JvmField internal val _connectionState = MutableStateFlow<ConnectionState>(DisconnectedState)
    val connectionState: StateFlow<ConnectionState> = _connectionState

    @JvmField internal val _pairingState = MutableStateFlow<PairingState>(StoppedState)
    val pairingState: StateFlow<PairingState> = _pairingState

    /**
     * Holds -1 while no port is known; connectToDevice and startMonitor copy the connected port
     * into it.
     */
    private val _localPort = MutableStateFlow(-1)

    private val _activated = MutableStateFlow(false)
    val activatedState: StateFlow<Boolean> = _activated

    private val _infiniteDebugState = MutableStateFlow<InfiniteDebugState>(IdleState.IDLE)
    val infiniteDebugState: StateFlow<InfiniteDebugState> = _infiniteDebugState

    private val _preservePortEnabled = MutableStateFlow(false)
    val preservePortEnabled: StateFlow<Boolean> = _preservePortEnabled

    /**
     * 5555 is also the fallback used when initialize reads the stored preference.
     */
    private val _customPort = MutableStateFlow(5555)
    val customPort: StateFlow<Int> = _customPort

    private val _autoRestoreOnBoot = MutableStateFlow(true)
    val autoRestoreOnBoot: StateFlow<Boolean> = _autoRestoreOnBoot

    /**
     * Set when the watchdog finds that pairing is required, so ensureConnected stops waiting
     * early; startConnection and a successful connect reset it.
     */
    internal val cancelRequested = AtomicBoolean(false)

    /**
     * Assigned by initialize; setDisconnected, executeShellCommand and connectToDevice read it, so
     * calling them before initialize throws UninitializedPropertyAccessException.
     */
    internal lateinit var appContext: Context
    /**
     * connectToDevice and setDisconnected swap adbConnection and connectedPort together inside
     * synchronized(lock).
     */
    private var adbConnection: AdbConnection? = null
    private var connectedPort: Int = -1
    private val lock = Any()
    private val switchMutex = Mutex()
    /**
     * Serializes connectToDevice so the watchdog and port switching never run two handshakes at
     * once; kotlinx Mutex is not reentrant.
     */
    private val connectMutex = Mutex()
    internal val stateMutex = Mutex()
    /**
     * In-memory copy of the persisted flag; Volatile makes writes from persistActivated and
     * initialize visible to coroutines on IO threads.
     */
    @Volatile internal var activated: Boolean = false

    // Discovery and connection coordination
    private var discoveryJob: Job? = null
    internal var monitorJob: Job? = null
    internal var watchdogJob: Job? = null
    internal var autoRestoreJob: Job? = null
    internal var connectJob: Job? = null
    internal var pairingJob: Job? = null
    @Volatile
    private var pendingPairing: Pair<Long, StatusChannel>? = null
    internal var failureCount = 0
    /**
     * Timestamp used to let onNetworkChanged start at most one attempt per 8 seconds.
     */
    private var lastNetworkCheckMillis: Long = 0L
    internal const val MAX_ATTEMPTS = 4
    /**
     * 0 means no attempt is being timed; refreshStatus uses it to detect a Connecting state that
     * has lasted longer than 30 s.
     */
    internal var connectStartMillis = 0L

    // mDNS listener for the ADB connect service
    private var discoveryListener: DiscoveryListener? = null

    private var adbWifiObserver: AdbWifiObserver? = null
    private var networkCallback: NetworkCallbackHolder? = null

    /**
     * Each startPairing takes a new value and hands it to its coroutine; disable also advances it.
     */
    internal val pairingId = AtomicLong(0)

    /**
     * Resyncs state and is harmless to call repeatedly. It reloads preferences through a lazy
     * initialize (which never auto-connects), reapplies the global settings when permission is
     * held, recovers a stuck attempt, probes a live connection and requests a connection when
     * activated but idle.
     */
    fun refreshStatus(context: Context) {
        initialize(context, true)
        if (activated && hasSecureSettingsPermission(context)) {
            enableInfiniteDebugging(context)
        }
        val currentState = _connectionState.value
        if (currentState is ConnectingState) {
            val duration = System.currentTimeMillis() - connectStartMillis
            // With start time t and now t+31000, duration 31000 exceeds 30000, so the attempt is
            // restarted; a start time of 0 never triggers this, however large the difference.
            if (connectStartMillis > 0 && duration > 30_000) {
                Log.w(
                    TAG,
                    "Connecting state seems stuck for ${duration}ms, forcing reconnect"
                )
                _connectionState.value = DisconnectedState
                startConnection(context, forceRestart = true)
                return
            }
        }
        if (isConnected()) {
            val currentPairing = _pairingState.value
            // A working connection makes the pairing service unnecessary; StoppedState and
            // PairedState are left as they are.
            if (currentPairing != StoppedState && currentPairing != PairedState) {
                stopPairingService(context)
            }
            // The probe runs in the background and calls setDisconnected itself on failure; the
            // check below does not wait for it.
            scope.launch { isConnectionAlive() }
        }
        if (activated && !isConnected() && _connectionState.value !is ConnectingState) {
            requestConnection(context, forceRestart = false, reason = "status_refresh")
        }
    }

    fun requestConnection(
        context: Context,
        forceRestart: Boolean,
        reason: String
    ) {
        Log.d(TAG, "Request connection: reason=$reason, forceRestart=$forceRestart")
        // Only the reason "user_start" opens the settings UI and creates a pending status channel;
        // the application context is used because the launched jobs hold on to it.
        startConnection(context.applicationContext, forceRestart = forceRestart, showSettings = reason == "user_start")
    }

    fun launchAutoRestore(context: Context, reason: String) {
        if (!activated) return
        // The launched job only calls requestConnection, which starts its own jobs and returns, so
        // this guard covers just that short window.
        if (autoRestoreJob?.isActive == true) return
        scope.launch {
            requestConnection(context, forceRestart = false, reason = reason)
        }.also { autoRestoreJob = it }
    }

    fun isPreservedPortValid(): Boolean {
        // Example: preservation enabled with port 70000 gives false; preservation disabled gives
        // false whatever the port.
        return _preservePortEnabled.value && _customPort.value in 1..65535
    }

    fun startConnection(
        context: Context,
        forceRestart: Boolean = false,
        showSettings: Boolean = false
    ) {
        if (!activated) return
        val current = _connectionState.value
        // Without forceRestart, the call is skipped while connected, while connecting, or while a
        // watchdog is still running; forceRestart bypasses all three checks.
        if ((current is ConnectedState && !forceRestart) ||
            (current is ConnectingState && !forceRestart) ||
            (watchdogJob?.isActive == true && !forceRestart)
        ) {
            return
        }

        // Incrementing here invalidates every earlier attempt, because their later comparisons
        // with connectionId fail and their results are discarded.
        val generation = connectionId.incrementAndGet()
        pendingPairing = if (showSettings) {
            Pair(generation, StatusChannel("无线调试激活"))
        } else null
        // reportStatus records into pendingPairing only on a generation match, so for attempts
        // without a channel this does nothing.
        reportStatus(generation, "开始激活：端口保留=${_preservePortEnabled.value}，本地端口=${_localPort.value}")
        // forceRestart stops pairing and clears discovery and jobs first. Otherwise a pairing in
        // progress or just finished ends the call here, after connectionId has already been
        // advanced, so the old attempt is invalidated and no new one starts.
        if (forceRestart) {
            stopPairingService(context)
            resetSession(context)
        } else {
            val currentPairing = _pairingState.value
            if (currentPairing is PairingInProgressState || currentPairing is PairingDoneState) return
        }

        _connectionState.value = ConnectingState
        cancelRequested.set(false)
        failureCount = 0
        connectStartMillis = System.currentTimeMillis()
        connectJob?.cancel()
        connectJob = scope.launch { runOnIoDispatcher(context, showSettings, generation) }
        // Tries each candidate port in order and stops on the first success or on a
        // pairing-required error; any other error moves on to the next port. Example:
        // service.adb.tcp.port 37000 with preserved port 5555 tries 37000, then 5555.
        watchdogJob = scope.launch {
            // Try the known local ports directly while discovery is running
            for (port in getCandidatePorts()) {
                try {
                    connectToDevice("127.0.0.1", port, generation)
                } catch (e: CancellationException) {
                    // Rethrowing cancellation lets cancelling the watchdog actually end the loop;
                    // kotlinx CancellationException is this same JVM type.
                    throw e
                } catch (e: Exception) {
                    Log.w(TAG, "Direct connection to port $port failed", e)
                    if (isPairingRequired(e)) {
                        // Setting this makes ensureConnected give up instead of polling until its
                        // timeout.
                        cancelRequested.set(true)
                        failConnection(generation, "需要先配对设备，请点击「配对设备」按钮", e)
                        break
                    }
                    continue
                }
                // connectToDevice returns quietly when its generation is stale, so success is
                // judged from the published state.
                if (isConnected()) break
            }
        }
    }

    /**
     * Starts the foreground pairing service and marks pairing in progress. When showSettings is
     * set, it opens a system settings screen, trying three entrances in turn.
     */
    fun startPairingService(context: Context, showSettings: Boolean) {
        val intent = Intent(context, WirelessPairingService::class.java).apply {
            action = "com.alberia.app.adb.action.START_PAIRING"
        }
        try {
            context.startForegroundService(intent)
            // The state changes only after startForegroundService returns without throwing; the
            // outer catch records the error otherwise.
            _pairingState.value = PairingInProgressState
            if (!showSettings) return
            try {
                // Preferred entrance: the wireless debugging quick settings tile preferences
                val intentTile = Intent("android.service.quicksettings.action.QS_TILE_PREFERENCES").apply {
                    setPackage("com.android.settings")
                    putExtra(
                        Intent.EXTRA_COMPONENT_NAME,
                        ComponentName(
                            "com.android.settings",
                            "com.android.settings.development.qstile.DevelopmentTiles\$WirelessDebugging"
                        )
                    )
                    // NEW_TASK is required when starting an activity from a non-Activity context
                    // such as the application context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intentTile)
            } catch (e: Exception) {
                // Fall back to developer settings, highlighting the wireless debugging entry
                try {
                    val intentWifi = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).apply {
                        putExtra(":settings:fragment_args_key", "toggle_adb_wireless")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intentWifi)
                } catch (e2: Exception) {
                    // Final fallback: the wireless debugging settings page
                    try {
                        val intentWirelessDebugging = Intent("android.settings.WIRELESS_DEBUGGING_SETTINGS").apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(intentWirelessDebugging)
                    } catch (e3: Exception) {
                        Log.e(TAG, "Failed to open developer settings", e3)
                    }
                }
            }
        } catch (t: Exception) {
            Log.e(TAG, "Failed to start pairing service", t)
            _pairingState.value = PairingErrorState("启动配对服务失败，请重试")
            ErrorReporter.log("启动无线配对服务", "启动配对服务失败，请重试", t)
        }
    }

    /**
     * The pending channel is cleared before anything else so the teardown reports nothing into it.
     * Both counters are advanced so in-flight connect and pairing results are discarded, and
     * setDisconnected then closes the connection.
     */
    fun disable(context: Context) {
        pendingPairing = null
        persistActivated(context, false)
        connectionId.incrementAndGet()
        pairingId.incrementAndGet()
        pairingJob?.cancel()
        pairingJob = null
        autoRestoreJob?.cancel()
        autoRestoreJob = null
        _infiniteDebugState.value = IdleState.IDLE
        setDisconnected(DisconnectedState)
    }

    /**
     * Also cancels the discovery and monitor jobs; the null check makes repeated calls harmless.
     */
    fun stopDiscovery(context: Context) {
        cancelJobs()
        discoveryListener?.let {
            MdnsDiscovery.stopDiscovery(context, it)
            discoveryListener = null
        }
    }

    /**
     * A PairedState result is kept on both the success and failure paths; every other pairing
     * state becomes StoppedState.
     */
    fun stopPairingService(context: Context) {
        try {
            context.stopService(Intent(context, WirelessPairingService::class.java))
            if (_pairingState.value !is PairedState) {
                _pairingState.value = StoppedState
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to stop pairing service", e)
            if (_pairingState.value !is PairedState) {
                _pairingState.value = StoppedState
            }
        }
    }

    /**
     * Writes the persistent ADB settings needed for infinite debugging and verifies them.
     * Returns true if everything was applied successfully.
     */
    fun enableInfiniteDebugging(context: Context): Boolean {
        // Without this permission the Settings.Global writes below would throw SecurityException,
        // so an error state is published instead.
        if (!hasSecureSettingsPermission(context)) {
            _infiniteDebugState.value =
                InfiniteDebugError("缺少 WRITE_SECURE_SETTINGS，无法自动恢复系统无线调试")
            return false
        }
        _infiniteDebugState.value = IdleState.APPLYING
        return try {
            val resolver = context.contentResolver
            // Writes three values, then reads each one back; the result is APPLIED only when all
            // three writes returned true and all three reads match what was written.
            val adbEnabled = Settings.Global.putInt(resolver, Settings.Global.ADB_ENABLED, 1)
            val adbAllowedTimeout = Settings.Global.putLong(
                resolver, "adb_allowed_connection_time", 0L
            )
            val adbWifiEnabled = Settings.Global.putInt(resolver, "adb_wifi_enabled", 1)
            val verifyAdbEnabled = Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, 0) == 1
            val verifyWifi = Settings.Global.getInt(resolver, "adb_wifi_enabled", 0) == 1
            // The read default of -1 ensures a missing value never passes as the expected 0.
            val verifyTimeout = Settings.Global.getLong(
                resolver, "adb_allowed_connection_time", -1L
            ) == 0L
            if (adbEnabled && adbWifiEnabled && adbAllowedTimeout && verifyAdbEnabled && verifyWifi && verifyTimeout) {
                _infiniteDebugState.value = IdleState.APPLIED
                true
            } else {
                val msg = "无限调试系统设置写入后校验失败"
                _infiniteDebugState.value = InfiniteDebugError(msg)
                false
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to apply infinite debugging settings", e)
            val msg = "无限调试设置失败: ${e.message ?: e.javaClass.simpleName}"
            _infiniteDebugState.value = InfiniteDebugError(msg)
            false
        }
    }

    /**
     * Moves onto the IO dispatcher and starts discovery for the given generation.
     */
    suspend fun runOnIoDispatcher(context: Context, showSettings: Boolean, generation: Long) = withContext(Dispatchers.IO) {
        startDiscovery(context, generation)
    }

    /**
     * Copies connectedPort into _localPort asynchronously; after setDisconnected this publishes
     * -1.
     */
    fun startMonitor() {
        scope.launch { _localPort.value = connectedPort }
    }

    /**
     * Stops discovery and every attempt job and clears the timing, so refreshStatus does not treat
     * the attempt as stuck; the current adbConnection is not closed here.
     */
    fun resetSession(context: Context) {
        stopDiscovery(context)
        cancelJobs()
        watchdogJob?.cancel()
        watchdogJob = null
        connectJob?.cancel()
        connectJob = null
        connectStartMillis = 0L
    }

    fun cancelJobs() {
        discoveryJob?.cancel()
        discoveryJob = null
        monitorJob?.cancel()
        monitorJob = null
    }

    fun executeShellCommand(command: String): Pair<String, Int> {
        val connection = adbConnection
        if (connection == null) {
            // When activated, a reconnect is started in the background, but this call still
            // throws; callers have to retry later.
            if (activated) {
                startConnection(appContext)
            }
            error("ADB not connected")
        }
        return try {
            Log.d(TAG, "Executing command (length: ${command.length} chars)")
            if (command.length > 1000) {
                Log.w(TAG, "Command is very long (${command.length} chars), may cause issues")
            }
            // The echoed marker prints the command's exit status as the last line, and the escaped
            // dollar keeps Kotlin from interpolating it. Example: output ending in ADB_EXIT_CODE=2
            // yields exit code 2 with the marker removed.
            val wrappedCommand = "$command; echo ADB_EXIT_CODE=\$?"
            val stdout = connection.shell(wrappedCommand).output
            Log.d(TAG, "Command output length: ${stdout.length} chars")
            // Anchored at the end (allowing trailing whitespace) so only the final marker counts;
            // a missing or non-numeric marker gives -1.
            val exitCodeRegex = Regex("ADB_EXIT_CODE=(\\d+)\\s*$")
            val exitCode = exitCodeRegex.find(stdout)
                ?.groupValues?.get(1)?.toIntOrNull() ?: -1
            if (exitCode == -1) {
                // minOf keeps substring from using a negative start index when the output is
                // shorter than 200 characters.
                Log.w(TAG, "Failed to parse exit code from output. Output: ${stdout.substring(stdout.length - minOf(200, stdout.length))}")
            }
            val cleanStdout = exitCodeRegex.replace(stdout, "").trim()
            Log.d(TAG, "Command completed with exit code: $exitCode")
            Pair(cleanStdout, exitCode)
        } catch (e: Exception) {
            Log.e(TAG, "Execute command failed: ${e.message}", e)
            // Any failure is treated as a broken connection: it is dropped, a reconnect is started
            // if activated, and the exception is rethrown.
            setDisconnected(DisconnectedState)
            if (activated) {
                startConnection(appContext)
            }
            throw e
        }
    }

    /**
     * Reads the hidden SystemProperties class through reflection, preferring service.adb.tcp.port
     * over persist.adb.tcp.port. Example: service "-1" and persist "5555" give 5555; a reflection
     * failure or non-positive values give -1.
     */
    fun readAdbTcpPort(): Int {
        return try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getMethod = systemPropertiesClass.getMethod("get", String::class.java, String::class.java)
            val servicePort = (getMethod.invoke(null, "service.adb.tcp.port", "-1") as String)
                .toIntOrNull() ?: -1
            if (servicePort > 0) return servicePort
            (getMethod.invoke(null, "persist.adb.tcp.port", "-1") as String)
                .toIntOrNull() ?: -1
        } catch (_: Exception) {
            -1
        }
    }

    /**
     * The set removes duplicates and keeps the system port first. Example: system port 5555 with
     * preserved 5555 gives [5555].
     */
    fun getCandidatePorts(): List<Int> {
        return buildSet {
            readAdbTcpPort().takeIf { it in 1..65535 }?.let { add(it) }
            if (_preservePortEnabled.value && _customPort.value in 1..65535) {
                add(_customPort.value)
            }
        }.toList()
    }

    fun hasSecureSettingsPermission(context: Context): Boolean {
        return context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Sets appContext, performs the one-time registrations, reloads preferences on every call and
     * optionally starts a connection.
     */
    fun initialize(context: Context, lazyLoad: Boolean) {
        appContext = context.applicationContext

        // Register observers and callbacks once
        if (receiverRegistered.compareAndSet(false, true)) {
            AdbKeyManager.initialize(context)

            // Because the flag is set before these registrations, a registration that throws is
            // not attempted again by later calls.
            if (adbWifiObserver == null) {
                // The main-looper Handler delivers the observer's callbacks on the main thread.
                val handler = Handler(Looper.getMainLooper())
                adbWifiObserver = AdbWifiObserver(context, handler, 1)
                try {
                    context.contentResolver.registerContentObserver(
                        Settings.Global.getUriFor("adb_wifi_enabled"),
                        false,
                        adbWifiObserver!!
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to register adb_wifi observer", e)
                }
            }
            if (networkCallback == null) {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                cm?.let { connectivityManager ->
                    networkCallback = NetworkCallbackHolder(connectivityManager)
                    try {
                        connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
                    } catch (e: Exception) {
                        Log.w(TAG, "Failed to register network callback", e)
                        networkCallback = null
                    }
                }
            }
        }

        // Preferences are reread on every call, so the flows track stored values; the defaults are
        // false, false, 5555 and true.
        val prefs = context.getSharedPreferences("adb_pref", Context.MODE_PRIVATE)
        activated = prefs.getBoolean("is_activated", false)
        _activated.value = activated
        _preservePortEnabled.value = prefs.getBoolean("preserve_port_enabled", false)
        _customPort.value = prefs.getInt("custom_port", 5555)
        _autoRestoreOnBoot.value = prefs.getBoolean("auto_restore_on_boot", true)

        // lazyLoad only loads state and leaves connecting to callers such as refreshStatus.
        if (activated && !lazyLoad) {
            startConnection(context)
        } else if (activated && lazyLoad) {
            Log.d(TAG, "Wireless debugging is activated but lazy init requested. Monitoring only.")
        }
        startMonitor()
    }

    fun isConnected(): Boolean {
        return _connectionState.value is ConnectedState
    }

    /**
     * Walks the cause chain and matches on class names or message text. Matching "pairing" ignores
     * case, so any message mentioning pairing counts. Example: an IOException whose cause says
     * CERTIFICATE_REQUIRED returns true.
     */
    fun isPairingRequired(e: Exception): Boolean {
        var current: Throwable? = e
        while (current != null) {
            val simpleName = current::class.java.simpleName
            val fullName = current::class.java.name
            val message = current.message ?: ""
            if (simpleName.contains("AdbPairingRequiredException", ignoreCase = false) ||
                fullName.contains("AdbPairingRequiredException", ignoreCase = false) ||
                message.contains("AdbPairingRequiredException", ignoreCase = false) ||
                message.contains("CERTIFICATE_REQUIRED", ignoreCase = false) ||
                message.contains("CERTIFICATE_UNKNOWN", ignoreCase = false) ||
                message.contains("pairing", ignoreCase = true)
            ) return true
            current = current.cause
        }
        return false
    }

    /**
     * Returns false when there is no active network, no capabilities or a lookup error;
     * cancellation is rethrown.
     */
    fun isWifiConnected(context: Context): Boolean {
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            network?.let { cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true } ?: false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Failed to check WiFi status", e)
            false
        }
    }

    /**
     * Skipped when inactive, connected, connecting or busy pairing. It proceeds on Wi-Fi, or on
     * any network with a valid preserved port, at most once per 8 s. Example: changes at t and
     * t+5000 start once; another at t+9000 starts again.
     */
    fun onNetworkChanged(cm: ConnectivityManager) {
        if (!activated || isConnected() || _connectionState.value is ConnectingState) {
            return
        }
        val pairingCurrentState = _pairingState.value
        if (pairingCurrentState is PairingInProgressState || pairingCurrentState is PairingDoneState) {
            return
        }
        val networkCapabilities =
            cm.activeNetwork?.let { cm.getNetworkCapabilities(it) } ?: return
        if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
            !isPreservedPortValid()
        ) {
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastNetworkCheckMillis < 8000) return
        lastNetworkCheckMillis = now
        startConnection(appContext)
    }

    fun reportPairingDiscovered(message: String) {
        ErrorReporter.log("发现无线配对服务", message, null)
        // The discovery message is published through PairingErrorState and also logged.
        _pairingState.value = PairingErrorState(message)
    }

    fun startPairing(
        port: Int,
        context: Context,
        code: String,
        host: String
    ) {
        val cleanCode = code.trim()
        // The code must be exactly six digits after trimming: " 123456 " passes, "12345" or
        // "12a456" is rejected, and so is port 0.
        if (!cleanCode.matches(Regex("\\d{6}")) || port !in 1..65535) {
            _pairingState.value = PairingErrorState("配对码或端口无效")
            return
        }
        // A new generation is taken and any earlier pairing job is cancelled before the new one is
        // launched.
        val generation = pairingId.incrementAndGet()
        pairingJob?.cancel()
        pairingJob = scope.launchNamed("无线调试配对", WirelessPairingCoroutine(
            host = host,
            port = port,
            context = context,
            code = cleanCode,
            generation = generation
        )::run)
    }

    /**
     * commit() blocks until the write finishes and returns whether it succeeded; the in-memory
     * flags are updated even when it fails.
     */
    fun persistActivated(context: Context, value: Boolean) {
        // commit() writes the activation intent synchronously
        val committed = context.getSharedPreferences("adb_pref", Context.MODE_PRIVATE)
            .edit().putBoolean("is_activated", value).commit()
        if (!committed) {
            Log.w(TAG, "Failed to synchronously persist activation intent: $value")
        }
        activated = value
        _activated.value = value
    }

    /**
     * Initializes lazily in the background, then launches auto-restore only if the stored
     * preference allows it.
     */
    @JvmStatic
    fun scheduleBootRestore(context: Context) {
        scope.launch {
            initialize(context, true)
            if (_autoRestoreOnBoot.value) {
                launchAutoRestore(context, "boot_restore")
            }
        }
    }

    /**
     * Inside synchronized(this), checking and clearing pendingPairing is atomic across concurrent
     * callers, so a channel is failed and appended to the log at most once.
     */
    fun failPendingResult(generation: Long, message: String, error: Throwable?) {
        synchronized(this) {
            val pending = pendingPairing?.takeIf { it.first == generation }
            pending?.let {
                val ch = it.second
                ch.fail(message, error)
                ErrorReporter.appendEntry(ch)
                pendingPairing = null
            }
        }
    }

    /**
     * Starts mDNS discovery of the ADB TLS connect service for the given connection attempt.
     */
    fun startDiscovery(context: Context, generation: Long) {
        // Does nothing for a stale or deactivated attempt; a non-null listener means discovery is
        // already running.
        val currentGeneration = connectionId.get()
        if (!activated || generation != currentGeneration) return
        if (discoveryListener != null) return
        cancelJobs()
        // Waits for the first ConnectedState and then stops discovery; cancelJobs beforehand
        // leaves only one such waiter.
        discoveryJob = scope.launch {
            _connectionState.first { it is ConnectedState }
            stopDiscovery(context)
        }

        val listener = DiscoveryListener()
        listener.expectedId = generation
        listener.context = context
        discoveryListener = listener

        try {
            // Browses the _adb-tls-connect._tcp service type; if starting fails, the attempt is
            // failed with the error.
            MdnsDiscovery.startDiscovery(context, "_adb-tls-connect._tcp", discoveryListener!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Failed to start discovery", e)
            failConnection(generation, "启动服务搜索失败: ${e.message}", e)
        }
    }

    fun reportStatus(generation: Long, message: String) {
        pendingPairing?.takeIf { it.first == generation }?.second?.addStep(message)
    }

    fun reportFailure(generation: Long, message: String) {
        failConnection(generation, message, null)
    }

    /**
     * Cancellation is rethrown so coroutine cancellation propagates; a stale generation is
     * ignored, and otherwise the error state is published and the pending channel is failed.
     */
    fun failConnection(generation: Long, message: String, error: Exception?) {
        if (error is CancellationException) {
            throw error
        }
        if (connectionId.get() != generation) return
        _connectionState.value = ConnectErrorState(message)
        failPendingResult(generation, message, error)
    }

    /**
     * Drops the current ADB connection, stops discovery and publishes the given state.
     */
    fun setDisconnected(state: ConnectionState) {
        // The connection is swapped out under the lock and closed outside it, so a slow close
        // never holds the lock; close errors are ignored.
        val previous = synchronized(lock) {
            val old = adbConnection
            adbConnection = null
            connectedPort = -1
            old
        }
        runCatching { previous?.close() }
        // Uses appContext, so initialize must have run before this.
        stopDiscovery(appContext)
        cancelJobs()
        connectJob?.cancel()
        connectJob = null
        connectStartMillis = 0L
        _connectionState.value = state
        // connectedPort is already -1, so this publishes -1 as the local port.
        startMonitor()
    }

    /**
     * Switch ADB to a specific TCP port using the authenticated `tcpip:` service, then reconnect.
     */
    suspend fun switchTcpPort(port: Int, generation: Long): Boolean {
        // Sends the tcpip: service over the current connection to move adbd to a new port, closes
        // the old connection and waits up to 10 s for the port. It then reconnects under the same
        // generation and re-checks staleness after each slow step.
        if (!activated || generation != connectionId.get()) {
            return false
        }

        val connection = adbConnection ?: return false
        return try {
            Log.d(TAG, "Switching ADB to TCP port $port")
            val result = connection.exec("tcpip:$port")
            Log.d(TAG, "tcpip command result: $result")

            val currentGeneration = connectionId.get()
            if (!activated || generation != currentGeneration) {
                return false
            }

            // connectedPort keeps its old value until connectToDevice succeeds on the new port.
            adbConnection = null
            runCatching { connection.close() }
            val ready = waitForPort("127.0.0.1", port, timeoutMs = 10_000)
            if (!ready) {
                Log.e(TAG, "Port $port not ready after switch")
                _connectionState.value = ConnectErrorState("端口切换失败：新端口未就绪")
                return false
            }
            if (!activated || generation != connectionId.get()) {
                return false
            }

            // Example: connected on 37000 with preserved port 5555, this connects to 5555; that
            // port now equals the custom port, so connectToDevice does not trigger another switch.
            connectToDevice("127.0.0.1", port, generation)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (e !is CancellationException) {
                val ch = ErrorReporter.getCurrentLog()
                ch?.fail("切换无线调试端口失败", e)
            }
            Log.e(TAG, "Port switch failed", e)
            _connectionState.value = ConnectErrorState("端口切换失败: ${e.message}")
            false
        }
    }

    /**
     * Wait until a TCP connection to host:port succeeds or the timeout elapses.
     */
    suspend fun waitForPort(host: String, port: Int, timeoutMs: Long): Boolean {
        // Each try allows a 1 s connect timeout and pauses 200 ms afterwards. With a 5000 ms
        // limit, that is up to 5 tries if every connect times out, or about 25 if each is refused
        // at once.
        val startTime = System.currentTimeMillis()
        var lastException: Exception? = null
        while (System.currentTimeMillis() - startTime < timeoutMs) {
            try {
                withContext(Dispatchers.IO) {
                    // The socket is closed immediately because only reachability is being tested.
                    Socket().use { socket ->
                        socket.connect(InetSocketAddress(host, port), 1000)
                    }
                }
                Log.d(TAG, "Port $host:$port is ready")
                return true
            } catch (e: Exception) {
                lastException = e
            }
            delay(200)
        }
        Log.e(TAG, "Port $host:$port not ready after ${timeoutMs}ms", lastException)
        return false
    }

    /**
     * Connect to device using IP:Port.
     */
    suspend fun connectToDevice(host: String, port: Int, generation: Long) {
        // connectMutex serializes this method, and staleness is checked on entry, after the
        // handshake and after the permission grant. On success it grants WRITE_SECURE_SETTINGS,
        // applies the global settings, settles the pending channel, stops pairing and may switch
        // ports.
        connectMutex.withLock {
            if (!activated || generation != connectionId.get()) {
                return
            }

            try {
                AdbKeyManager.initialize(appContext)
                Log.d(TAG, "Using ADB key fingerprint: ${AdbKeyManager.getKeyFingerprint()}")

                Log.d(TAG, "Waiting for $host:$port to be ready...")
                val portReady = waitForPort(host, port, timeoutMs = 5_000)
                if (!portReady) {
                    throw Exception("Port $host:$port is not ready")
                }
                Log.d(TAG, "Port ready, connecting to $host:$port")

                val connection = AdbConnection(host, port, appContext)
                try {
                    withContext(Dispatchers.IO) { connection.connect() }
                } catch (e: Exception) {
                    // Closing here keeps a half-opened connection from lingering before the error
                    // propagates.
                    runCatching { connection.close() }
                    throw e
                }
                // A newer attempt or a deactivation happened during the handshake, so this
                // connection is discarded.
                if (!activated || generation != connectionId.get()) {
                    runCatching { connection.close() }
                    return
                }

                val previous = synchronized(lock) {
                    val old = adbConnection
                    adbConnection = connection
                    connectedPort = port
                    old
                }
                // The identity check avoids closing the connection that was just installed.
                if (previous != null && previous !== connection) runCatching { previous.close() }
                _localPort.value = port
                _connectionState.value = ConnectedState
                reportStatus(generation, "ADB已连接，开始配置自动恢复权限")
                Log.d(TAG, "Connected to $host:$port")

                cancelRequested.set(false)
                val grantOk = grantWriteSecureSettings(connection, generation)
                if (!activated || generation != connectionId.get()) {
                    return
                }
                // The connection stays usable either way; only the infinite-debug state records
                // whether the grant worked.
                if (!grantOk) {
                    _infiniteDebugState.value =
                        InfiniteDebugError("当前连接可用，但自动恢复权限授予失败")
                } else {
                    enableInfiniteDebugging(appContext)
                }

                // An error from the grant or from enableInfiniteDebugging fails the pending
                // channel; a successful attempt just clears its channel below.
                val debugError = _infiniteDebugState.value
                if (debugError is InfiniteDebugError) {
                    failPendingResult(generation, debugError.message, null)
                }
                val pending = pendingPairing
                if (pending != null && pending.first == generation) {
                    pendingPairing = null
                }
                stopPairingService(appContext)

                if (_preservePortEnabled.value && port != _customPort.value) {
                    val targetPort = _customPort.value
                    // Launched separately because switchTcpPort calls connectToDevice, which would
                    // wait on the connectMutex still held here.
                    scope.launch { switchTcpPort(targetPort, generation) }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Connection failed", e)
                // Rethrown so callers such as the watchdog can inspect it with isPairingRequired.
                throw e
            }
        }
    }

    /**
     * Initializes lazily and returns at once if connected and the probe passes. Otherwise it
     * requests a connection and polls every 250 ms until connected, deactivated, cancelled by a
     * pairing requirement or timed out, with one last check after the loop.
     */
    suspend fun ensureConnected(
        context: Context,
        timeoutMs: Long,
        forceRestart: Boolean
    ): Boolean {
        initialize(context, true)
        if (!activated) {
            return false
        }

        // Each probe opens a new connection, and a failed probe calls setDisconnected, which
        // changes the state.
        if (isConnected() && isConnectionAlive()) {
            return true
        }

        requestConnection(context, forceRestart = forceRestart, reason = "ensure_connected")
        val startTime = System.currentTimeMillis()
        while (System.currentTimeMillis() - startTime < timeoutMs) {
            if (!activated) {
                return false
            }
            if (isConnected() && isConnectionAlive()) {
                return true
            }
            if (cancelRequested.get()) {
                return false
            }
            delay(250)
        }
        return isConnected() && isConnectionAlive()
    }

    /**
     * Grant WRITE_SECURE_SETTINGS via `pm grant` over ADB, then wait for the grant to take effect.
     */
    suspend fun grantWriteSecureSettings(
        connection: AdbConnection,
        generation: Long
    ): Boolean {
        // When the permission is already held, no shell command runs.
        if (hasSecureSettingsPermission(appContext)) {
            return true
        }
        return try {
            val command =
                "pm grant ${appContext.packageName} ${Manifest.permission.WRITE_SECURE_SETTINGS}; echo GRANT_EXIT_CODE=\$?"
            val result = connection.shell(command).output
            reportStatus(generation, "自动恢复权限授予输出：$result")

            val exitCodeRegex = Regex("GRANT_EXIT_CODE=(\\d+)")
            // Example: output containing GRANT_EXIT_CODE=0 continues; a missing marker gives null,
            // which is not 0, so the result is false.
            val exitCode = exitCodeRegex.find(result)
                ?.groupValues?.getOrNull(1)?.toIntOrNull()

            if (exitCode != 0) {
                Log.w(TAG, "WRITE_SECURE_SETTINGS grant failed: $result")
                return false
            }

            var verified = false
            // Gives the grant up to about 2 s (10 checks, 200 ms apart) to show up in
            // checkSelfPermission before returning false.
            for (attempt in 0 until 10) {
                if (hasSecureSettingsPermission(appContext)) {
                    verified = true
                    break
                }
                delay(200)
            }
            return verified
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Failed to grant WRITE_SECURE_SETTINGS", e)
            reportStatus(generation, "权限授予异常：${e.stackTraceToString()}")
            return false
        }
    }

    /**
     * Probes by opening and closing a second AdbConnection to connectedPort; a port outside
     * 1..65535, such as -1 after a disconnect, returns false without side effects.
     */
    suspend fun isConnectionAlive(): Boolean {
        val port = connectedPort
        if (port !in 1..65535) {
            return false
        }

        return try {
            val probeConnection = AdbConnection("127.0.0.1", port, appContext)
            probeConnection.use { connection ->
                withContext(Dispatchers.IO) { connection.connect() }
            }
            true
        } catch (e: Exception) {
            Log.w(TAG, "Connected state probe failed on port $port", e)
            // Any probe failure drops the main connection and publishes an error state, so other
            // callers see the link as gone.
            setDisconnected(ConnectErrorState("连接已失效，正在自动恢复"))
            false
        }
    }
}
