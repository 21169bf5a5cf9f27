/*
 * Opens a download link with an ACTION_VIEW intent for one of several numbered entries, and shows
 * that entry's error message as a long toast when any step throws.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.alberia.app.ui.update.UpdateViewModel

suspend fun openLink(model: UpdateViewModel?, context: Context, caseIndex: Int) {
    val fallbackAll = "https://pan.xunlei.com/s/SHARE_ID_PLACEHOLDER?pwd=SHARE_PASSWORD_PLACEHOLDER#"
    // Indices outside 0 to 6 all share the last message.
    val errorMessage = when (caseIndex) {
        0 -> "\u6253\u5f00\u84dd\u6cb3\u5de5\u5177\u7bb1\u94fe\u63a5\u5931\u8d25"
        1 -> "\u6253\u5f00\u7384\u6212\u5de5\u5177\u7bb1\u5931\u8d25"
        2 -> "\u6253\u5f00\u6e38\u620f\u84dd\u76d2\u94fe\u63a5\u5931\u8d25"
        3 -> "\u6253\u5f00\u7075\u52a8\u84dd\u76d2\u94fe\u63a5\u5931\u8d25"
        4 -> "\u6253\u5f00\u58c1\u7eb8\u84dd\u76d2\u94fe\u63a5\u5931\u8d25"
        5 -> "\u6253\u5f00\u7075\u52a8\u84dd\u76d2\u94fe\u63a5\u5931\u8d25"
        6 -> "\u6253\u5f00\u7f51\u76d8\u94fe\u63a5\u5931\u8d25"
        else -> "\u6253\u5f00\u4e0b\u8f7d\u94fe\u63a5\u5931\u8d25"
    }
    try {
        // Entry 5 and the default entry open the fallback link when there is no model
        val downloadUrl = when (caseIndex) {
            // For these indices a null model throws here, which the catch below turns into the
            // toast.
            0, 1, 2, 3, 4, 6 -> model!!.resolveDownloadUrl()
            else -> model?.resolveDownloadUrl()
        }
        // A null URL from the model, or no model for the other indices, falls back to the fixed
        // link.
        val uri = Uri.parse(downloadUrl ?: fallbackAll)
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }
}
