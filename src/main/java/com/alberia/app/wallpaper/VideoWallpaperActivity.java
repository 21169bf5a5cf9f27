/*
 * Lets the user pick or receive a video and applies it as a live wallpaper through
 * VideoWallpaperUtils, showing a Compose screen while it works. onCreate either hands a shared
 * video straight to handleVideoSelection, or reads the current wallpaper video into
 * previewVideoUri, builds the UI and, in direct-pick mode, opens the system picker at once. The
 * picker result comes back through onActivityResult to handleVideoSelection. That method resolves
 * a filesystem path on a worker thread with getValidVideoPath, which falls back to
 * copyVideoToPrivateStorage, and then applies the path on the main thread. Three state holders,
 * isProcessing, processingMessage and previewVideoUri, are read by the composable bodies, which
 * choose between the processing screen, the preview screen and an empty screen.
 */
package com.alberia.app.wallpaper;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.ActionFunction;
import unnamed.AdbLogger;
import unnamed.AnimationSpecs;
import unnamed.AppUtils;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.BooleanState;
import unnamed.CallbackMarker;
import unnamed.CloseUtils;
import unnamed.Color2;
import unnamed.ColorPalette;
import unnamed.CommonUtils;
import unnamed.ComposableBlock;
import unnamed.ComposeAppUtils;
import unnamed.ComposeContext;
import unnamed.ComposeDefaults;
import unnamed.ComposeEmpty;
import unnamed.ComposeModifierChain;
import unnamed.ComposerDefaults;
import unnamed.ComposerSession;
import unnamed.ContentPaths;
import unnamed.ContentSetter;
import unnamed.Failures;
import unnamed.FunctionReferenceAdapter;
import unnamed.LayoutOwner;
import unnamed.LayoutPolicy;
import unnamed.LocalsMap;
import unnamed.MutableValue;
import unnamed.NodeUpdater;
import unnamed.ObjectUtils;
import unnamed.PreviewContentLambda;
import unnamed.ProcessingLambda;
import unnamed.ScopeUpdateRecord;
import unnamed.ScreenLambda;
import unnamed.StreamUtils;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.Surfaces;
import unnamed.ThemeColors;
import unnamed.ThemeLocals;
import unnamed.UnitValue;
import unnamed.UriLambda;
import unnamed.VideoErrorListener;
import unnamed.VideoPreparedListener;
import unnamed.VideoPreviewLambda;
import unnamed.VideoWallpaperUtils;
import unnamed.ViewFactory;
import unnamed.ViewInterop;
import unnamed.WallpaperCompanion;

public final class VideoWallpaperActivity extends BaseActivity {
    public static final int $stable = 8;
    public static final WallpaperCompanion Companion = new WallpaperCompanion();
    private static final String EXTRA_DIRECT_PICK = "direct_pick_video";
    /**
     * Set to true while a selection is resolved and applied. While it is true, mainScreenBody
     * shows ProcessingScreen ahead of everything else. Only the success path in
     * handleVideoSelection and onVideoSelectionFailed set it back to false.
     */
    private final MutableValue isProcessing = BooleanState.stateOf(Boolean.FALSE);
    /**
     * Text shown by ProcessingScreen; handleVideoSelection replaces this first message before the
     * work starts.
     */
    private final MutableValue processingMessage = BooleanState.stateOf("正在处理...");
    /**
     * Uri of the current wallpaper video for the preview screen. It stays null when no path is
     * stored or when reading the path throws.
     */
    private final MutableValue previewVideoUri = BooleanState.stateOf(null);

    /**
     * True when launched with the direct_pick_video extra, or under the component class name
     * DirectVideoPickerActivity. In this mode the screen stays empty, and a failed or cancelled
     * pick closes the activity.
     */
    public final boolean isDirectPickMode() {
        return getIntent().getBooleanExtra(EXTRA_DIRECT_PICK, false) ||
                ObjectUtils.equal(
                        getComponentName().getClassName(), "com.alberia.app.wallpaper.DirectVideoPickerActivity");
    }

