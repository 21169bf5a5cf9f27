/*
 * Resolves every package in input order and returns one result item per package, so an empty list
 * gives an empty ApkExportResult. Before each lookup, onProgress runs on Dispatchers.Main with the
 * zero-based index.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 收集包列表的应用信息。逐个解析，失败则记录为失败项并继续。
 */
suspend fun collectPackageInfo(
    packageNames: List<String>,
    onProgress: suspend (Int, String) -> Unit,
    context: Context
): ApkExportResult {
    val results = mutableListOf<ApkExportItemResult>()
    packageNames.forEachIndexed { index, pkg ->
        withContext(Dispatchers.Main) { onProgress(index, pkg) }
        // A SecurityException always maps to the fixed restriction text. Other errors keep their
        // message, and a blank or null message falls back to the generic unknown-error text.
        val item = runCatching { WallpaperUi.resolveInstalledApk(context, pkg) }.getOrElse {
            ApkExportItemResult(
                pkg,
                pkg,
                false,
                null, null,
                if (it is SecurityException) "系统限制，无法读取或写入安装包" else (it.message?.takeIf { m -> m.isNotBlank() } ?: "未知错误"),
                0
            )
        }
        results += item
    }
    return ApkExportResult(results)
}
