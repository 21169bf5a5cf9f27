/*
 * Boots the application process. onCreate first creates the Hilt component and registers the
 * object as its own activity lifecycle listener. It then checks the package name and the signing
 * certificate, throws if either is wrong, and only after that preloads helpers. The
 * started-activity counter and the inBackground flag are shared by the lifecycle callbacks and
 * onTrimMemory, and together they decide when a return from the background calls
 * WirelessDebuggingManager.scheduleBootRestore.
 */
package com.alberia.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.alberia.app.notification.SystemAppCache;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.AdbLogger;
import unnamed.BooleanState;
import unnamed.CacheEntry;
import unnamed.CollectionUtils;
import unnamed.EmptySetInstance;
import unnamed.IntegrityResult;
import unnamed.ObjectUtils;
import unnamed.ShizukuSettingsHelper;
import unnamed.StringJvmUtils;
import unnamed.StringUtils;
import unnamed.WirelessDebuggingManager;

public final class AlberiaApplication extends Application implements Application.ActivityLifecycleCallbacks, GeneratedComponentManager {
    public final ApplicationComponentManager componentManager;
    /**
     * Set by the first ensureInjected call, so the component is created only once.
     */
    public boolean initialized = false;
    /**
     * Number of activities that have started and not yet stopped; never goes below zero.
     */
    public int activityCount = 0;
    /**
     * Becomes true when every activity has stopped or the UI was hidden; it starts false, so the
     * very first activity start does not count as a return.
     */
    public boolean inBackground = false;

    public AlberiaApplication() {
        AlberiaComponentSupplier componentCreator = new AlberiaComponentSupplier(this);
        ApplicationComponentManager manager = new ApplicationComponentManager(componentCreator);
        componentManager = manager;
    }

