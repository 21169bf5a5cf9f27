package unnamed

import androidx.compose.runtime.MutableState
import java.util.ArrayList

// Collects the source's events; the collector picked by caseId tracks them in a list and updates target.
suspend fun collectListCoroutine(source: EventSource, target: MutableState<Any?>, caseId: Int) {
    var list: MutableList<Any?> = ArrayList()
    // The list and target are attached before collecting starts, so every event sees them.
    val collector = EventCollector(caseId)
    collector.items = list
    collector.state = target
    source.events.collect(collector)
}
