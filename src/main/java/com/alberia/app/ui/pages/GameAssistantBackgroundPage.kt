/*
 * Lets the user choose a built-in background style or their own image, preview it in a mock
 * dashboard box, and apply or restore the game assistant's background. Remembered MutableState
 * holders, seeded from the advanced_settings preferences, drive the preview, and effects load the
 * staged custom image, decode each built-in style's asset and save the crop as it changes. The
 * image picker, applyBackground and restoreBackground all run in the composition's coroutine scope
 * and share busyState, which disables every control while any of them runs. A successful apply
 * sets the applied flag, which enables restore, and opens a notice dialog that can jump to the
 * target app's settings page.
 */
package com.alberia.app.ui.pages

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.CropOffset
import unnamed.GameBackgroundManager
import unnamed.OperationLogger
import unnamed.launchNamed
import unnamed.OperationResult
import unnamed.backgroundImageJob
import java.io.File

/**
 * Preference file for these settings; the literal keys below all start with
 * game_assistant_background, while the watermark and corner keys come from GameBackgroundManager
 * constants.
 */
private const val PREFS = "advanced_settings"
/**
 * Style id that stands for the user's picked image; it lives in the same preference and state as
 * the built-in style ids.
 */
private const val CUSTOM = "custom"

/**
 * "强换游戏助手背景" (feature game_assistant_background): pick an image and drag its crop, or take a
 * built-in style, then write it over the static images of the game assistant's dashboard
 * animations (GameBackgroundManager: force-stop, back up the originals, copy, verify) or put the
 * backed-up originals back. Written from BackgroundSettingsUi.drawBackgroundSettings (its states,
 * their preferences and the pick, apply and restore actions), drawCropPreview (drag to crop, the
 * mock dashboard and watermark), BackgroundImageJob, BackgroundStyleLoader (mode 1: render and
 * apply), SuspendTask3.applyBackground, PreferenceUpdateAction cases 3-4 (watermark and rounded
 * corners) and PromptHandler case 2 (the game assistant's cache has to be cleared by hand).
 */