    public final void finishWithoutAnimation() {
        // Passing 0 for both animations right after finish suppresses the exit transition, so the
        // activity closes without a visible animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A share launch skips edge-to-edge, the back callback and setContent entirely and goes
        // straight to handleVideoSelection, so no screen is composed for it.
        boolean fromShare = getIntent().getBooleanExtra("from_share", false);
        Uri shareVideoUri = getIntent().getData();

        if (fromShare && shareVideoUri != null) {
            AdbLogger.debug(
                    "VideoWallpaperActivity",
                    "来自分享的视频: " + shareVideoUri);
            handleVideoSelection(shareVideoUri);
            return;
        }

        BooleanState.enableEdgeToEdge(this);

        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        getOnBackPressedDispatcher()
                .addCallback(
                        new BackPressedCallback(
                                4, this, false),
                        this);

        try {
            String currentVideoPath =
                    VideoWallpaperUtils.readCurrentVideoPath(this);
            if ((currentVideoPath != null) && (currentVideoPath.length() != 0)) {
                if (currentVideoPath.startsWith("content://")) {
                    previewVideoUri.setValue(Uri.parse(currentVideoPath));
                } else {
                    previewVideoUri.setValue(
                            Uri.fromFile(new File(currentVideoPath)));
                }
                AdbLogger.debug(
                        "VideoWallpaperActivity",
                        "预览视频路径: ".concat(currentVideoPath));
            } else {
                AdbLogger.warning("VideoWallpaperActivity", "未找到可预览的视频");
            }
        } catch (Exception e) {
            AdbLogger.errorWithException("VideoWallpaperActivity", "读取视频路径失败", e);
        }

        // Content is set before the picker opens, so the direct-pick screen is already in place
        // when the chooser returns.
        boolean isDirectPick = isDirectPickMode();

        ScreenLambda content = new ScreenLambda(0);
        content.activity = this;
        content.directPick = isDirectPick;
        ContentSetter.setContent(this, new ComposableBlock(1671824634, content, true));

        if (isDirectPick) {
            openVideoPicker();
        }
    }

    public final void openVideoPicker() {
        try {
            // GET_CONTENT with the OPENABLE category limits results to documents that can be
            // opened as a stream, which copyVideoToPrivateStorage needs for openInputStream.
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("video/*");
            intent.addCategory("android.intent.category.OPENABLE");
            Intent chooser =
                    Intent.createChooser(intent, "选择视频");
            // Request code 1001 is the only code that onActivityResult acts on.
            startActivityForResult(chooser, 1001);

            AdbLogger.debug("VideoWallpaperActivity", "启动视频选择器");
        } catch (Exception e) {
            AdbLogger.errorWithException("VideoWallpaperActivity", "启动视频选择器失败", e);
            Toast.makeText(this, "无法打开文件选择器", 1)
                    .show();

            // In direct-pick mode the screen is empty, so without a chooser there is nothing left
            // to show and the activity closes.
            if (isDirectPickMode()) {
                finishWithoutAnimation();
            }
        }
    }

