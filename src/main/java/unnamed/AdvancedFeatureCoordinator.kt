package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Shared state of the advanced-feature switches: the last known state per catalogue key
 * (SettingsKeys), which the Advanced tab shows, and which features were refreshed since start.
 */
object AdvancedFeatureCoordinator {
    val featureStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    val refreshManager = RefreshManager()

    class RefreshManager {
        val refreshedFeatures = MutableStateFlow<Set<String>>(emptySet())

        fun markFeatureAsRefreshed(featureId: String) {
            refreshedFeatures.update { it + featureId }
        }
    }
}