    public final void ensureInjected() {
        if (!initialized) {
            initialized = true;
            // Creates the application component on first start
            generatedComponent();
        }
        // super.onCreate runs here, after the component exists, so every ensureInjected call also
        // runs it; onCreate calls ensureInjected exactly once.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activityCount++;
        // Only the start that takes the count from zero to one after a background phase triggers
        // the restore; a second activity starting while one is visible sees a count of two and
        // does nothing.
        if (inBackground && activityCount == 1) {
            inBackground = false;
            unnamed.WirelessDebuggingManager.scheduleBootRestore(this);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Clamped at zero, so a stop with no matching start cannot make the count negative.
        activityCount = Math.max(activityCount - 1, 0);
        if (activityCount == 0) {
            inBackground = true;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onCreate() {
        ensureInjected();
        registerActivityLifecycleCallbacks(this);
        IntegrityResult integrityResult;
        // Any other package name fails at once, before the signature is read.
        if (!ObjectUtils.areEqual(getPackageName(), "com.alberia.app")) {
            integrityResult = new IntegrityResult();
            integrityResult.ok = false;
            integrityResult.message = "Unexpected package name: " + getPackageName();
        } else {
            // Expected SHA-256 fingerprint of the release signing certificate
            String expectedPin = StringUtils.trim(StringJvmUtils.replace(StringJvmUtils.replace(
                    "66556715FD9801351F4D614FFD33033391507A490A76A4A11425AD0D62A319FC", ":", ""), " ", ""))
                    .toString().toUpperCase(Locale.ROOT);
            // Colons and spaces are stripped and the text upper-cased above, so a pin written as
            // "ab:cd" compares as "ABCD", the same form the hex loop below produces; an empty pin
            // fails the check.
            if (expectedPin.length() == 0) {
                integrityResult = new IntegrityResult();
                integrityResult.ok = false;
                integrityResult.message = "Missing release signature pin";
            } else {
                Set signerDigests = EmptySetInstance.INSTANCE;
                try {
                    SigningInfo signingInfo = getPackageManager()
                            .getPackageInfo(getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                    if (signingInfo != null) {
                        Signature[] signers;
                        // With several signers, all current APK signers are hashed; with one
                        // signer the certificate history is used, which also holds certificates
                        // from earlier key rotations, so a match with any of them passes.
                        if (signingInfo.hasMultipleSigners()) {
                            signers = signingInfo.getApkContentsSigners();
                        } else {
                            signers = signingInfo.getSigningCertificateHistory();
                        }
                        if (signers == null) {
                            signers = new Signature[0];
                        }
                        ArrayList<String> digests = new ArrayList<>(signers.length);
                        for (Signature signer : signers) {
                            // Each certificate's encoded bytes are hashed with SHA-256 and written
                            // with %02X as 64 upper-case hex digits without separators.
                            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signer.toByteArray());
                            StringBuilder hex = new StringBuilder();
                            for (byte b : digest) {
                                hex.append(String.format("%02X", b));
                            }
                            digests.add(hex.toString());
                        }
                        signerDigests = CollectionUtils.toSet(digests);
                    }
                } catch (Exception e) {
                    // An unreadable signature leaves the set empty
                }
                // An empty set covers both a null signingInfo and an exception while reading or
                // hashing, and it is reported as unreadable rather than as a mismatch.
                if (signerDigests.isEmpty()) {
                    integrityResult = new IntegrityResult();
                    integrityResult.ok = false;
                    integrityResult.message = "Unable to read app signing certificate";
                } else {
                    boolean matched = false;
                    // One matching digest among all signers is enough to pass.
                    for (Object digest : signerDigests) {
                        if (ObjectUtils.areEqual(digest, expectedPin)) {
                            matched = true;
                            break;
                        }
                    }
                    integrityResult = new IntegrityResult();
                    if (matched) {
                        integrityResult.ok = true;
                        integrityResult.message = "OK";
                    } else {
                        integrityResult.ok = false;
                        integrityResult.message = "Unexpected app signature";
                    }
                }
            }
        }
        // Throwing from onCreate stops the process from starting, so nothing below runs unless the
        // check passed.
        if (!integrityResult.ok) {
            throw new SecurityException("App integrity check failed: " + integrityResult.message);
        }
        // Preload failures are only logged; startup continues without them.
        try {
            BooleanState.preload(this);
            ShizukuSettingsHelper.init(this);
            AdbLogger.debug("AlberiaApp", "Essential components preloaded");
        } catch (Exception e) {
            AdbLogger.warningWithThrowable("AlberiaApp", "Failed to preload components", e);
        }
        AdbLogger.debug("AlberiaApp", "Application initialized");
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        switch (i) {
            // Levels 5, 10 and 15 are the TRIM_MEMORY_RUNNING_* levels, sent while the app is
            // still running in front; they only log and request garbage collection.
            case 5:
            case 0xa:
            case 0xf:
                AdbLogger.debug("AlberiaApp", "Memory pressure level: " + i);
                System.gc();
                return;
            // Level 20 is TRIM_MEMORY_UI_HIDDEN; higher levels fall to the default branch and do
            // nothing.
            case 0x14: {
                // Drop expired entries from the system app cache
                long now = System.currentTimeMillis();
                Iterator iterator = SystemAppCache.cacheEntries.entrySet().iterator();
                int removed = 0;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // An entry expires once the current time reaches its expiry, so an expiry of
                    // 1000 is removed at time 1000; removing through the iterator avoids a
                    // ConcurrentModificationException.
                    if (now >= ((CacheEntry) entry.getValue()).expiry) {
                        iterator.remove();
                        removed++;
                    }
                }
                if (removed > 0) {
                    AdbLogger.debug("SystemAppUtils", "\u6e05\u7406\u8fc7\u671f\u7f13\u5b58: " + removed + " \u4e2a\u6761\u76ee");
                }
                AdbLogger.debug("SystemAppUtils", "\u7cfb\u7edf\u5e94\u7528\u7f13\u5b58\u6e05\u7406\u5b8c\u6210");
                // Hiding the UI also marks the app as backgrounded, so the next start that brings
                // the count to one triggers the restore.
                inBackground = true;
                AdbLogger.debug("AlberiaApp", "UI hidden, clearing caches");
                return;
            }
            default:
                return;
        }
    }
}
