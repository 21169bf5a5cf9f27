/*
 * Manages a Shizuku-hosted CommandService user service and publishes its connection state through
 * a MessageChannel that the constructor wraps in a StateFlowWrapper. The constructor starts in
 * DISCONNECTED and registers binder-received and binder-dead listeners that point back to this
 * manager. connect moves the state to CONNECTING, launches a job in the manager's scope and asks
 * Shizuku to bind the service through a ShizukuServiceConnection; failures in the availability
 * check or the bind set CONNECTION_FAILED. context must be assigned before connect, and disconnect
 * only clears references and state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.alberia.app.CommandService;
import com.alberia.app.ICommandService;

import java.lang.invoke.VarHandle;

import rikka.shizuku.Shizuku;

public final class ShizukuServiceManager {
    public static volatile ShizukuServiceManager instance;
    public static final Lock2 lock = new Lock2(2);
    /**
     * Holds the current ConnectionState2; connect and disconnect both test it before writing, so
     * its value decides whether a call rebinds.
     */
    public final MessageChannel state;
    public final StateFlowWrapper stateFlow;
    /**
     * isConnected requires this to be non-null as well as the CONNECTED state; disconnect clears
     * it.
     */
    public ICommandService service;
    public final r60 scope;
    public Context context;
    public dw2 connectJob;
    public dw2 bindJob;
    public ShizukuServiceConnection serviceConnection;

    public ShizukuServiceManager() {
        scope = AsnUtil.createScope(ar.G(Objects2.createJob(), qm1.a.i));
        state = ys.f(ConnectionState2.DISCONNECTED);
        stateFlow = new StateFlowWrapper(state);

        // Initialize listeners with error handling
        final BinderReceivedListener receivedListener = new BinderReceivedListener();
        receivedListener.manager = this;
        // The fence orders the manager write before the listener is handed to Shizuku, so that
        // write is not reordered after the listener is published.
        VarHandle.storeStoreFence();

        final BinderDeadListener deadListener = new BinderDeadListener();
        deadListener.manager = this;
        VarHandle.storeStoreFence();

        // A registration failure is only logged; the manager is still built and stays
        // DISCONNECTED.
        try {
            Shizuku.addBinderReceivedListener(receivedListener);
            Shizuku.addBinderDeadListener(deadListener);
        } catch (Exception e) {
            AdbLogger.errorWithException(
                    "ShizukuUtils",
                    "Error initializing ShizukuServiceManager",
                    e);
        }
    }

    /** Binds the Shizuku command user service; returns whether binding was started or is under way. */
    public final boolean connect(boolean timeout) {
        // Cancel any pending jobs
        final w91 currentJob = connectJob;
        // Jobs from an earlier attempt are cancelled first, before the state checks below.
        if (currentJob != null) {
            currentJob.c(null);
        }

        final w91 currentBindJob = bindJob;
        if (currentBindJob != null) {
            currentBindJob.c(null);
        }

        // Already connected or connecting counts as success, with no second bind.
        if (state.getValue() == ConnectionState2.CONNECTED) {
            AdbLogger.debug("ShizukuUtils", "Service already connected");
            return true;
        }

        if (state.getValue() == ConnectionState2.CONNECTING) {
            AdbLogger.debug("ShizukuUtils", "Service is already connecting");
            return true;
        }

        // Check Shizuku availability before connecting
        boolean available;
        try {
            // Available means a Shizuku server that is not pre-v11 and whose binder answers a
            // ping; an exception from either check counts as unavailable.
            available = !Shizuku.isPreV11() && Shizuku.pingBinder();
        } catch (Exception e) {
            AdbLogger.errorWithException(
                    "ShizukuUtils",
                    "Error checking Shizuku availability",
                    e);
            available = false;
        }
        if (!available) {
            AdbLogger.warning("ShizukuUtils", "Shizuku is not available");
            state.updateState(null, ConnectionState2.CONNECTION_FAILED);
            return false;
        }

        Context context = this.context;
        // Unlike the availability failure, a missing context returns false without touching the
        // state.
        if (context == null) {
            AdbLogger.error("ShizukuUtils", "Context not initialized");
            return false;
        }

        final Logger3 log = OperationLogger.getCurrentLog();

        try {
            // CONNECTING is set before the job and the bind so that another connect call in the
            // meantime returns true at the CONNECTING check.
            state.updateState(null, ConnectionState2.CONNECTING);

            connectJob = gw.x(scope, null, new SuspendTask(this, log, null, 9), 3);

            final ShizukuServiceConnection connection = new ShizukuServiceConnection();
            connection.manager = this;
            connection.timeout = timeout;
            connection.log = log;
            VarHandle.storeStoreFence();
            this.serviceConnection = connection;

            final Shizuku.UserServiceArgs args =
                    new Shizuku.UserServiceArgs(new ComponentName(context, CommandService.class))
                            .daemon(true)
                            .processNameSuffix("command")
                            .tag("CommandService")
                            .version(2);

            // Bind only while the Shizuku binder is alive
            w93 result = null;
            try {
                // The binder is pinged again just before binding, since it can die after the first
                // check.
                if (Shizuku.pingBinder()) {
                    Shizuku.bindUserService(args, serviceConnection);
                    // result stays null when the ping fails or any exception is caught, which
                    // routes to the cleanup below.
                    result = w93.a;
                } else {
                    AdbLogger.warning("ShizukuUtils", "Shizuku binder is not alive");
                }
            } catch (IllegalStateException e) {
                // Binder is dead
                AdbLogger.errorWithException(
                        "ShizukuUtils",
                        "Shizuku binder is dead (IllegalStateException)",
                        e);
                result = null;
            } catch (SecurityException e) {
                AdbLogger.errorWithException(
                        "ShizukuUtils",
                        "Shizuku security exception",
                        e);
                result = null;
            } catch (Exception e) {
                AdbLogger.errorWithException(
                        "ShizukuUtils",
                        "Error executing Shizuku operation",
                        e);
                result = null;
            }

            // If result is null, the service could not be bound
            if (result == null) {
                AdbLogger.error(
                        "ShizukuUtils",
                        "Failed to bind user service: Shizuku binder not available");
                if (connectJob != null) {
                    connectJob.c(null);
                }
                state.updateState(null, ConnectionState2.CONNECTION_FAILED);
                serviceConnection = null;
                return false;
            }

            AdbLogger.debug("ShizukuUtils", "Shizuku.bindUserService called successfully");
            // true means the bind request was issued; this method leaves the state at CONNECTING.
            return true;
        } catch (Exception e) {
            // Reached by exceptions outside the inner bind try, such as from updateState or the
            // job launch; unwinds the same way and also cancels bindJob.
            AdbLogger.errorWithException(
                    "ShizukuUtils",
                    "Error binding user service",
                    e);
            if (connectJob != null) {
                connectJob.c(null);
            }
            if (bindJob != null) {
                bindJob.c(null);
            }
            state.updateState(null, ConnectionState2.CONNECTION_FAILED);
            serviceConnection = null;
            return false;
        }
    }

    /** Disconnect from the service */
    public final void disconnect() {
        // Only references are dropped; no unbind is requested here.
        service = null;
        serviceConnection = null;
        // A SERVICE_DEAD state is kept rather than overwritten with DISCONNECTED.
        if (state.getValue() != ConnectionState2.SERVICE_DEAD) {
            state.updateState(null, ConnectionState2.DISCONNECTED);
        }
    }

    /** Check if service is connected (synchronous check) */
    public final boolean isConnected() {
        return state.getValue() == ConnectionState2.CONNECTED && service != null;
    }
}
