package unnamed

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A privileged shell command that the game-assistant background work runs (GameBackgroundManager.
 * runFileCommand): each subclass validates its arguments and describes itself as one command line.
 */
abstract class WallpaperUi {
    abstract fun describe(): String

    companion object {

        /**
         * The APK extractor's copy step for one installed app: an app without split APKs is copied as
         * its base.apk to "<name>_<version>.apk"; an app with splits is written as "<name>_<version>.apks",
         * a zip holding base.apk and every split under its own file name. Both go to
         * Download/欢太工具箱/软件安装包, the folder DownloadActions opens. A failure throws; a
         * half-written file is removed first.
         */
        @JvmStatic
        fun resolveInstalledApk(context: Context, packageName: String): ApkExportItemResult {
            val pm = context.packageManager
            val info = pm.getPackageInfo(packageName, 0)
            val app = info.applicationInfo ?: throw IllegalStateException("未找到应用信息")
            val appName = app.loadLabel(pm).toString()
            val base = File(app.sourceDir ?: throw IllegalStateException("未找到安装包路径"))
            val splits = app.splitSourceDirs.orEmpty().map { File(it) }
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "欢太工具箱/软件安装包")
            if (!dir.isDirectory && !dir.mkdirs()) throw IllegalStateException("无法创建保存目录")
            val format = if (splits.isEmpty()) ExportFormat.APK else ExportFormat.APKS
            val stem = (appName + "_" + (info.versionName ?: info.longVersionCode.toString())).replace(Regex("[\\\\/:*?\"<>|]"), "_")
            val target = File(dir, stem + if (format == ExportFormat.APK) ".apk" else ".apks")
            try {
                if (format == ExportFormat.APK) {
                    base.inputStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                } else {
                    ZipOutputStream(target.outputStream().buffered()).use { zip ->
                        for (file in listOf(base) + splits) {
                            zip.putNextEntry(ZipEntry(file.name))
                            file.inputStream().use { it.copyTo(zip) }
                            zip.closeEntry()
                        }
                    }
                }
            } catch (e: Exception) {
                target.delete()
                throw e
            }
            return ApkExportItemResult(packageName, appName, true, format, target.name, null, 0)
        }
    }
}
