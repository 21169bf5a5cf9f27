/*
 * Checks an entered passphrase, first against the cached app config and then against a freshly
 * fetched one, and unlocks the session on a match. The busy flag keeps overlapping calls out, and
 * each failure ends in a toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.alberia.app.ui.update.UpdateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 口令核对逻辑。
 *
 * 校验顺序：
 *  1. 先比对缓存里的口令（AppConfig.entryPassphrase）
 *  2. 缓存里没有口令、或缓存不匹配，再联网（fetchEntryConfigNow）取一次配置重新比对
 *  3. 联网没拿到口令 → 判定「网络获取失败」；拿到了口令但对不上 → 判定「口令错误」
 */
internal class EntryPassphraseVerifier(
    private val passphrase: String,
    private val context: Context,
    private val viewModel: UpdateViewModel,
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val patterns: Regex,
    private val verifying: MutableState<Boolean>,
    private val unlocked: MutableState<Boolean>,
) {
    /**
     * A call made while another is still running returns at once without any message.
     */
    suspend operator fun invoke() {
        if (busy.value) return

        // The input and both expected values are all stripped of pattern matches and trimmed the
        // same way, so they compare equal whenever the normalized text matches.
        val trimmed = patterns.replace(passphrase, "").trim()
        // Busy is never set on this path, so nothing needs resetting.
        if (trimmed.isEmpty()) {
            Toast.makeText(context, "请输入口令", Toast.LENGTH_LONG).show()
            return
        }

        // Set before the first suspending call, so a second tap during the network fetch is
        // ignored.
        busy.value = true
        try {
            // ── 第一步：先比对缓存里的口令 ──
            val cached = viewModel.getCachedUpdateInfo()?.appConfig
            val expectedCached = cached?.entryPassphrase?.let { patterns.replace(it, "").trim() }
            // A missing cached passphrase falls through to the network step.
            if (expectedCached != null && trimmed == expectedCached) {
                UnlockSession(context, verifying, unlocked).unlock()
                // 通行后再拉一次更新
                scope.launch { viewModel.checkForUpdate() }
                return
            }

            // ── 第二步：缓存不匹配，联网取最新配置再比对 ──
            Toast.makeText(context, "正在联网核对口令...", Toast.LENGTH_SHORT).show()
            // A null config and a null passphrase both lead to the network-failure toast.
            val latest = viewModel.fetchEntryConfigNow()
            val expectedLatest = latest?.entryPassphrase?.let { patterns.replace(it, "").trim() }

            when {
                expectedLatest != null && trimmed == expectedLatest -> {
                    // 用联网获取到的最新口令校验通过：解封
                    UnlockSession(context, verifying, unlocked).unlock()
                }
                expectedLatest == null -> {
                    // 第三步：联网没拿到口令 → 网络获取失败
                    Toast.makeText(context, "网络获取失败，请检查网络连接后重试", Toast.LENGTH_LONG).show()
                }
                else -> {
                    // 联网拿到了口令，但和用户输入的对不上 → 口令错误
                    Toast.makeText(context, "口令错误，请获取正确口令后重试", Toast.LENGTH_LONG).show()
                }
            }
        } finally {
            // Runs on every exit, including the early return after a cache match and any thrown
            // exception.
            busy.value = false
        }
    }
}
