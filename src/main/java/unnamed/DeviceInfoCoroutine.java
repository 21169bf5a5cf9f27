/*
 * Runs one of several background jobs chosen by taskId as a coroutine body: two forms of
 * installed-app listing, a camera hardware overview, export of the current static wallpaper into
 * MediaStore as a PNG, loading a custom game background source, restoring a saved hardware-check
 * result, showing a toast, and refreshing wireless debugging status under a mutex. create copies
 * the context and taskId into a new instance bound to the given continuation. invoke calls create
 * and then invokeSuspend, and invokeSuspend switches on taskId. No shown branch returns
 * COROUTINE_SUSPENDED; each one computes its result directly, and any throwable leaves through
 * sneakyThrow unchanged.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class DeviceInfoCoroutine extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the job that invokeSuspend runs. Values 0 to 7 pick a numbered case, and every other
     * value falls into the default wireless-debugging branch.
     */
    public final int taskId;

    /**
     * The context used by every job. The default branch switches to its application context before
     * use.
     */
    public final Context context;

    /**
     * The 2 passed to the superclass matches the two arguments that invoke receives: a scope and a
     * continuation.
     */
    public DeviceInfoCoroutine(Context context, Attachable continuation, int i) {
        super(2, continuation);
        this.taskId = i;
        this.context = context;
    }

    /**
     * Returns a new instance with the same context and taskId, bound to the given continuation;
     * obj is ignored. Any taskId outside 0 to 7 becomes 8, which still selects the default branch
     * in invokeSuspend.
     */
    @Override
    public final Attachable create(Attachable continuation, Object obj) {
        switch (this.taskId) {
            case 0: return new DeviceInfoCoroutine(this.context, continuation, 0);
            case 1: return new DeviceInfoCoroutine(this.context, continuation, 1);
            case 2: return new DeviceInfoCoroutine(this.context, continuation, 2);
            case 3: return new DeviceInfoCoroutine(this.context, continuation, 3);
            case 4: return new DeviceInfoCoroutine(this.context, continuation, 4);
            case 5: return new DeviceInfoCoroutine(this.context, continuation, 5);
            case 6: return new DeviceInfoCoroutine(this.context, continuation, 6);
            case 7: return new DeviceInfoCoroutine(this.context, continuation, 7);
            default: return new DeviceInfoCoroutine(this.context, continuation, 8);
        }
    }

    /**
     * Each call builds a new instance through create and runs its body with Unit as the resume
     * value. Cases 7 and default discard the body's result and return Unit. The other cases return
     * whatever invokeSuspend produced, such as a list, an overview or null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.taskId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Attachable continuation = (Attachable) obj2;
        switch (i) {
            case 0: return ((DeviceInfoCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 1: return ((DeviceInfoCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 2: return ((DeviceInfoCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 3: return ((DeviceInfoCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 4: return ((DeviceInfoCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 5: return ((DeviceInfoCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 6: return ((DeviceInfoCoroutine) create(continuation, scope)).invokeSuspend(unit);
            case 7: {
                ((DeviceInfoCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((DeviceInfoCoroutine) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Every case first hands the resume value to AppUtils.throwIfFailure before doing any work.
     * Any throwable that escapes the switch, checked or not, is rethrown through sneakyThrow
     * without wrapping.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.taskId;
            Unit unit = Unit.INSTANCE;
            CameraManager cameraManager = null;
            Object cameraService = null;
            switch (i) {
                // Builds the app list as a pipeline of sequence objects. The installed
                // applications, queried with GET_META_DATA (128), are wrapped with a lambda that
                // captures the context and the package manager. mapNotNull then drops every entry
                // that maps to null, the result is sorted with a comparator built from a selector,
                // and toList materialises the list.
                case 0: {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    Context context = this.context;
                    PackageManager packageManager = context.getPackageManager();
                    List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(128);
                    // getClass() works as a null check here: a null list throws
                    // NullPointerException before the sequence is built.
                    installedApplications.getClass();
                    IterableSequence appSequence = CollectionsKt3.asSequence(installedApplications);
                    ContinuationLambda2 filterLambda = new ContinuationLambda2(5);
                    filterLambda.receiver = this.context;
                    filterLambda.argument = packageManager;
                    // The fence orders the two field stores before the lambda is handed on, so a
                    // reader on another thread sees both fields set.
                    VarHandle.storeStoreFence();
                    PackageLineSequence filteredSequence = new PackageLineSequence(appSequence, true, filterLambda);
                    NodeTag mapLambda = new NodeTag(11);
                    mapLambda.captured = packageManager;
                    VarHandle.storeStoreFence();
                    PackageLineSequence mappedSequence = CollectionsKt2.mapNotNull(filteredSequence, mapLambda);
                    ItemComparator selectorLambda = new ItemComparator(8);
                    CompositeComparator comparator = new CompositeComparator(0);
                    comparator.selector = selectorLambda;
                    VarHandle.storeStoreFence();
                    PackageSequence sortedSequence = new PackageSequence(3);
                    sortedSequence.source = mappedSequence;
                    sortedSequence.comparator = comparator;
                    VarHandle.storeStoreFence();
                    return CollectionsKt2.toList(sortedSequence);
                }
                // Builds a CameraOverview. If no camera service is available, the id list is empty
                // and only the optional colour-sensor entry can appear. Any exception outside the
                // per-camera reads yields a zeroed overview with an empty list instead of
                // propagating.
                case 1: {
                    CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    try {
                        Context context3 = this.context;
                        Object systemService = context3.getSystemService("camera");
                        // getSystemService may return null or an unexpected type. Only a
                        // CameraManager is kept; otherwise both locals stay null and no camera is
                        // queried.
                        if (systemService instanceof CameraManager) {
                            cameraManager = (CameraManager) systemService;
                            cameraService = cameraManager;
                        }
                        CameraManager cameraManager2 = cameraManager;
                        Object cameraService2 = cameraService;
                        // A missing service or a null id list both end as an empty array. For
                        // example, with no service the loop below never runs.
                        String[] availableArray = cameraService2 == null ? null : cameraManager2.getCameraIdList();
                        if (availableArray == null) {
                            availableArray = new String[0];
                        }
                        CameraConfig config = CameraHardwareManager.loadConfig();
                        // These two system properties can override the rear and front summary
                        // strings. A blank value falls back to text built from the counts computed
                        // below.
                        String s = CameraHardwareManager.getSystemProperty("ro.vendor.oplus.camera.backCamSize");
                        String s2 = CameraHardwareManager.getSystemProperty("ro.vendor.oplus.camera.frontCamSize");
                        ArrayList arrayList = new ArrayList();
                        int length = availableArray.length;
                        int i2 = 0;
                        // If reading one camera's characteristics fails, the error is logged and
                        // that camera is skipped, so the others are still described. A null
                        // characteristics result is skipped without logging.
                        while (i2 < length) {
                            String camId = availableArray[i2];
                            i2++;
                            if (cameraService2 != null) {
                                try {
                                    CameraCharacteristics characteristics = cameraManager2.getCameraCharacteristics(camId);
                                    if (characteristics != null) {
                                        camId.getClass();
                                        arrayList.add(CameraHardwareManager.describeCamera(camId, characteristics, config));
                                    }
                                } catch (Exception e2) {
                                    boolean z = AdbLogger.DEBUG_ENABLED;
                                    AdbLogger.warning("CameraHardwareManager", "Failed to read camera " + camId + " characteristics: " + e2.getMessage());
                                }
                            }
                        }
                        // The sensor entry keyed by 6 and the configured colour model decide
                        // whether a colour-sensor entry is added. When no model is configured,
                        // AS7352 is used in its description.
                        ColorSensorInfo color = (ColorSensorInfo) config.sensors.get(new Integer(6));
                        String amstoColorType = config.colorSensorModel;
                        if (amstoColorType == null) {
                            amstoColorType = "AS7352";
                        }
                        // The color sensor is only appended when no listed camera already describes it.
                        boolean hasExisting = false;
                        if (!arrayList.isEmpty()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                String str = ((CameraDeviceInfo) next).name;
                                // A listed camera counts as the colour sensor if its name contains
                                // a fixed text or its sensor model contains AS7352. The first
                                // match stops the scan.
                                if (StringUtils.contains(str, "\u5149\u8c31", false)
                                        || StringUtils.contains(((CameraDeviceInfo) next).sensorModel, "AS7352", false)) {
                                    hasExisting = true;
                                    break;
                                }
                            }
                        }
                        boolean z = hasExisting;
                        // The entry is appended when the key-6 sensor exists or a model is
                        // configured, and only if no listed camera matched. Its sensor id falls
                        // back to a fixed hex string when the key-6 entry is null.
                        if (color != null || config.colorSensorModel != null) {
                            if (!z) {
                                String str3 = amstoColorType;
                                arrayList.add(new CameraDeviceInfo("EXT_COLOR", "\u591a\u5149\u8c31\u73af\u5883\u5149/\u8272\u6e29\u4f20\u611f\u5668", "\u827e\u59c6\u65af\u534a\u5bfc\u4f53 (AMS) " + str3, "\u827e\u59c6\u65af (ams-OSRAM)", "\u673a\u8eab\u80cc\u9762", "200 \u4e07\u50cf\u7d20 (1600 \u00d7 1200)", "1.75 \u03bcm (\u9ad8\u7cbe\u5ea6\u591a\u901a\u9053\u611f\u5149)", "\u7ea6 1/4.0 \u82f1\u5bf8 (\u9ad8\u5149\u8c31\u591a\u5149\u8c31\u82af\u7247)", "\u73af\u5883\u5149\u900f\u955c\u6a21\u7ec4", "\u5168\u5149\u8c31\u611f\u5149 (380nm~1000nm)", "\u591a\u89d2\u5ea6\u6f2b\u53cd\u5c04\u73af\u5883\u5149\u91c7\u96c6", false, "\u975e\u6210\u50cf\u6a21\u7ec4\uff08\u65e0\u9700OIS\uff09", "\u514d\u5bf9\u7126\u73af\u5883\u5149\u611f\u77e5", color == null ? "0x202B" : color.sensorIdHex, StdlibHelpers.listOf(new String[]{"\u591a\u901a\u9053\u5149\u8c31\u5206\u6790", "\u8272\u6e29\u6821\u51c6", "\u73af\u5883\u5149\u68c0\u6d4b"})));
                            }
                        }
                        // Entries whose facing text contains a fixed marker count as front
                        // cameras. Every other entry, including an appended colour sensor, counts
                        // as rear. Example: 4 entries with 1 marked front give front 1 and rear 3.
                        int i3 = 0;
                        int size = arrayList.size();
                        int i4 = 0;
                        while (i3 < size) {
                            Object next2 = arrayList.get(i3);
                            i3++;
                            if (StringUtils.contains(((CameraDeviceInfo) next2).facing, "\u524d\u7f6e", false)) {
                                i4++;
                            }
                        }
                        int size2 = arrayList.size();
                        int i5 = size2 - i4;
                        // When the rear property is blank, the summary is the rear count followed
                        // by a fixed suffix, for example 3 plus the suffix. Otherwise the property
                        // value is used as is.
                        String rearDescription = StringUtils.isBlank(s) ? i5 + "\u6444\u6a21\u7ec4" : s;
                        String str4 = s2;
                        // When the front property is blank, the summary is the front count
                        // followed by one fixed character.
                        if (StringUtils.isBlank(s2)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(i4);
                            sb.append((char) 25668);
                            str4 = sb.toString();
                        }
                        // Carries the total, rear and front counts, both summaries, the config
                        // strings and the full list, including any appended colour entry.
                        return new CameraOverview(size2, i5, i4, rearDescription, str4, config.colorSensorModel, config.cameraPlatform, config.cameraVendor, config.cameraModule, arrayList);
                    } catch (Exception e3) {
                        // Logs the failure and returns zero counts, placeholder summaries, null
                        // config strings and an empty list.
                        boolean z2 = AdbLogger.DEBUG_ENABLED;
                        AdbLogger.errorWithException("CameraHardwareManager", "getCameraSystemOverview failed", e3);
                        return new CameraOverview(0, 0, 0, "\u672a\u77e5", "\u672a\u77e5", null, null, null, null, DefaultContext.EMPTY);
                    }
                }
                // Exports the current static system wallpaper into MediaStore and returns a
                // ScanResult holding a message, a success flag and, on success, the new content
                // URI string. A failure after the row is inserted deletes that row.
                case 2: {
                    CoroutineSingletons coroutineSuspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    Context context5 = this.context;
                    context5.getClass();
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(context5);
                    wallpaperManager.getClass();
                    // A live wallpaper has no image file that could be exported.
                    Object liveWallpaperInfo = Build.VERSION.SDK_INT >= 34 ? Api34Impl.getWallpaperInfo(wallpaperManager) : wallpaperManager.getWallpaperInfo();
                    // On SDK 34 and above the info comes through Api34Impl; below that it comes
                    // straight from WallpaperManager. Non-null info returns a failure result
                    // before any file is opened.
                    if (liveWallpaperInfo != null) {
                        return new ScanResult("\u5f53\u524d\u662f\u52a8\u6001\u58c1\u7eb8\uff0c\u7cfb\u7edf\u6ca1\u6709\u53ef\u76f4\u63a5\u5bfc\u51fa\u7684\u539f\u59cb\u56fe\u7247\u6587\u4ef6\u3002", false, null);
                    }
                    Object obj3;
                    // Flag 1 is FLAG_SYSTEM. A thrown error is wrapped as Failure2 and then turned
                    // into null, so a denied read and a missing file both lead to the same failure
                    // result.
                    try {
                        obj3 = wallpaperManager.getWallpaperFile(1);
                    } catch (Throwable th) {
                        obj3 = AppUtils.wrapFailure(th);
                    }
                    if (obj3 instanceof Failure2) {
                        obj3 = null;
                    }
                    ParcelFileDescriptor withdrawn = (ParcelFileDescriptor) obj3;
                    if (withdrawn == null) {
                        return new ScanResult("\u65e0\u6cd5\u8bfb\u53d6\u5f53\u524d\u58c1\u7eb8\u539f\u56fe\uff0c\u8bf7\u786e\u8ba4\u5df2\u5f00\u542f\u6240\u6709\u6587\u4ef6\u8bbf\u95ee\u6743\u9650\u3002", false, null);
                    }
                    // The second-resolution timestamp in the file name gives distinct names to
                    // exports made in different seconds.
                    String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", "\u5f53\u524d\u58c1\u7eb8_" + format + ".png");
                    contentValues.put("mime_type", "image/png");
                    contentValues.put("relative_path", "Pictures/\u6b22\u592a\u5de5\u5177\u7bb1/\u5f53\u524d\u58c1\u7eb8");
                    // is_pending 1 keeps the new row hidden from other apps until the copy
                    // finishes and the flag is cleared below.
                    contentValues.put("is_pending", Integer.valueOf(1));
                    ContentResolver contentResolver = context5.getContentResolver();
                    Uri statementBlock;
                    try {
                        statementBlock = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    } catch (Throwable th7) {
                        // No stream owns the descriptor yet, so it is closed here before rethrowing.
                        CloseableKt.closeFinally(withdrawn, th7);
                        throw th7;
                    }
                    // A null insert leaves the descriptor unowned by any stream, so it is closed
                    // directly before returning the failure result.
                    if (statementBlock == null) {
                        withdrawn.close();
                        return new ScanResult("\u65e0\u6cd5\u521b\u5efa\u5bfc\u51fa\u6587\u4ef6\u3002", false, null);
                    }
                    Object exportResult;
                    try {
                        // The AutoCloseInputStream now owns the wallpaper descriptor. Closing the
                        // stream closes the descriptor, so the descriptor is not closed on its own
                        // after this point.
                        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(withdrawn);
                        try {
                            OutputStream openOutputStream = contentResolver.openOutputStream(statementBlock);
                            // A null output stream throws here. The outer catch turns that into a
                            // failure result and deletes the inserted row.
                            if (openOutputStream == null) {
                                throw new IllegalStateException("\u65e0\u6cd5\u5199\u5165\u5bfc\u51fa\u6587\u4ef6");
                            }
                            try {
                                // Each nested catch closes its own resource with the cause
                                // attached and rethrows. On error the output stream closes before
                                // the input stream.
                                StdlibHelpers.copyTo(autoCloseInputStream, openOutputStream);
                            } catch (Throwable th3) {
                                CloseableKt.closeFinally(openOutputStream, th3);
                                throw th3;
                            }
                            openOutputStream.close();
                        } catch (Throwable th4) {
                            CloseableKt.closeFinally(autoCloseInputStream, th4);
                            throw th4;
                        }
                        // Only after both streams close is the pending flag cleared. The update
                        // must touch exactly one row; any other count is treated as a failure.
                        autoCloseInputStream.close();
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("is_pending", 0);
                        if (contentResolver.update(statementBlock, contentValues2, null, null) != 1) {
                            throw new IllegalStateException("\u65e0\u6cd5\u5b8c\u6210\u5bfc\u51fa\u6587\u4ef6");
                        }
                        // Re-open the exported file to verify that it is not empty.
                        ParcelFileDescriptor fileDescriptor2 = contentResolver.openFileDescriptor(statementBlock, "r");
                        if (fileDescriptor2 == null) {
                            throw new IllegalStateException("\u65e0\u6cd5\u9a8c\u8bc1\u5bfc\u51fa\u6587\u4ef6");
                        }
                        try {
                            // A size of zero or below counts as empty. getStatSize returns -1 when
                            // the size is unknown, so that case fails too.
                            if (fileDescriptor2.getStatSize() <= 0L) {
                                throw new IllegalStateException("\u5bfc\u51fa\u6587\u4ef6\u4e3a\u7a7a");
                            }
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(fileDescriptor2, th2);
                            throw th2;
                        }
                        fileDescriptor2.close();
                        exportResult = new ScanResult("\u4fdd\u5b58\u5b8c\u6210\u3002", true, statementBlock.toString());
                    } catch (Throwable th5) {
                        exportResult = AppUtils.wrapFailure(th5);
                    }
                    // Any failure after the insert, whether in copying, clearing pending or
                    // verifying, deletes the row. The result message is a fixed prefix followed by
                    // the exception message, or a fixed fallback text when that message is null.
                    Throwable a2 = ResultExceptionHelper.exceptionOrNull(exportResult);
                    if (a2 == null) {
                        return (ScanResult) exportResult;
                    }
                    contentResolver.delete(statementBlock, null, null);
                    String str5 = "\u4fdd\u5b58\u5931\u8d25\uff1a";
                    String message = a2.getMessage();
                    return new ScanResult(str5.concat(message == null ? "\u672a\u77e5\u9519\u8bef" : message), false, null);
                }
                // Lists every installed application, without the filtering that case 0 applies.
                // CancellationException is rethrown explicitly so the generic catch blocks cannot
                // swallow cancellation.
                case 3: {
                    CoroutineSingletons coroutineSuspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    Context context6 = this.context;
                    PackageManager packageManager2 = context6.getPackageManager();
                    Iterable installedApplications2 = packageManager2.getInstalledApplications(128);
                    // Sized from the source collection, since exactly one entry is added per
                    // application.
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(installedApplications2));
                    Iterator it2 = installedApplications2.iterator();
                    while (it2.hasNext()) {
                        ApplicationInfo packageInfo = (ApplicationInfo) it2.next();
                        String label;
                        try {
                            // If the label lookup throws, the package name is used as the label.
                            label = packageManager2.getApplicationLabel(packageInfo).toString();
                        } catch (CancellationException e4) {
                            throw e4;
                        } catch (Exception e5) {
                            label = packageInfo.packageName;
                        }
                        Drawable drawable3 = null;
                        try {
                            // If the icon lookup fails, the icon stays null and the app is still
                            // listed.
                            drawable3 = packageManager2.getApplicationIcon(packageInfo);
                        } catch (CancellationException e6) {
                            throw e6;
                        } catch (Exception e7) {
                        }
                        boolean z3 = packageInfo.enabled;
                        // FLAG_SYSTEM (0x1) or FLAG_UPDATED_SYSTEM_APP (0x80)
                        boolean z4 = (packageInfo.flags & 0x81) != 0;
                        String packageName2 = packageInfo.packageName;
                        packageName2.getClass();
                        // Launchability is checked per package through
                        // ComposeAppUtils.isLaunchable. requireNonNull throws if the label or the
                        // package name is null, which ends the whole listing.
                        arrayList2.add(new InstalledAppInfo(Objects.requireNonNull(label), Objects.requireNonNull(packageInfo.packageName), drawable3, z3, ComposeAppUtils.isLaunchable(packageName2, packageManager2), z4));
                    }
                    ItemComparator selectorLambda2 = new ItemComparator(12);
                    CompositeComparator comparator2 = new CompositeComparator(2);
                    comparator2.selector = selectorLambda2;
                    VarHandle.storeStoreFence();
                    // The result is sorted with a comparator built from the selector, with the
                    // same construction as case 0.
                    return CollectionsKt3.sortedWith(arrayList2, comparator2);
                }
                case 4: {
                    CoroutineSingletons coroutineSuspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    // Case 5 below runs the same call.
                    return GameBackgroundManager.INSTANCE.loadCustomSource(this.context);
                }
                case 5: {
                    CoroutineSingletons coroutineSuspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    return GameBackgroundManager.INSTANCE.loadCustomSource(this.context);
                }
                // Restores the last hardware-check result saved as JSON in preferences. Returns
                // null when nothing is saved, the JSON is not an object, any step throws, or no
                // field could be recovered.
                case 6: {
                    CoroutineSingletons coroutineSuspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    HardwareCheckHelper helper = HardwareCheckHelper.INSTANCE;
                    Context context7 = this.context;
                    context7.getClass();
                    String savedResult = context7.getSharedPreferences("hardware_check_prefs", 0).getString("latest_hardware_check_result", null);
                    if (savedResult != null) {
                        try {
                            JsonValue jsonrawelement = ValueWriter.parse(savedResult);
                            if (!(jsonrawelement instanceof FlagModifier)) {
                                throw new IllegalStateException("Not a JSON Object: " + jsonrawelement);
                            }
                            FlagModifier root = (FlagModifier) jsonrawelement;
                            String rawEvidence = BooleanState.optString(root, "rawEvidence");
                            if (rawEvidence == null) {
                                rawEvidence = "";
                            }
                            // A reportedFields object is preferred, with each value converted to
                            // text and kept in insertion order. Without it, fields are parsed from
                            // the rawEvidence text. If reportedFields is not an object, the cast
                            // throws and the method returns null.
                            FlagModifier reportedFields = (FlagModifier) root.delegate.get("reportedFields");
                            Map hashMap;
                            if (reportedFields != null) {
                                Set linkedhashset = reportedFields.delegate.entrySet();
                                // The capacity is raised to at least 16. Example: 3 entries get
                                // whatever mapCapacity gives for 3, raised to 16 if it is lower.
                                int capacity = MapsKt.mapCapacity(CollectionUtils.sizeOrDefault(linkedhashset));
                                if (capacity < 16) {
                                    capacity = 16;
                                }
                                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                                Iterator it3 = linkedhashset.iterator();
                                while (it3.hasNext()) {
                                    Map.Entry next3 = ((EntryIterator) it3).nextEntry();
                                    linkedHashMap.put(next3.getKey(), ((JsonValue) next3.getValue()).asText());
                                }
                                hashMap = linkedHashMap;
                            } else {
                                hashMap = HardwareCheckHelper.parseKeyValues(rawEvidence, true);
                            }
                            // An empty field map means nothing useful was saved, so the method
                            // falls through to null.
                            if (!hashMap.isEmpty()) {
                                String screenVendor = BooleanState.optString(root, "screenVendor");
                                String screenPanelCode = BooleanState.optString(root, "screenPanelCode");
                                String screenPanelId = BooleanState.optString(root, "screenPanelId");
                                String touchIcModel = BooleanState.optString(root, "touchIcModel");
                                String screenResolution = BooleanState.optString(root, "screenResolution");
                                // The refresh rate is read only when reportedFields exists.
                                // Results rebuilt from rawEvidence carry null here.
                                String screenRefreshRate = reportedFields == null ? null : BooleanState.optString(root, "screenRefreshRate");
                                String socPlatform = BooleanState.optString(root, "socPlatform");
                                String nfcChip = BooleanState.optString(root, "nfcChip");
                                String timestamp = BooleanState.optString(root, "timestamp");
                                Long parsedTimestamp;
                                long longValue;
                                // A missing or unparsable timestamp falls back to the current
                                // time. The result then always has a time, but it is the load time
                                // rather than the check time.
                                if (timestamp != null && (parsedTimestamp = NumberParsersKt.toLongOrNull(timestamp)) != null) {
                                    longValue = parsedTimestamp;
                                } else {
                                    longValue = System.currentTimeMillis();
                                }
                                return new HardwareCheckResult(hashMap, screenVendor, screenPanelCode, screenPanelId, touchIcModel, screenResolution, screenRefreshRate, socPlatform, nfcChip, rawEvidence, longValue);
                            }
                        } catch (Exception e2) {
                        }
                    }
                    return null;
                }
                case 7: {
                    CoroutineSingletons coroutineSuspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    // Only shows a toast; invoke returns Unit for this case.
                    Errors.showToast(this.context, this.context, "\u65e0\u6cd5\u83b7\u53d6\u4e8c\u7ef4\u7801\u56fe\u7247", 1);
                    return unit;
                }
                default: {
                    CoroutineSingletons coroutineSuspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    // tryLock does not wait: if another caller holds the mutex, the refresh is
                    // skipped. The unlock in finally releases the mutex even when refreshStatus
                    // throws.
                    ComposeMutex mutex = WirelessDebuggingManager.switchMutex;
                    if (mutex.tryLock()) {
                        try {
                            WirelessDebuggingManager manager = WirelessDebuggingManager.INSTANCE;
                            // The refresh receives the application context rather than the context
                            // held by this instance.
                            Context applicationContext = this.context.getApplicationContext();
                            applicationContext.getClass();
                            WirelessDebuggingManager.refreshStatus(applicationContext);
                        } finally {
                            WirelessDebuggingManager.switchMutex.unlock(null);
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable th6) {
            // sneakyThrow itself throws, so this throw statement is never reached.
            throw sneakyThrow(th6);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable is thrown
        // unchanged, whatever its type.
        throw (T) thrown;
    }
}
