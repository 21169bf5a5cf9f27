/*
 * One coroutine class that runs one of nine update and app-support jobs chosen by `stage`: theme
 * fallback, app icon loading, launching a pending job, importing a background image, cached icon
 * lookup, config prefetch, a save-failure toast and a command-service check. `primary` and
 * `secondary` hold each stage's two inputs. `create` copies them into a new instance for the same
 * stage, and `invoke` runs that copy's `invokeSuspend` right away. Each stage's body reads its
 * inputs with the casts that match what its constructor stored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.LruCache;
import android.widget.Toast;

import com.alberia.app.ICommandService;
import com.alberia.app.ui.update.UpdateViewModel;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

public final class UpdateTaskContinuation extends SuspendLambda implements SuspendFunction2 {

    /**
     * Fixed at construction; selects both the `create` branch and the `invokeSuspend` branch.
     */
    public final int stage;
    public final Object primary;
    /**
     * Not final, because stage 3 receives its coroutine scope here from `create`'s second
     * argument.
     */
    public Object secondary;

    /**
     * Stage 6 constructor: the view model goes in `primary` and the flag state in `secondary`.
     */
    public UpdateTaskContinuation(UpdateViewModel updateViewModel, MutableValue mutableValue, Attachable attachable) {
        super(2, attachable);
        this.stage = 6;
        this.primary = updateViewModel;
        this.secondary = mutableValue;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.stage;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Attachable attachable = (Attachable) completion;
        // Stages 0, 2, 6 and 7 discard the body's result and return Unit. All other stages return
        // the body's result.
        switch (i) {
            case 0:
                ((UpdateTaskContinuation) create(attachable, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                return ((UpdateTaskContinuation) create(attachable, coroutineScope)).invokeSuspend(unit);
            case 2:
                ((UpdateTaskContinuation) create(attachable, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((UpdateTaskContinuation) create(attachable, coroutineScope)).invokeSuspend(unit);
            case 4:
                return ((UpdateTaskContinuation) create(attachable, coroutineScope)).invokeSuspend(unit);
            case 5:
                return ((UpdateTaskContinuation) create(attachable, coroutineScope)).invokeSuspend(unit);
            case 6:
                ((UpdateTaskContinuation) create(attachable, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 7:
                ((UpdateTaskContinuation) create(attachable, coroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                return ((UpdateTaskContinuation) create(attachable, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Attachable create(Attachable attachable, Object obj) {
        // Each branch passes `secondary` as the first constructor argument and `primary` as the
        // second. The generic constructor stores them back into the same fields, so every copy
        // keeps the same roles.
        switch (this.stage) {
            case 0:
                return new UpdateTaskContinuation((MutableValue) this.secondary, (MutableValue) this.primary, attachable, 0);
            case 1:
                return new UpdateTaskContinuation((Context) this.secondary, (AppEntry) this.primary, attachable, 1);
            case 2:
                return new UpdateTaskContinuation((CoroutineScopeState) this.secondary, (CoroutineScopeState) this.primary, attachable, 2);
            case 3:
                // Stage 3 keeps `primary` and takes the scope passed to `create` as `secondary`,
                // which `invokeSuspend` later casts to `CoroutineScope`.
                UpdateTaskContinuation updateTaskContinuation = new UpdateTaskContinuation((PendingState) this.primary, attachable);
                updateTaskContinuation.secondary = obj;
                return updateTaskContinuation;
            case 4:
                return new UpdateTaskContinuation((Context) this.secondary, (Uri) this.primary, attachable, 4);
            case 5:
                return new UpdateTaskContinuation((String) this.secondary, (Context) this.primary, attachable, 5);
            case 6:
                return new UpdateTaskContinuation((UpdateViewModel) this.primary, (MutableValue) this.secondary, attachable);
            case 7:
                return new UpdateTaskContinuation((Context) this.secondary, (Exception) this.primary, attachable, 7);
            default:
                // Every stage number above 7 is mapped to 8 and lands in the default branch.
                return new UpdateTaskContinuation((ShizukuServiceManager) this.secondary, (Logger3) this.primary, attachable, 8);
        }
    }

    /**
     * The first argument goes to `secondary` and the second to `primary`, the reverse of their
     * order in the parameter list.
     */
    public UpdateTaskContinuation(Object obj, Object obj2, Attachable attachable, int i) {
        super(2, attachable);
        this.stage = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public UpdateTaskContinuation(PendingState pendingState, Attachable attachable) {
        super(2, attachable);
        this.stage = 3;
        this.primary = pendingState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.stage) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(obj);
                // Only when the flag in `secondary` is false and the theme in `primary` is
                // `SYSTEM` does the theme change to `ALL`.
                if (!((Boolean) ((MutableValue) this.secondary).getValue()).booleanValue()) {
                    MutableValue mutableValue = (MutableValue) this.primary;
                    if (mutableValue.getValue() == ThemeMode.SYSTEM) {
                        mutableValue.setValue(ThemeMode.ALL);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(obj);
                try {
                    // Any failure, such as a missing package, yields null instead of propagating.
                    return ((Context) this.secondary).getPackageManager().getApplicationIcon(((AppEntry) this.primary).packageName);
                } catch (Exception ignored) {
                    return null;
                }
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(obj);
                // The result is Unit whether or not both states are empty.
                if (((CoroutineScopeState) this.secondary).isEmpty() && ((CoroutineScopeState) this.primary).isEmpty()) {
                    ComposeEmpty empty = EmptyHolder.value;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.secondary;
                PendingState pendingState = (PendingState) this.primary;
                // Arguments are evaluated before `compareAndSet` runs. `getAndSet(null)` first
                // takes the previous pending job and clears the slot, and a new job is launched
                // with it. The new job is stored only if the slot is still null at that point. The
                // returned Boolean tells whether it was stored.
                Boolean started = Boolean.valueOf(pendingState.pending.compareAndSet(null, BuildersKt.launch(coroutineScope, null, new StateMachineLambda(pendingState.pending.getAndSet(null), pendingState, null, 21), 3)));
                return started;
            }
            case 4: {
                try {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailure(obj);
                    GameBackgroundManager gameBackgroundManager = GameBackgroundManager.INSTANCE;
                    Context context = (Context) this.secondary;
                    Uri uri = (Uri) this.primary;
                    CropOffset cropOffset = new CropOffset();
                    context.getClass();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // First pass: decode only the bounds to learn the image size without
                    // allocating pixels. The stream is then closed, and a second stream is opened
                    // for the real decode.
                    options.inJustDecodeBounds = true;
                    InputStream boundsStream = context.getContentResolver().openInputStream(uri);
                    if (boundsStream != null) {
                        try {
                            BitmapFactory.decodeStream(boundsStream, null, options);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(boundsStream, error);
                            }
                        }
                        boundsStream.close();
                    }
                    int width = options.outWidth;
                    int height = options.outHeight;
                    Bitmap bitmap = null;
                    // An unknown or zero size leaves `bitmap` null, so the method logs and returns
                    // null.
                    if (width > 0 && height > 0) {
                        // Halve the resolution until both sides fit within 2048 pixels.
                        int sampleSize = 1;
                        // For example, a 5000 by 3000 image goes 5000 to 2500 to 1250 across the
                        // passes, ending with sample size 4 and a decode of about 1250 by 750.
                        while (width / sampleSize > 2048 || height / sampleSize > 2048) {
                            sampleSize *= 2;
                        }
                        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                        decodeOptions.inSampleSize = sampleSize;
                        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        InputStream decodeStream = context.getContentResolver().openInputStream(uri);
                        if (decodeStream != null) {
                            try {
                                bitmap = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } finally {
                                    CloseableKt.closeFinally(decodeStream, error);
                                }
                            }
                            decodeStream.close();
                        }
                    }
                    if (bitmap != null) {
                        // The decoded image is saved first as the source copy. If that save fails
                        // with anything but cancellation, the bitmap is recycled before
                        // rethrowing. Cancellation is rethrown without recycling.
                        try {
                            File sourceFile = new File(GameBackgroundManager.getStagingDir(context), "custom_source.webp");
                            GameBackgroundManager.saveWebp(bitmap, sourceFile);
                        } catch (CancellationException e) {
                            throw e;
                        } catch (Exception e) {
                            bitmap.recycle();
                            throw e;
                        }
                        File outputFile = new File(GameBackgroundManager.getStagingDir(context), "custom.webp");
                        // Rendered with a default `CropOffset`; the output file is returned to the
                        // caller.
                        GameBackgroundManager.renderAndSave(context, bitmap, cropOffset, outputFile);
                        return outputFile;
                    }
                    // Logs that the selected image could not be read.
                    Logger2.log("无法读取所选图片");
                    return null;
                } catch (Throwable thrown) {
                    // Rethrows the original throwable unchanged, including checked exceptions.
                    throw sneakyThrow(thrown);
                }
            }
            case 5: {
                Context context = (Context) this.primary;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(obj);
                LruCache lruCache = IconCache.cache;
                String packageName = (String) this.secondary;
                Drawable.ConstantState constantState = (Drawable.ConstantState) lruCache.get(packageName);
                if (constantState != null) {
                    // A cache hit builds a new Drawable from the shared constant state, so callers
                    // never share one Drawable instance.
                    return constantState.newDrawable(context.getResources());
                }
                try {
                    AtomicLong version = IconCache.version;
                    long versionBefore = version.get();
                    Drawable applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
                    // Only cache when the cache was not invalidated while loading.
                    if (version.get() == versionBefore) {
                        Drawable.ConstantState iconState = applicationIcon.getConstantState();
                        if (iconState != null) {
                            lruCache.put(packageName, iconState);
                        }
                    }
                    return applicationIcon;
                } catch (Exception e) {
                    // A failed load returns null and caches nothing.
                    return null;
                }
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(obj);
                // Prefetch runs only when the flag in `secondary` is true.
                if (((Boolean) ((MutableValue) this.secondary).getValue()).booleanValue()) {
                    ((UpdateViewModel) this.primary).prefetchEntryConfig();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(obj);
                Context context = (Context) this.secondary;
                // Prefixes the exception message with a save-failed label. The message may read
                // null when the exception has none.
                String message = "保存失败: " + ((Exception) this.primary).getMessage();
                context.getClass();
                // Duration 1 is `Toast.LENGTH_LONG`. The earlier `getClass` call throws if the
                // context is null.
                Toast.makeText(context, message, 1).show();
                return Unit.INSTANCE;
            }
            default: {
                Logger3 logger = (Logger3) this.primary;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(obj);
                // `result` starts false and takes the verification outcome only when the command
                // runs without throwing. Any exception other than cancellation therefore yields
                // false.
                boolean verified = true;
                boolean result = false;
                try {
                    ICommandService commandService = ((ShizukuServiceManager) this.secondary).service;
                    // With no service bound, `output` is null and the check counts as failed.
                    String output = commandService != null ? commandService.runCommandWithOutput("echo 'shizuku_test'") : null;
                    // Passes when the output contains the echoed marker text anywhere.
                    if (output != null && StringUtils.contains(output, "shizuku_test", false)) {
                        boolean debugEnabled = AdbLogger.DEBUG_ENABLED;
                        AdbLogger.info("ShizukuUtils", "Service verification successful");
                    } else {
                        // `logger` may be null, and every report to it is guarded.
                        if (logger != null) {
                            logger.onError("Shizuku服务验证输出异常：" + output);
                        }
                        boolean debugEnabled = AdbLogger.DEBUG_ENABLED;
                        AdbLogger.warning("ShizukuUtils", "Service verification failed: unexpected result: " + output);
                        verified = false;
                    }
                    result = verified;
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    if (logger != null) {
                        logger.onError(WallpaperUi.stackTraceToString(e));
                    }
                    boolean debugEnabled = AdbLogger.DEBUG_ENABLED;
                    AdbLogger.errorWithException("ShizukuUtils", "Service verification exception", e);
                }
                return Boolean.valueOf(result);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
