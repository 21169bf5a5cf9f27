/*
 * Replaces the four static performance-mode background images in another package's dashboard
 * animation directories with one prepared image, and puts the originals back from backups.
 * Preparation runs crop, then watermark and rounded corners, then lossless WebP, inside
 * renderAndSave, and reads the two toggles from the "advanced_settings" preferences. Every file
 * operation on the target directories goes through runFileCommand, which passes a command
 * description to ShizukuSettingsHelper and turns exceptions into a failed CommandResult.
 * applyCustomBackground must run in order: scan, force stop, back up, then copy and verify each
 * file, rolling back on failure. restoreOriginals locates every backup before it copies any back.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import kotlinx.coroutines.sync.Mutex
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import kotlin.coroutines.cancellation.CancellationException

object GameBackgroundManager {
    const val PACKAGE_NAME = "com.oplus.games"
    /**
     * Size of the output canvas that cropToCanvas fills; decorateBitmap scales the corner radius
     * against the same 798 by 378 reference.
     */
    const val TARGET_WIDTH = 798
    const val TARGET_HEIGHT = 378

    /**
     * The same key strings are read literally in decorateBitmap with a default of true, so both
     * decorations are on until turned off.
     */
    const val PREF_WATERMARK_ENABLED = "game_assistant_background_watermark_enabled"
    const val PREF_ROUNDED_CORNERS_ENABLED = "game_assistant_background_rounded_corners_enabled"

    const val STYLE_AURORA_BLUE = "aurora_blue"
    const val STYLE_CYBER_DASHBOARD = "cyber_dashboard"
    const val STYLE_MOLTEN_PULSE = "molten_pulse"
    const val STYLE_CRIMSON_FLUX = "crimson_flux"
    const val STYLE_SCI_FI_VOID = "sci_fi_void"

    /**
     * A directory counts as usable only when all four of these files exist, and each one is
     * overwritten with the same image; the first name also serves as the marker the directory
     * search looks for.
     */
    val staticImageNames = listOf(
        "perf_high_mode_static_img.webp",
        "perf_low_mode_static_img.webp",
        "perf_normal_mode_static_img.webp",
        "perf_x_mode_static_img.webp"
    )

    /**
     * Built-in targets: path is absolute under the package's external data folder, and
     * relativePath is the part below dashboard_animations that resolvePreset matches against.
     */
    val presets = listOf(
        BackgroundPreset(
            "default_v1",
            "/storage/emulated/0/Android/data/$PACKAGE_NAME/files/dashboard_animations/default/v1",
            "default/v1"
        ),
        BackgroundPreset(
            "humming_bird_core_v2",
            "/storage/emulated/0/Android/data/$PACKAGE_NAME/files/dashboard_animations/humming_bird_core/v2",
            "humming_bird_core/v2"
        ),
        BackgroundPreset(
            "gtboost_v1",
            "/storage/emulated/0/Android/data/$PACKAGE_NAME/files/dashboard_animations/gtboost/v1",
            "gtboost/v1"
        )
    )

    /**
     * Style ids paired with display labels; getAssetFileName maps each id to its bundled asset.
     */
    val styles = listOf(
        ImageSource(STYLE_AURORA_BLUE, "极光蓝"),
        ImageSource(STYLE_CYBER_DASHBOARD, "炫酷电竞"),
        ImageSource(STYLE_MOLTEN_PULSE, "熔岩脉冲"),
        ImageSource(STYLE_CRIMSON_FLUX, "炫酷红色"),
        ImageSource(STYLE_SCI_FI_VOID, "科幻深空")
    )

    val bitmapCache = BitmapLruCache(12 * 1024 * 1024)
    val operationLock = Mutex()
    val ioLock = Mutex()

    fun getExternalRoot(context: Context): File {
        // Throws IllegalStateException when external storage is unavailable, so every method that
        // builds a staging or backup path can throw the same way.
        return context.getExternalFilesDir(null) ?: error("外部存储不可用")
    }

    fun getStagingDir(context: Context): File {
        // mkdirs runs on every call and its result is ignored; an existing directory is simply
        // reused.
        return File(getExternalRoot(context), "game_assistant_background/staging").also { it.mkdirs() }
    }

    fun getAssetFileName(style: ImageSource): String {
        return when (style.id) {
            STYLE_AURORA_BLUE -> "game_assistant_background_trial.webp"
            STYLE_CYBER_DASHBOARD -> "game_assistant_background_trial_v2.webp"
            STYLE_MOLTEN_PULSE -> "game_assistant_background_molten_pulse.webp"
            STYLE_CRIMSON_FLUX -> "game_assistant_background_crimson_flux.webp"
            STYLE_SCI_FI_VOID -> "game_assistant_background_sci_fi_void.webp"
            else -> error("未知游戏助手背景样式：${style.id}")
        }
    }

    fun loadCustomSource(context: Context): Bitmap? {
        // custom_source.webp takes precedence; custom.webp is checked only when the first is not a
        // regular file.
        val file = File(getStagingDir(context), "custom_source.webp").takeIf { it.isFile } ?: File(getStagingDir(context), "custom.webp")
        if (!file.isFile) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sampleSize = 1
        // Halves the decode until the width would drop below 1600, for example 4000 wide gives
        // sample size 2 (4000/4 = 1000 stops the loop) and a 2000-wide bitmap, while 3199 wide
        // stays at 1. A failed bounds decode leaves outWidth negative, so the loop never runs.
        while ((bounds.outWidth / (sampleSize * 2)) >= 1600) {
            sampleSize *= 2
        }
        return BitmapFactory.decodeFile(
            file.absolutePath,
            BitmapFactory.Options().apply { inSampleSize = sampleSize }
        )
    }

    fun resolvePreset(relativePath: String): BackgroundPreset? {
        // Unsafe paths yield null, and scanResourceDirectories and restoreOriginals drop those
        // entries through mapNotNull.
        if (!PathSafety.isSafe(relativePath)) return null
        // A known preset is returned as is, so it keeps its fixed id and its backup folder.
        presets.find { it.relativePath == relativePath }?.let { return it }
        require(PathSafety.isSafe(relativePath)) { "Unsafe game assistant relative path: $relativePath" }
        val digest = MessageDigest.getInstance("SHA-256").digest(relativePath.toByteArray(Charsets.UTF_8))
        // The first 6 digest bytes give 12 hex characters, so the same relative path always maps
        // to the same "auto_" id and to the same backup folder.
        val prefix = digest.take(6).joinToString("") { value: Byte -> "%02x".format(value) }
        return BackgroundPreset(
            "auto_$prefix",
            "/storage/emulated/0/Android/data/$PACKAGE_NAME/files/dashboard_animations/$relativePath",
            relativePath
        )
    }

    fun rollbackFailure(preset: BackgroundPreset, fileName: String, restored: Boolean, action: String): OperationResult {
        // The result is always a failure; the restored flag only selects which warning is
        // appended.
        val suffix = if (restored) "已恢复原文件" else "自动恢复未完全成功，请暂时不要启动游戏助手"
        return OperationResult(false, "$action ${preset.relativePath}/$fileName 失败，$suffix")
    }

    // Puts the backed-up originals back over the already written files, newest first.
    suspend fun restoreBackupFiles(context: Context, written: List<PresetFileKey>): Boolean {
        var success = true
        // Works newest first. The list holds every file whose copy succeeded, including one whose
        // verification then failed; a file whose copy itself failed was never added.
        for (key in written.reversed()) {
            val backupPath = File(getOriginalFile(context, key.preset), key.fileName).absolutePath
            val targetPath = joinRelativePath(key.preset, key.fileName)
            val copied = runFileCommand(CopyFileAtomic(backupPath, targetPath))
            val verified = if (copied.success) {
                runFileCommand(VerifyFileCopy(backupPath, targetPath))
            } else {
                CommandResult(false, 126)
            }
            // Keeps going after a failure so that as many files as possible are restored, and
            // reports false if any copy or verification failed.
            if (!copied.success || !verified.success) {
                success = false
            }
        }
        return success
    }

    suspend fun backupOriginals(context: Context, targets: List<BackgroundPreset>): OperationResult {
        for (preset in targets) {
            // Re-checks the scan result right before writing; if a directory lost a file in
            // between, nothing is written, though backups already made for earlier presets remain.
            if (!allStaticImagesExist(preset)) {
                return OperationResult(false, "资源目录 ${preset.relativePath} 在检测后发生变化，未修改游戏助手")
            }
            if (!runFileCommand(MakeDirectory(getOriginalFile(context, preset).absolutePath)).success) {
                return OperationResult(false, "创建 ${preset.id} 原始背景备份目录失败")
            }
            for (fileName in staticImageNames) {
                val targetPath = joinRelativePath(preset, fileName)
                val backupFile = File(getOriginalFile(context, preset), fileName).absolutePath
                // An existing backup is kept so the first original stays untouched.
                if (!runFileCommand(FileExists(backupFile)).success) {
                    if (!runFileCommand(CopyFileAtomic(targetPath, backupFile)).success ||
                        !runFileCommand(VerifyFileCopy(targetPath, backupFile)).success
                    ) {
                        return OperationResult(false, "备份 ${preset.id}/$fileName 失败，未修改游戏助手")
                    }
                }
            }
        }
        return OperationResult(true, "原始背景已备份")
    }

    suspend fun scanResourceDirectories(): ScanResult {
        // Must match the directory prefix used in presets and resolvePreset, or discovered paths
        // would not line up with known ones.
        val root = "/storage/emulated/0/Android/data/$PACKAGE_NAME/files/dashboard_animations"
        val rootExists = runFileCommand(DirectoryExists(root)).success
        var searchFailed = false
        var discovered: List<String> = emptyList()
        if (rootExists) {
            val output = try {
                ShizukuSettingsHelper.execShellOutput(
                    "find $root -mindepth 2 -maxdepth 5 -type f -name ${staticImageNames.first()} -print"
                )
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                AdbLogger.errorWithException("GameAssistantBackground", "Game assistant background search failed", failure)
                null
            }
            searchFailed = output == null
            if (output != null) {
                discovered = output.lineSequence()
                    .mapNotNull { line ->
                        val path = line.trim()
                        if (!path.startsWith("$root/")) {
                            null
                        } else {
                            // For
                            // ".../dashboard_animations/gtboost/v1/perf_high_mode_static_img.webp"
                            // this yields "gtboost/v1". A line without a slash after the prefix
                            // gives an empty string, which becomes null and is dropped.
                            path.substring(root.length + 1).substringBeforeLast('/', "").ifEmpty { null }
                        }
                    }
                    .distinct()
                    .toList()
            }
        }
        val known = presets.map(BackgroundPreset::path).toHashSet()
        // Only discovered directories not already covered by a built-in preset count as fresh.
        val fresh = discovered.mapNotNull(::resolvePreset).filter { it.path !in known }
        val candidates = (presets + fresh).distinctBy(BackgroundPreset::path)
        // Built-in presets are kept only if all four images are present, the same rule that
        // discovered directories must meet.
        val directories = candidates.filter { allStaticImagesExist(it) }
        val freshPaths = fresh.map(BackgroundPreset::path).toHashSet()
        return ScanResult(
            directories,
            rootExists,
            searchFailed,
            directories.count { it.path in freshPaths }
        )
    }

    suspend fun applyCustomBackground(context: Context, imageFile: File, styleId: String): OperationResult {
        if (!ShizukuSettingsHelper.isShizukuAvailable()) {
            return OperationResult(false, "请先完成高级功能激活")
        }
        // Canonical paths with a trailing separator accept only files inside the app's external
        // folder; a sibling folder whose name merely starts the same way is rejected.
        if (!imageFile.isFile || !imageFile.canonicalFile.path.startsWith(getExternalRoot(context).canonicalFile.path + File.separator)) {
            return OperationResult(false, "待应用的背景文件无效")
        }
        val scanResult = scanResourceDirectories()
        if (scanResult.directories.isEmpty()) {
            // searchFailed is checked first, because a failed search can look like an empty result
            // even when the root exists.
            return OperationResult(false, when {
                scanResult.searchFailed -> "游戏助手资源搜索失败，请检查高级功能激活状态后重试。"
                !scanResult.rootExists -> "未检测到目录，请清除游戏注册数据，然后进入游戏切换均衡性能模式，等待资源载入，如果还是没有，则说明软件不兼容你的机型。"
                else -> "检测到游戏助手资源目录，但未发现可替换的静态背景资源，请进入游戏切换均衡性能模式，等待资源载入后重新检测。"
            })
        }
        // The stop runs before backups and writes, so a failed stop leaves every file untouched.
        val stopResult = forceStopManager()
        if (!stopResult.success) return stopResult
        val backup = backupOriginals(context, scanResult.directories)
        if (!backup.success) return backup
        val written = mutableListOf<PresetFileKey>()
        for (preset in scanResult.directories) {
            for (fileName in staticImageNames) {
                val targetPath = joinRelativePath(preset, fileName)
                if (!runFileCommand(CopyFileAtomic(imageFile.absolutePath, targetPath)).success) {
                    return rollbackFailure(preset, fileName, restoreBackupFiles(context, written), "写入")
                }
                // Added only after a successful copy, so a verification failure also restores this
                // file.
                written.add(PresetFileKey(preset, fileName))
                if (!runFileCommand(VerifyFileCopy(imageFile.absolutePath, targetPath)).success) {
                    return rollbackFailure(preset, fileName, restoreBackupFiles(context, written), "校验")
                }
            }
        }
        // The ids and relative paths recorded here name the directories that were changed;
        // restoreOriginals reads path and id sets from the same preferences file.
        StyledBitmapState.saveAppliedState(
            context, true, styleId,
            scanResult.directories.mapTo(LinkedHashSet()) { it.id },
            scanResult.directories.mapTo(LinkedHashSet()) { it.relativePath }
        )
        val discoveredNote = if (scanResult.newCount > 0) "其中自动发现 ${scanResult.newCount} 组新资源，" else ""
        return OperationResult(true, discoveredNote + "背景已写入 ${scanResult.directories.size} 组兼容资源，请重新进入游戏查看效果")
    }

    fun decorateBitmap(context: Context, source: Bitmap): Bitmap {
        val background = if (!context.getSharedPreferences("advanced_settings", 0).getBoolean("game_assistant_background_watermark_enabled", true)) {
            source
        } else {
            // The source is copied into a mutable ARGB_8888 bitmap, so the caller's bitmap is
            // never drawn on.
            val copy = source.copy(Bitmap.Config.ARGB_8888, true) ?: error("无法创建游戏助手背景水印图")
            // The font size is 4% of the shorter side, 15.12 for 798 by 378, and the baseline sits
            // at 1.55 times that, about 23.4 px from the top.
            val fontSize = minOf(copy.width, copy.height).toFloat() * 0.04f
            Canvas(copy).drawText(
                "通过欢太工具箱美化",
                copy.width / 2f,
                fontSize + fontSize * 0.55f,
                Paint(1).apply {
                    color = Color.WHITE
                    alpha = 78
                    textSize = fontSize
                    textAlign = Paint.Align.CENTER
                    typeface = Typeface.create(Typeface.DEFAULT, 0)
                }
            )
            copy
        }
        val output = if (!context.getSharedPreferences("advanced_settings", 0).getBoolean("game_assistant_background_rounded_corners_enabled", true)) {
            background
        } else {
            val rounded = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
            // The radius is 40 px at 798 by 378 and scales with the smaller ratio, for example 80
            // px at 1596 by 756.
            val radius = minOf(background.width / 798f, background.height / 378f) * 40f
            Canvas(rounded).drawRoundRect(
                RectF(0f, 0f, background.width.toFloat(), background.height.toFloat()),
                radius,
                radius,
                Paint(3).apply { shader = BitmapShader(background, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
            )
            rounded
        }
        // Only the intermediate watermark copy is recycled, and only when rounding produced a new
        // bitmap; the caller's source is never recycled here.
        if (output !== background && background !== source) {
            background.recycle()
        }
        return output
    }

    fun getOriginalFile(context: Context, preset: BackgroundPreset): File {
        // Backups are grouped by the installed version code of the target package, so an update
        // starts a new backup folder; if the lookup throws, folder 0 is used.
        return File(getExternalRoot(context), "game_assistant_background/original_${try {
            context.packageManager.getPackageInfo(PACKAGE_NAME, 0).longVersionCode
        } catch (_: Exception) {
            0L
        }}/${preset.id}")
    }

    fun joinRelativePath(preset: BackgroundPreset, fileName: String): String {
        return "${preset.path}/$fileName"
    }

    suspend fun findBackupFile(context: Context, preset: BackgroundPreset, fileName: String): File? {
        val backupFile = File(getOriginalFile(context, preset), fileName)
        if (runFileCommand(FileExists(backupFile.absolutePath)).success) return backupFile
        // The default preset may still have its backup in the older per-version folder without the preset id.
        if (preset.id != "default_v1") return null
        val packageCode = try { context.packageManager.getPackageInfo(PACKAGE_NAME, 0).longVersionCode } catch (_: Exception) {
            0L
        }
        val legacyFile = File(File(getExternalRoot(context), "game_assistant_background/original_$packageCode"), fileName)
        return if (runFileCommand(FileExists(legacyFile.absolutePath)).success) legacyFile else null
    }

    @Throws(IOException::class)
    fun renderAndSave(context: Context, source: Bitmap, offset: CropOffset, destination: File) {
        val bitmap = try {
            cropToCanvas(source, offset)
        } finally {
            // The source is recycled even if cropping throws, so the caller must not use it after
            // this call.
            source.recycle()
        }
        try {
            val decorated = decorateBitmap(context, bitmap)
            try {
                saveWebp(decorated, destination)
            } finally {
                // Bitmap does not override equals, so this is a reference check; when both
                // decorations are off, decorated is bitmap itself and is recycled only once,
                // below.
                if (decorated != bitmap) decorated.recycle()
            }
        } finally {
            bitmap.recycle()
        }
    }

    @Throws(IOException::class)
    fun saveWebp(bitmap: Bitmap, destination: File) {
        destination.parentFile?.mkdirs()
        FileOutputStream(destination).use { output ->
            check(bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, output)) { "保存 WebP 图片失败" }
        }
    }

    fun cropToCanvas(source: Bitmap, offset: CropOffset): Bitmap {
        val destination = Bitmap.createBitmap(TARGET_WIDTH, TARGET_HEIGHT, Bitmap.Config.ARGB_8888)
        // The larger ratio makes the image cover the whole canvas. For 1600 by 900: scale 0.49875
        // gives 798 by about 448.9, so left is 0 and top ranges from 0 down to about -70.9.
        val scale = maxOf(TARGET_WIDTH.toFloat() / source.width, TARGET_HEIGHT.toFloat() / source.height)
        val scaledWidth = source.width * scale
        val scaledHeight = source.height * scale
        // Offset 0 aligns the left or top edge, 1 aligns the right or bottom edge, and 0.5
        // centres; values outside that range are clamped.
        val left = offset.x.coerceIn(0f, 1f) * (TARGET_WIDTH.toFloat() - scaledWidth)
        val top = offset.y.coerceIn(0f, 1f) * (TARGET_HEIGHT.toFloat() - scaledHeight)
        Canvas(destination).drawBitmap(source, null, RectF(left, top, left + scaledWidth, top + scaledHeight), null)
        return destination
    }

    suspend fun forceStopManager(): OperationResult {
        return if (runFileCommand(ForceStopPackage()).success) OperationResult(true, "游戏助手已停止") else OperationResult(false, "强行停止游戏助手失败，未修改背景")
    }

    suspend fun allStaticImagesExist(preset: BackgroundPreset): Boolean {
        if (!runFileCommand(DirectoryExists(preset.path)).success) return false
        // all stops at the first missing file, and a missing directory is reported before any file
        // is checked.
        return staticImageNames.all { fileName ->
            runFileCommand(FileExists(joinRelativePath(preset, fileName))).success
        }
    }

    suspend fun restoreOriginals(context: Context): OperationResult {
        if (!ShizukuSettingsHelper.isShizukuAvailable()) {
            return OperationResult(false, "请先完成高级功能激活")
        }
        val stopResult = forceStopManager()
        if (!stopResult.success) return stopResult
        val targetPaths = context.getSharedPreferences("advanced_settings", 0)
            .getStringSet("game_assistant_background_target_paths", emptySet())?.toSet() ?: emptySet()
        // Stored relative paths take priority, then stored preset ids, and when neither set exists
        // only the default preset is tried.
        val targets = if (targetPaths.isNotEmpty()) {
            targetPaths.mapNotNull(::resolvePreset).distinctBy(BackgroundPreset::path)
        } else {
            val targetIds = context.getSharedPreferences("advanced_settings", 0)
                .getStringSet("game_assistant_background_target_ids", emptySet())?.toSet() ?: emptySet()
            if (targetIds.isEmpty()) {
                presets.filter { it.id == "default_v1" }
            } else {
                presets.filter { it.id in targetIds }
            }
        }
        if (targets.isEmpty()) return OperationResult(false, "没有找到可恢复的游戏助手资源路径")
        val backupFiles = LinkedHashMap<PresetFileKey, File>()
        // The first pass only checks that directories and backups exist, so a missing backup
        // aborts before any file is overwritten.
        for (preset in targets) {
            if (!runFileCommand(DirectoryExists(preset.path)).success) {
                return OperationResult(false, "原始资源目录 ${preset.relativePath} 已不存在，无法恢复")
            }
            for (fileName in staticImageNames) {
                val key = PresetFileKey(preset, fileName)
                backupFiles[key] = findBackupFile(context, preset, fileName)
                    ?: return OperationResult(false, "没有找到可恢复的原始背景备份")
            }
        }
        for (preset in targets) {
            for (fileName in staticImageNames) {
                // The first pass filled an entry for every preset and file pair, so this lookup
                // cannot be null.
                val backupFile = checkNotNull(backupFiles[PresetFileKey(preset, fileName)])
                val targetPath = joinRelativePath(preset, fileName)
                if (!runFileCommand(CopyFileAtomic(backupFile.absolutePath, targetPath)).success ||
                    !runFileCommand(VerifyFileCopy(backupFile.absolutePath, targetPath)).success
                ) {
                    return OperationResult(false, "恢复 ${preset.id}/$fileName 失败")
                }
            }
        }
        // The applied state is cleared only after every file has been copied back and verified.
        StyledBitmapState.saveAppliedState(context, false, null, emptySet(), emptySet())
        return OperationResult(true, "已恢复游戏助手原始背景")
    }

    suspend fun runFileCommand(command: WallpaperUi): CommandResult {
        return try {
            ShizukuSettingsHelper.execShellCommand(command.describe(), true)
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            AdbLogger.errorWithException("GameAssistantBackground", "Game assistant file command failed", failure)
            CommandResult(false, 118, message = failure.message)
        }
    }
}