@Composable
fun GameAssistantBackgroundPage(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val prefs = remember { context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) }
    // styles must be non-empty, since first() throws otherwise; this style is used when nothing is
    // saved and when custom mode has no image.
    val defaultStyle = GameBackgroundManager.styles.first().id
    val styleState = remember { mutableStateOf(prefs.getString("game_assistant_background_style", null) ?: defaultStyle) }
    val sourceState = remember { mutableStateOf<Bitmap?>(null) }
    val renderedState = remember { mutableStateOf<Bitmap?>(null) }
    // The crop is a pair of fractions in 0..1, defaulting to 0.5 and 0.5, which centers the image.
    val cropState = remember {
        mutableStateOf(CropOffset(prefs.getFloat("game_assistant_background_crop_x", 0.5f), prefs.getFloat("game_assistant_background_crop_y", 0.5f)))
    }
    // Restore stays disabled until this is true, either from the saved preference or after a
    // successful apply in this session.
    val appliedState = remember { mutableStateOf(prefs.getBoolean("game_assistant_background_applied", false)) }
    val watermarkState = remember { mutableStateOf(prefs.getBoolean(GameBackgroundManager.PREF_WATERMARK_ENABLED, true)) }
    val roundedState = remember { mutableStateOf(prefs.getBoolean(GameBackgroundManager.PREF_ROUNDED_CORNERS_ENABLED, true)) }
    // Shared by the picker job and the apply and restore coroutines; while true, every chip,
    // switch and button is disabled.
    val busyState = remember { mutableStateOf(false) }
    val noticeState = remember { mutableStateOf(false) }

    // DefaultImageLoadEffect: the staged custom image, if any; custom mode without one falls back.
    LaunchedEffect(Unit) {
        // Runs once when the page enters composition; the staged image is read off the main
        // thread.
        sourceState.value = withContext(Dispatchers.IO) { GameBackgroundManager.loadCustomSource(context) }
        // A saved custom style with no staged image falls back to the first built-in style so the
        // preview is not empty.
        if (styleState.value == CUSTOM && sourceState.value == null) styleState.value = defaultStyle
    }
    // BackgroundRenderEffect: a built-in style is previewed from its asset.
    LaunchedEffect(styleState.value) {
        // Re-runs on every style change; for CUSTOM no built-in id matches, so renderedState
        // becomes null and the preview uses sourceState instead.
        val style = GameBackgroundManager.styles.firstOrNull { it.id == styleState.value }
        renderedState.value = style?.let {
            withContext(Dispatchers.IO) {
                // runCatching turns a missing or unreadable asset into null, which leaves the box
                // empty instead of crashing.
                runCatching { context.assets.open(GameBackgroundManager.getAssetFileName(it)).use(BitmapFactory::decodeStream) }.getOrNull()
            }
        }
    }
    // CropSaveEffect: the crop is kept as it changes.
    LaunchedEffect(cropState.value) {
        // Runs for each crop value it sees, including the initial one, so dragging keeps the saved
        // crop current; apply() writes asynchronously.
        prefs.edit().putFloat("game_assistant_background_crop_x", cropState.value.x)
            .putFloat("game_assistant_background_crop_y", cropState.value.y).apply()
    }
    // GetContent hands back null when the user leaves the picker without choosing, and then
    // nothing is started.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            scope.launchNamed("游戏助手背景") {
                backgroundImageJob(busyState, context, uri, sourceState, cropState, styleState, renderedState)
            }
        }
    }
    // Read once per composition so every control below agrees on the same busy value.
    val busy = busyState.value

    FeaturePageScaffold("强换游戏助手背景", onBack) {
        val custom = styleState.value == CUSTOM
        val preview = if (custom) sourceState.value else renderedState.value
        // The aspect ratio is TARGET_WIDTH over TARGET_HEIGHT converted to Float, which avoids
        // integer division.
        Box(
            Modifier.padding(16.dp).fillMaxWidth().aspectRatio(GameBackgroundManager.TARGET_WIDTH / GameBackgroundManager.TARGET_HEIGHT.toFloat())
                .clip(if (roundedState.value) RoundedCornerShape(16.dp) else RectangleShape)
                .testTag("game-preview")
                .pointerInput(custom) {
                    // pointerInput is keyed on custom, so the gesture detector restarts when the
                    // mode changes; built-in styles get no drag handling.
                    if (custom) {
                        detectDragGestures { change, drag ->
                            change.consume()
                            val crop = cropState.value
                            // The crop moves opposite to the finger, scaled by the box size: a 100
                            // px drag to the right in a 400 px box lowers x by 0.25, e.g. 0.5 to
                            // 0.25; coerceIn keeps both values within 0..1.
                            cropState.value = CropOffset(
                                (crop.x - drag.x / size.width).coerceIn(0f, 1f),
                                (crop.y - drag.y / size.height).coerceIn(0f, 1f)
                            )
                        }
                    }
                }
        ) {
            if (preview != null) {
                // In custom mode BiasAlignment maps the 0..1 crop to a -1..1 bias, so 0.5 centers
                // the image, 0 pins its left or top edge and 1 its right or bottom, while
                // ContentScale.Crop cuts off the overflow.
                Image(
                    bitmap = preview.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    alignment = if (custom) BiasAlignment(cropState.value.x * 2 - 1, cropState.value.y * 2 - 1) else Alignment.Center,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // Fixed sample readings drawn over the image as a mock dashboard; they are constant
            // text, not live values.
            Row(Modifier.align(Alignment.Center).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                StatItem("帧率", "30", "fps")
                StatItem("电量", "89", "%")
                StatItem("网络", "57.0", "ms")
            }
            // The watermark follows the switch at once, but only here in the preview until the
            // next apply.
            if (watermarkState.value) {
                Text("通过欢太工具箱美化", color = Color.White.copy(alpha = 0.31f), modifier = Modifier.align(Alignment.TopCenter).padding(top = 8.dp))
            }
            // The hint shows only in custom mode, the only mode where dragging does anything.
            if (custom) {
                Text("拖动图片调整裁切位置", color = Color.White, modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 8.dp))
            }
        }
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (style in GameBackgroundManager.styles) {
                FilterChip(selected = styleState.value == style.id, onClick = { styleState.value = style.id }, label = { Text(style.name) }, enabled = !busy)
            }
            // The custom chip appears only once a source image is loaded, so choosing it always
            // has something to preview.
            if (sourceState.value != null) {
                FilterChip(selected = styleState.value == CUSTOM, onClick = { styleState.value = CUSTOM }, label = { Text("自定义") }, enabled = !busy)
            }
        }
        // Each switch updates its state and writes its preference right away; toggling does not
        // call applyBackground.
        SwitchRow(
            checked = watermarkState.value,
            onCheckedChange = { on ->
                watermarkState.value = on
                prefs.edit().putBoolean(GameBackgroundManager.PREF_WATERMARK_ENABLED, on).apply()
            },
            title = "水印",
            summary = "通过欢太工具箱美化",
            enabled = !busy
        )
        SwitchRow(
            checked = roundedState.value,
            onCheckedChange = { on ->
                roundedState.value = on
                prefs.edit().putBoolean(GameBackgroundManager.PREF_ROUNDED_CORNERS_ENABLED, on).apply()
            },
            title = "圆角",
            summary = null,
            enabled = !busy
        )
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { launcher.launch("image/*") }, enabled = !busy, modifier = Modifier.fillMaxWidth()) { Text("选择图片") }
            // The current style and crop values are captured, not their states, so a drag after
            // the tap does not affect the apply already running.
            Button(
                onClick = { applyBackground(context, scope, busyState, styleState.value, cropState.value, appliedState, noticeState) },
                enabled = !busy,
                modifier = Modifier.fillMaxWidth()
            ) { Text(if (busy) "处理中…" else "应用背景") }
            // Restore needs the page to be idle and an applied background.
            OutlinedButton(
                onClick = { restoreBackground(context, scope, busyState, appliedState) },
                enabled = !busy && appliedState.value,
                modifier = Modifier.fillMaxWidth()
            ) { Text("恢复原始背景") }
        }
    }

    // Shown after a successful apply; either button or a dismiss outside the dialog closes it.
    if (noticeState.value) {
        // PromptHandler case 2: "立即前往" opens the game assistant's app info.
        AlertDialog(
            onDismissRequest = { noticeState.value = false },
            text = { Text("需要手动清除游戏助手缓存，点击立即前往，进入“存储占用”，点击“清除缓存”。") },
            confirmButton = {
                TextButton(onClick = {
                    noticeState.value = false
                    try {
                        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from this context
                        // even when it is not an Activity.
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${GameBackgroundManager.PACKAGE_NAME}"))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: Exception) {
                        // A failure to open settings is only logged; the dialog has already
                        // closed.
                        OperationLogger.log("游戏助手背景", "打开游戏助手设置失败", e)
                    }
                }) { Text("立即前往") }
            },
            dismissButton = { TextButton(onClick = { noticeState.value = false }) { Text("已执行完成") } }
        )
    }
}

