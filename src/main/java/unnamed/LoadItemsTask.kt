/*
 * Marks loading, runs processSelection on the IO dispatcher with the selected labels, reloads
 * items for the current text, then clears the selection. The finally block clears the loading flag
 * even on failure or cancellation.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun loadItemsTask(
    openDirectory: Boolean,
    isLoading: MutableState<Boolean>,
    selectedLabels: MutableState<Set<String>>,
    context: Context,
    text: MutableState<String>,
    items: MutableState<List<AppItem>>,
    selected: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    isLoading.value = true
    try {
        // The second argument is the only difference between branches: false when opening a
        // directory, true otherwise.
        if (openDirectory) {
            val list = selectedLabels.value.toList()
            withContext(Dispatchers.IO) { processSelection(list, false) }
        } else {
            val list = selectedLabels.value.toList()
            withContext(Dispatchers.IO) { processSelection(list, true) }
        }
        items.value = withContext(Dispatchers.IO) { loadItems(context, text.value) }
        selectedLabels.value = emptySet()
        selected.value = ""
    } finally {
        isLoading.value = false
    }
}
