/*
 * Stand-in for the Shizuku server (the privileged service of the Shizuku app, moe.shizuku.privileged.api)
 * for tests on the Robolectric host. It speaks Shizuku's binder interface (IShizukuService) in-process:
 * - it hands its binder to the app the way the Shizuku app does, through the app's ShizukuProvider
 *   ("sendBinder" call), so the app's Shizuku API attaches to it and answers binder pings;
 * - it answers permission checks and requests; the user's answer to the permission dialog is the
 *   Answer the test gives;
 * - addUserService creates the user service class the app names (the app's own CommandService) and
 *   hands its binder to the app's connection, as Shizuku does after starting the service process.
 *   The service runs in the test JVM, so its shell commands run on the host (see stubs/shell).
 */
package com.alberia.stubs.shizuku;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import moe.shizuku.api.BinderContainer;
import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;
import moe.shizuku.server.IShizukuService;
import moe.shizuku.server.IShizukuServiceConnection;
import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuApiConstants;

public final class ShizukuServer extends IShizukuService.Stub {

    /** What the user taps in Shizuku's permission dialog. */
    public enum Answer { ALLOW, DENY }

    private static final int SHELL_UID = 2000;

    private final Answer answer;
    private boolean granted;
    private IShizukuApplication application;
    private int permissionRequests;
    private final Map<String, IBinder> userServices = new HashMap<>();

    private ShizukuServer(Answer answer, boolean granted) {
        this.answer = answer;
        this.granted = granted;
    }

    /**
     * Starts the server and sends its binder to the app's ShizukuProvider, as the Shizuku app does when
     * its server starts. alreadyGranted: the app was authorized before.
     */
    public static ShizukuServer start(Context context, Answer answer, boolean alreadyGranted) {
        ShizukuServer server = new ShizukuServer(answer, alreadyGranted);
        Bundle extras = new Bundle();
        extras.putParcelable("moe.shizuku.privileged.api.intent.extra.BINDER", new BinderContainer(server));
        context.getContentResolver().call(
                Uri.parse("content://" + context.getPackageName() + ".shizuku"), "sendBinder", null, extras);
        return server;
    }

    /** The server process ends: the app's Shizuku API gets the binder-dead path. */
    public void stop() {
        userServices.clear();
        Shizuku.onBinderReceived(null, null);
    }

    public boolean isGranted() {
        return granted;
    }

    public int permissionRequests() {
        return permissionRequests;
    }

    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws RemoteException {
        this.application = application;
        Bundle reply = new Bundle();
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_UID, SHELL_UID);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_VERSION, ShizukuApiConstants.SERVER_VERSION);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_PATCH_VERSION, ShizukuApiConstants.SERVER_PATCH_VERSION);
        reply.putString(ShizukuApiConstants.BIND_APPLICATION_SERVER_SECONTEXT, getSELinuxContext());
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, granted);
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_SHOULD_SHOW_REQUEST_PERMISSION_RATIONALE, false);
        application.bindApplication(reply);
    }

    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        permissionRequests++;
        granted = answer == Answer.ALLOW;
        Bundle reply = new Bundle();
        reply.putBoolean(ShizukuApiConstants.REQUEST_PERMISSION_REPLY_ALLOWED, granted);
        reply.putBoolean(ShizukuApiConstants.REQUEST_PERMISSION_REPLY_IS_ONETIME, false);
        if (application != null) {
            application.dispatchRequestPermissionResult(requestCode, reply);
        }
    }

    @Override
    public boolean checkSelfPermission() {
        return granted;
    }

    /** After a refusal, as Android reports for a permission the user has denied. */
    @Override
    public boolean shouldShowRequestPermissionRationale() {
        return !granted && permissionRequests > 0;
    }

    /** Starts (or reuses) the user service the app names and connects it to the app. */
    @Override
    public int addUserService(IShizukuServiceConnection connection, Bundle options) throws RemoteException {
        if (!granted) {
            throw new SecurityException("Permission Denial: not authorized by the Shizuku user");
        }
        ComponentName component = options.getParcelable(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT);
        String key = component.getClassName() + "#" + options.getString(ShizukuApiConstants.USER_SERVICE_ARG_TAG);
        IBinder service = userServices.get(key);
        if (service == null) {
            if (options.getBoolean(ShizukuApiConstants.USER_SERVICE_ARG_NO_CREATE, false)) {
                return -1;
            }
            try {
                service = (IBinder) Class.forName(component.getClassName()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start user service " + component.getClassName(), e);
            }
            userServices.put(key, service);
        }
        connection.connected(service);
        return options.getInt(ShizukuApiConstants.USER_SERVICE_ARG_VERSION_CODE, 0);
    }

    @Override
    public int removeUserService(IShizukuServiceConnection connection, Bundle options) {
        ComponentName component = options.getParcelable(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT);
        String key = component.getClassName() + "#" + options.getString(ShizukuApiConstants.USER_SERVICE_ARG_TAG);
        return userServices.remove(key) != null ? 0 : -1;
    }

    @Override
    public int getVersion() {
        return ShizukuApiConstants.SERVER_VERSION;
    }

    @Override
    public int getUid() {
        return SHELL_UID;
    }

    @Override
    public int checkPermission(String permission) {
        return PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String getSELinuxContext() {
        return "u:r:shell:s0";
    }

    @Override
    public String getSystemProperty(String name, String defaultValue) {
        return defaultValue;
    }

    @Override
    public void setSystemProperty(String name, String value) {
    }

    @Override
    public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) {
        throw new UnsupportedOperationException("newProcess is not offered by this stand-in");
    }

    @Override
    public void exit() {
        stop();
    }

    @Override
    public void attachUserService(IBinder binder, Bundle options) {
    }

    @Override
    public void dispatchPackageChanged(Intent intent) {
    }

    @Override
    public boolean isHidden(int uid) {
        return false;
    }

    @Override
    public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) {
    }

    @Override
    public int getFlagsForUid(int uid, int mask) {
        return 0;
    }

    @Override
    public void updateFlagsForUid(int uid, int mask, int value) {
    }
}