/**
 * Stacks a label above the value and unit joined without a space, e.g. 89 and % give 89%.
 */
@Composable
private fun StatItem(label: String, value: String, unit: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, color = Color.White)
        Text("$value$unit", color = Color.White)
    }
}

/**
 * BackgroundStyleLoader mode 1 and SuspendTask3.applyBackground: renders the style (from its asset)
 * or the custom image (at its crop) to the staging folder and writes it over the game assistant's
 * images under GameBackgroundManager.ioLock.
 */
private fun applyBackground(
    context: Context,
    scope: CoroutineScope,
    busyState: MutableState<Boolean>,
    style: String,
    crop: CropOffset,
    appliedState: MutableState<Boolean>,
    noticeState: MutableState<Boolean>,
) {
    scope.launchNamed("游戏助手背景") {
        // Set before any IO so the controls disable at once; the finally block clears it after
        // success, failure or cancellation.
        busyState.value = true
        try {
            val result = withContext(Dispatchers.IO) {
                val staging = GameBackgroundManager.getStagingDir(context)
                // A built-in style is decoded from its asset and rendered with CropOffset() rather
                // than the user's crop; if decoding gives null, the exception is logged by the
                // generic catch below and no toast is shown.
                val staged = if (style != CUSTOM) {
                    val source = GameBackgroundManager.styles.first { it.id == style }
                    val bitmap = context.assets.open(GameBackgroundManager.getAssetFileName(source)).use(BitmapFactory::decodeStream)
                        ?: throw IllegalStateException("无法读取游戏助手背景样式：${source.name}")
                    File(staging, "style_${source.id}.webp").also { GameBackgroundManager.renderAndSave(context, bitmap, CropOffset(), it) }
                } else {
                    // The custom path reads custom_source.webp from the staging folder, not
                    // sourceState; if it cannot be decoded, a failed result is returned instead of
                    // throwing, so the user still gets a toast.
                    val bitmap = BitmapFactory.decodeFile(File(staging, "custom_source.webp").absolutePath)
                        ?: return@withContext OperationResult(false, "无法读取自定义背景原图")
                    File(staging, "custom.webp").also { GameBackgroundManager.renderAndSave(context, bitmap, crop, it) }
                }
                // The write over the target images runs while holding
                // GameBackgroundManager.ioLock.
                GameBackgroundManager.ioLock.withLock { GameBackgroundManager.applyCustomBackground(context, staged, style) }
            }
            // Only a success sets the applied flag and opens the cache notice; the result message
            // is shown as a toast either way.
            if (result.success) {
                appliedState.value = true
                noticeState.value = true
            } else {
                OperationLogger.log("游戏助手背景", result.message, null)
            }
            Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            OperationLogger.log("游戏助手背景", "应用背景失败：" + (e.message ?: "未知原因"), e)
        } finally {
            busyState.value = false
        }
    }
}

/** Puts the backed-up originals back (GameBackgroundManager.restoreOriginals under operationLock). */
private fun restoreBackground(
    context: Context,
    scope: CoroutineScope,
    busyState: MutableState<Boolean>,
    appliedState: MutableState<Boolean>,
) {
    scope.launchNamed("游戏助手背景") {
        // Same busy pattern as apply: every control disables until the finally block runs.
        busyState.value = true
        // There is no catch here, so an exception from restoreOriginals still clears busy in
        // finally but then propagates out of the coroutine.
        try {
            val result = withContext(Dispatchers.IO) {
                GameBackgroundManager.operationLock.withLock { GameBackgroundManager.restoreOriginals(context) }
            }
            if (result.success) {
                // Success clears the applied flag, which disables restore until the next
                // successful apply.
                appliedState.value = false
            } else {
                OperationLogger.log("游戏助手背景", result.message, null)
            }
            Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
        } finally {
            busyState.value = false
        }
    }
}