    @Override
    @CallbackMarker
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            // -1 is Activity.RESULT_OK. A cancel, a failure or a missing Intent is treated as no
            // selection; a result Intent without data reaches handleVideoSelection as null.
            if ((resultCode == -1) && (data != null)) {
                Uri videoUri = data.getData();
                AdbLogger.debug(
                        "VideoWallpaperActivity",
                        "视频选择结果: " + videoUri);
                handleVideoSelection(videoUri);
            } else {
                AdbLogger.debug(
                        "VideoWallpaperActivity", "用户取消视频选择或选择失败");

                if (isDirectPickMode()) {
                    finishWithoutAnimation();
                }
            }
        }
    }

    private final void handleVideoSelection(Uri videoUri) {
        // A null Uri closes the activity outright, without a toast.
        if (videoUri == null) {
            finish();
            return;
        }
        try {
            AdbLogger.debug(
                    "VideoWallpaperActivity",
                    "选择视频: " + videoUri);
            // Switches the UI to ProcessingScreen before any permission or file work begins.
            isProcessing.setValue(Boolean.TRUE);
            processingMessage.setValue("正在处理视频...");

            String uriString = videoUri.toString();

            // An empty Uri string is rejected with a long toast (length 1) before any permission
            // or file work.
            if (uriString.length() == 0) {
                Toast.makeText(this, "无效的视频", 1)
                        .show();
                finish();
                return;
            }

            try {
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. Providers that offer no persistable
                // grant throw SecurityException; that is only logged, and processing continues.
                getContentResolver()
                        .takePersistableUriPermission(
                                videoUri, 1);
                AdbLogger.debug(
                        "VideoWallpaperActivity", "成功获取URI持久化权限");
            } catch (SecurityException e) {
                AdbLogger.warning(
                        "VideoWallpaperActivity", "无法获取URI持久化权限: " + e.getMessage());
            }

            // The copy into private storage runs off the main thread; the result is applied on it.
            new Thread(() -> {
                try {
                    // getValidVideoPath may query providers and copy the whole file, both of which
                    // block. Any exception it throws is sent to onVideoSelectionFailed on the main
                    // thread.
                    String videoPath = getValidVideoPath(videoUri);
                    runOnUiThread(() -> {
                        try {
                            // The activity finishes only after the wallpaper is applied; if
                            // applying throws, it stays open with the flag cleared.
                            VideoWallpaperUtils.applyLiveWallpaper(this, videoPath);

                            isProcessing.setValue(Boolean.FALSE);

                            finish();
                        } catch (Exception e) {
                            onVideoSelectionFailed(e);
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(() -> onVideoSelectionFailed(e));
                }
            }).start();

        } catch (Exception e) {
            // Catches anything thrown while preparing, before the worker thread starts.
            onVideoSelectionFailed(e);
        }
    }

    /**
     * Shared failure path for both main-thread and worker errors. It logs, shows the message in a
     * long toast and clears isProcessing so mainScreenBody leaves the processing screen; the
     * activity is not finished.
     */
    private final void onVideoSelectionFailed(Exception e) {
        AdbLogger.errorWithException("VideoWallpaperActivity", "处理视频选择失败", e);
        Toast.makeText(this, "处理视频失败: " + e.getMessage(), 1)
                .show();
        isProcessing.setValue(Boolean.FALSE);
    }

    /**
     * Turns the Uri into a readable filesystem path according to its provider or scheme. It falls
     * back to the Uri string when a case is not handled or anything throws, and at the end
     * replaces unusable results with a private copy. It is called only from the worker thread in
     * handleVideoSelection.
     */
    private final String getValidVideoPath(Uri videoUri) throws IOException {
        String path = null;
        try {
            AdbLogger.debug("DocumentUtils", "获取路径: " + videoUri);

            if (DocumentsContract.isDocumentUri(this, videoUri)) {
                AdbLogger.debug("DocumentUtils", "处理Document URI");

                if ("com.android.externalstorage.documents".equals(videoUri.getAuthority())) {
                    // Document ids here have the form volume:relative path. For example,
                    // primary:Movies/clip.mp4 splits into primary and Movies/clip.mp4, giving
                    // <external storage dir>/Movies/clip.mp4. Any other volume falls back to the
                    // Uri string.
                    String docId = DocumentsContract.getDocumentId(videoUri);

                    List<String> split = StringUtils.split(new String[]{":"}, docId);

                    String type = split.get(0);

                    if ("primary".equalsIgnoreCase(type)) {
                        path =
                                Environment.getExternalStorageDirectory()
                                        + "/"
                                        + split.get(1);

                        AdbLogger.debug("DocumentUtils", "外部存储路径: ".concat(path));
                    } else {

                        AdbLogger.error("DocumentUtils", "无法处理的URI类型");
                        path = videoUri.toString();
                    }
                }

                else if ("com.android.providers.downloads.documents".equals(videoUri.getAuthority())) {
                    String id = DocumentsContract.getDocumentId(videoUri);

                    try {
                        Uri contentUri =
                                Uri.parse("content://downloads/public_downloads");

                        Uri contentUriWithId =
                                ContentUris.withAppendedId(contentUri, Long.parseLong(id));

                        path = ContentPaths.queryDataColumn(this, contentUriWithId, null, null);

                        AdbLogger.debug("DocumentUtils", "下载文档路径: " + path);
                    } catch (NumberFormatException e) {
                        path = ContentPaths.queryDataColumn(this, videoUri, null, null);

                        AdbLogger.debug("DocumentUtils", "下载文档路径(备用): " + path);
                    }
                }

                else if ("com.android.providers.media.documents".equals(videoUri.getAuthority())) {
                    // Media document ids have the form type:row id, such as video:57. The type
                    // picks the MediaStore collection, and the id is bound to the _id=? selection.
                    String docId = DocumentsContract.getDocumentId(videoUri);
                    List<String> split = StringUtils.split(new String[]{":"}, docId);

                    String type = split.get(0);

                    Uri uri = null;

                    // Switches on hashCode and then checks equals, so only the exact strings
                    // audio, image and video select a collection. Any other type leaves uri null
                    // for the query.
                    switch (type.hashCode()) {
                        case 93166550:
                            if (type.equals("audio")) {
                                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            break;

                        case 100313435:
                            if (type.equals("image")) {
                                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            }
                            break;

                        case 112202875:
                            if (type.equals("video")) {
                                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            }
                            break;
                    }

                    path =
                            ContentPaths.queryDataColumn(
                                    this,
                                    uri,
                                    "_id=?",
                                    new String[]{
                                            split.get(1)
                                    });

                    AdbLogger.debug("DocumentUtils", "媒体文档路径: " + path);
                } else {

                    AdbLogger.error("DocumentUtils", "无法处理的URI类型");
                    path = videoUri.toString();
                }
            } else if ("content".equalsIgnoreCase(videoUri.getScheme())) {
                // Content Uris that are not document Uris are queried for their data column
                // directly.
                AdbLogger.debug("DocumentUtils", "处理Content URI");
                path = ContentPaths.queryDataColumn(this, videoUri, null, null);
                AdbLogger.debug("DocumentUtils", "Content URI路径: " + path);
            } else if ("file".equalsIgnoreCase(videoUri.getScheme())) {
                AdbLogger.debug("DocumentUtils", "处理File URI");
                path = videoUri.getPath();
                AdbLogger.debug("DocumentUtils", "File URI路径: " + path);
            } else {

                AdbLogger.error("DocumentUtils", "无法处理的URI类型");
                path = videoUri.toString();
            }
        } catch (Exception e) {
            // Any exception from the lookups, including an id with no part after the colon, falls
            // back to the Uri string. If that string is a content Uri, the check below sends it to
            // copying.
            AdbLogger.errorWithException("DocumentUtils", "获取路径失败", e);
            path = videoUri.toString();
        }

        // Paths that cannot be read directly are copied into the app's own storage.
        if (path == null || path.length() <= 0 || path.startsWith("content://") || StringUtils.contains(path, ".transforms/synthetic/picker_get_content", false)) {
            // A null or empty result, a content Uri string such as one from the fallbacks, or a
            // photo-picker synthetic path all end up here, and the copy is read from the original
            // Uri.
            return copyVideoToPrivateStorage(videoUri);
        } else {
            return path;
        }
    }

    /**
     * Streams the video into getFilesDir() under a name built from the current milliseconds, such
     * as wallpaper_video_<millis>.mp4, and returns the copy's absolute path.
     */
    private final String copyVideoToPrivateStorage(Uri videoUri) throws IOException {
        InputStream inputStream =
                getContentResolver().openInputStream(videoUri);
        if (inputStream != null) {

            String fileName =
                    "wallpaper_video_" + System.currentTimeMillis() + ".mp4";

            File outputFile =
                    new File(
                            getFilesDir(),
                            fileName);

            // If the copy fails, the output stream is closed with the error attached. The outer
            // catch then closes the input stream the same way before rethrowing. On success, out
            // is closed first and then the input.
            try {
                FileOutputStream out = new FileOutputStream(outputFile);
                try {
                    StreamUtils.copy(inputStream, out);
                } catch (Throwable e) {
                    CloseUtils.closeFinally(out, e);
                    throw e;
                }
                out.close();
            } catch (Throwable e) {
                CloseUtils.closeFinally(inputStream, e);
                throw e;
            }

            inputStream.close();

            return outputFile.getAbsolutePath();
        }

        // Reached only when openInputStream returns null; Failures.fail is given a message in
        // place of a path.
        Failures.fail("无法打开视频文件");
        return null;
    }

    /**
     * When showProgress is true, lays out a centered, full-size node that shows the message; when
     * it is false, nothing is emitted. The changed argument carries per-parameter change bits from
     * the caller.
     */
    private final void ProcessingScreen(
            boolean showProgress, String message, ComposeContext composer, int changed) {
        ComposerSession session = (ComposerSession) composer;
        session.startRestartGroup(1687947504);
        int dirty;
        // Bits 2 and 4 describe showProgress. If the caller set neither, the session compares the
        // value and records 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (session.changedBoolean(showProgress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 16 and 32 do the same for message.
        if ((changed & 48) == 0) {
            dirty |= session.changedValue(message) ? 32 : 16;
        }
        // dirty & 19 equals 18 only when bit 1 is clear and both parameters are known to be
        // unchanged (2 | 16); only then can the body be skipped and the previous output kept.
        if (session.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            if (showProgress) {
                // The two branches use different replace-group keys, so toggling showProgress
                // swaps the subtree instead of updating it in place.
                session.startReplaceGroup(167085919);
                Color2 modifier = ColorPalette.fill;

                LayoutPolicy measurePolicy = AnimationSpecs.createAnimator(
                        Strings.center, false);
                int hashCode = Long.hashCode(
                        session.compoundKeyHash);
                LocalsMap locals = session.currentLocals();

                ComposeModifierChain materialized = ComposeDefaults.materializeModifier(
                        session, modifier);

                // A fresh node is created while inserting, and otherwise the existing node is
                // reused. The setters that follow push the measure policy, locals, key hash and
                // modifier into it.
                session.startNode();
                if (session.inserting) {
                    session.createNode(
                            LayoutOwner.CONSTRUCTOR);
                } else {
                    session.useNode();
                }
                NodeUpdater.set(
                        session,
                        Strings.setMeasurePolicy,
                        measurePolicy);
                NodeUpdater.set(
                        session,
                        Strings.setLocals,
                        locals);
                NodeUpdater.set(
                        session,
                        Strings.setKeyHash,
                        Integer.valueOf(hashCode));
                NodeUpdater.syncKeyHash(
                        session);
                NodeUpdater.set(
                        session,
                        Strings.setModifier,
                        materialized);
                // Shifting the message bits (16 and 32) right by 3 and masking with 14 moves them
                // to 2 and 4, the slot for AppTitleText's first parameter. For example, dirty with
                // 32 set passes 4.
                ComposeAppUtils.AppTitleText(
                        message, null, session, (dirty >> 3) & 14);
                session.endGroup(true);
                session.endGroup(false);
            } else {
                session.startReplaceGroup(167319442);
                session.endGroup(false);
            }
        } else {
            session.skipToGroupEnd();
        }
        // A non-null record means this scope can be re-run on its own. The lambda stored in it
        // captures this call's arguments and its original changed flags.
        ScopeUpdateRecord endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            ProcessingLambda block = new ProcessingLambda(3);
            block.activity = this;
            block.visible = showProgress;
            block.message = message;
            block.changed = changed;
            endRestartGroup.block = block;
        }
    }

    private static final UnitValue processingScreenBody(
            VideoWallpaperActivity activity,
            boolean showProgress,
            String message,
            int changed,
            ComposeContext composer,
            int defaultFlags) {
        // Replays a ProcessingScreen call from captured arguments, setting bit 1 of changed before
        // converting it with AppUtils.interleaveBits.
        activity.ProcessingScreen(
                showProgress, message, composer, AppUtils.interleaveBits(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Embeds an Android view that fills the available space. Its factory is rebuilt only when
     * videoUri is a different instance or nothing has been remembered yet, so the same Uri keeps
     * the same factory across recompositions.
     */
    private final void VideoPreview(Uri videoUri, ComposeContext composer, int changed) {
        ComposerSession session = (ComposerSession) composer;
        session.startRestartGroup(-1923229503);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (session.changedInstance(videoUri) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // (dirty & 3) != 2 is false only when bit 1 is clear and videoUri is known to be
        // unchanged.
        if (session.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean invalid = session.changedInstance(videoUri);
            Object factory = session.rememberedValue();
            if (invalid || factory == ComposerDefaults.EMPTY) {
                UriLambda lambda =
                        new UriLambda(7);
                factory = lambda;
                lambda.uri = videoUri;
                session.updateRememberedValue(factory);
            }
            ViewInterop.embedView(
                    (ViewFactory) factory,
                    ColorPalette.fill,
                    null,
                    session,
                    48);
        } else {
            session.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            VideoPreviewLambda block = new VideoPreviewLambda(12);
            block.activity = this;
            block.uri = videoUri;
            block.changed = changed;
            endRestartGroup.block = block;
        }
    }

    private static final UnitValue videoPreviewBody(
            VideoWallpaperActivity activity,
            Uri videoUri,
            int changed,
            ComposeContext composer,
            int defaultFlags) {
        // Replays a VideoPreview call with bit 1 of changed set before AppUtils.interleaveBits, in
        // the same way processingScreenBody does for ProcessingScreen.
        activity.VideoPreview(videoUri, composer, AppUtils.interleaveBits(changed | 1));
        return UnitValue.INSTANCE;
    }

    private static final VideoView buildVideoView(Uri videoUri, Context context) {
        // The prepared listener is given this view, and errors go to a separate listener.
        VideoView videoView = new VideoView(context);
        videoView.setVideoURI(videoUri);
        VideoPreparedListener preparedListener = new VideoPreparedListener();
        preparedListener.videoView = videoView;
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnErrorListener(new VideoErrorListener());
        return videoView;
    }

    private static final void configureAndStart(VideoView videoView, MediaPlayer mediaPlayer) {
        // Loops the preview and sets both channel volumes to 0 so it plays silently, then starts
        // playback through the view.
        mediaPlayer.setLooping(true);

        mediaPlayer.setVolume(0.0F, 0.0F);

        videoView.start();
    }

    private static final boolean logVideoError(MediaPlayer mp, int what, int extra) {
        // Returning true tells MediaPlayer the error was handled, so VideoView does not run its
        // default error handling. The what and extra codes are not logged.
        AdbLogger.error("VideoWallpaperActivity", "视频预览加载失败");

        return true;
    }

    private static final UnitValue mainScreenBody(
            VideoWallpaperActivity activity,
            boolean isDirectPick,
            ComposeContext composer,
            int changed) {
        ComposerSession session = (ComposerSession) composer;
        // Chooses among three states in priority order. Processing shows ProcessingScreen in
        // either mode; otherwise normal mode shows the preview with pick and close actions, and
        // direct-pick mode emits an empty group, leaving the screen blank.
        if (session.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if ((Boolean) activity.isProcessing.getValue()) {
                session.startReplaceGroup(1037396963);
                // Passing 6 marks showProgress as already known, so ProcessingScreen compares only
                // the message.
                activity.ProcessingScreen(true, (String) activity.processingMessage.getValue(), session, 6);
                session.endGroup(false);
            } else if (!isDirectPick) {
                session.startReplaceGroup(1037543097);
                Uri previewUri = (Uri) activity.previewVideoUri.getValue();
                // Both actions are remembered function references, to openVideoPicker and to
                // finish. Each is recreated only when the activity instance differs from the
                // remembered one.
                boolean pickInvalid = session.changedInstance(activity);
                Object pickAction = session.rememberedValue();
                ComposeEmpty empty = ComposerDefaults.EMPTY;
                if (pickInvalid || pickAction == empty) {
                    FunctionReferenceAdapter reference = new FunctionReferenceAdapter(0, activity, VideoWallpaperActivity.class, "openVideoPicker", "openVideoPicker()V", 0, 8);
                    session.updateRememberedValue(reference);
                    pickAction = reference;
                }
                ActionFunction onPick = (ActionFunction) pickAction;
                boolean closeInvalid = session.changedInstance(activity);
                Object closeAction = session.rememberedValue();
                if (closeInvalid || closeAction == empty) {
                    FunctionReferenceAdapter reference = new FunctionReferenceAdapter(0, activity, VideoWallpaperActivity.class, "finish", "finish()V", 0, 9);
                    session.updateRememberedValue(reference);
                    closeAction = reference;
                }
                ActionFunction onClose = (ActionFunction) closeAction;
                PreviewContentLambda preview = new PreviewContentLambda(12);
                preview.activity = activity;
                // previewUri may still be null here when onCreate found no stored video.
                ComposeAppUtils.UriLinkItem(previewUri, onPick, onClose, ComposeDefaults.rememberLambda(-389830295, preview, session), session, 3072);
                session.endGroup(false);
            } else {
                session.startReplaceGroup(1037729531);
                session.endGroup(false);
            }
        } else {
            session.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    private static final UnitValue invokeVideoPreviewBody(
            VideoWallpaperActivity activity,
            Uri uri,
            ComposeContext composer,
            int changed) {
        // Masks changed with 14, keeping only the first parameter's bits (2, 4 and 8).
        activity.VideoPreview(uri, composer, changed & 14);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue setContentInWindowBody(
            VideoWallpaperActivity activity,
            boolean isDirectPick,
            ComposeContext composer,
            int changed) {
        ComposerSession session = (ComposerSession) composer;
        if (session.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Passes the activity's window to CommonUtils.withWindow together with a remembered
            // ScreenLambda carrying the activity and the mode.
            Window window = activity.getWindow();
            ScreenLambda content = new ScreenLambda(2);
            content.activity = activity;
            content.directPick = isDirectPick;
            CommonUtils.withWindow(window, ComposeDefaults.rememberLambda(-2048629685, content, session), session, 48, 0);
        } else {
            session.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    private static final UnitValue setBackgroundContentBody(
            VideoWallpaperActivity activity,
            boolean isDirectPick,
            ComposeContext composer,
            int changed) {
        ComposerSession session = (ComposerSession) composer;
        if (session.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Builds a full-size surface colored with the theme's background, with another
            // remembered ScreenLambda as its content.
            Color2 color = ColorPalette.fill;

            long background = ((ThemeColors) session.consume(ThemeLocals.COLORS)).background();

            ScreenLambda content = new ScreenLambda(1);
            content.activity = activity;
            content.directPick = isDirectPick;
            Surfaces.surface(color, null, background, ComposeDefaults.rememberLambda(-915156089, content, session), session, 58);
        } else {
            session.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }

    public static UnitValue invokeVideoPreview(
            VideoWallpaperActivity activity,
            Uri path,
            ComposeContext composer,
            int changed) {
        // This method and the public static methods after it each forward their arguments
        // unchanged to the matching private method.
        return invokeVideoPreviewBody(activity, path, composer, changed);
    }

    public static UnitValue processingScreenContent(
            VideoWallpaperActivity activity,
            boolean show,
            String message,
            int changed,
            ComposeContext composer,
            int defaultFlags) {
        return processingScreenBody(activity, show, message, changed, composer, defaultFlags);
    }

    public static UnitValue setContentInWindow(
            VideoWallpaperActivity activity,
            boolean isDirectPick,
            ComposeContext composer,
            int changed) {
        return setContentInWindowBody(activity, isDirectPick, composer, changed);
    }

    public static UnitValue setBackgroundContent(
            VideoWallpaperActivity activity,
            boolean isDirectPick,
            ComposeContext composer,
            int changed) {
        return setBackgroundContentBody(activity, isDirectPick, composer, changed);
    }

    public static VideoView createVideoView(Uri videoUri, Context context) {
        return buildVideoView(videoUri, context);
    }

    public static UnitValue mainScreenContent(
            VideoWallpaperActivity activity,
            boolean isDirectPick,
            ComposeContext composer,
            int changed) {
        return mainScreenBody(activity, isDirectPick, composer, changed);
    }

    public static void onVideoPrepared(VideoView videoView, MediaPlayer mediaPlayer) {
        configureAndStart(videoView, mediaPlayer);
    }

    public static boolean onVideoError(MediaPlayer mp, int what, int extra) {
        return logVideoError(mp, what, extra);
    }

    public static UnitValue videoPreviewContent(
            VideoWallpaperActivity activity,
            Uri videoUri,
            int changed,
            ComposeContext composer,
            int defaultFlags) {
        return videoPreviewBody(activity, videoUri, changed, composer, defaultFlags);
    }

}
