/*
 * Classifies a range of text with the platform TextClassifier and publishes the result through a
 * shared state flow. The mutex guards only the cache reads and writes; the classification call
 * itself runs outside the lock. Each result also carries a drawable for every action the
 * classifier offers. The classification request uses the provider's locales when a provider is
 * set, and the platform's first locale otherwise.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.ui.text.TextRange
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TextClassificationHelper {
    var dispatcher: CoroutineDispatcher? = null
    lateinit var context: Context
    var cfg: TextClassifierConfig? = null
    var localeProvider: LocaleProvider? = null
    lateinit var mutex: Mutex
    var textClassifier: TextClassifier? = null
    lateinit var cache: MutableStateFlow<TextClassificationResult?>
    var token: Any? = null

    /**
     * Because the lock is released during classification, two concurrent calls with the same input
     * can both classify; the last write wins.
     */
    suspend fun classifyText(text: CharSequence, range: TextRange, classifier: TextClassifier) {
        val cache = this.cache
        val mutex = this.mutex
        mutex.withLock {
            val cached = cache.value
            // Same text and range already classified
            if (cached != null && range == cached.range && text == cached.text) {
                // `withLock` is inline, so this return leaves classifyText itself and skips the
                // new classification.
                return
            }
        }

        val result = buildTextClassificationRequest(
            text,
            range,
            classifier.classifyText(
                TextClassification.Request.Builder(text, range.start, range.end)
                    .setDefaultLocales(buildLocales())
                    .build()
            )
        )
        mutex.withLock {
            cache.value = result
        }
    }

    fun buildTextClassificationRequest(text: CharSequence, range: TextRange, classification: TextClassification): TextClassificationResult {
        // `icons` is indexed like `classification.actions`, so icons[i] belongs to actions[i].
        val size = classification.actions.size
        val icons = ArrayList<Drawable?>(size)
        for (i in 0 until size) {
            val act = classification.actions[i]
            // The first action always gets its icon, the others only when requested
            val shown: RemoteAction? = if (i == 0 || act.shouldShowIcon()) act else null
            // The entry is null when the icon is not shown or the action has no icon.
            icons.add(shown?.icon?.loadDrawable(context))
        }
        return TextClassificationResult(text, range, classification, icons)
    }

    fun buildLocales(): LocaleList {
        // A set provider whose list is empty yields an empty LocaleList and does not fall back to
        // the platform locale.
        val cfg2 = localeProvider
        if (cfg2 != null) {
            val locales: List<Locale> = cfg2.locales.map { it.locale }
            return LocaleList(*locales.toTypedArray())
        }
        // Only the first platform locale is used here.
        return LocaleList(PlatformLocales.current().locales[0].locale)
    }
}
