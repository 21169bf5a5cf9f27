package unnamed

/**
 * What the app-network-block switch shows: how many apps are selected, whether the state was read
 * from storage yet, and whether blocking is on.
 */
data class NetworkBlockState(
    val selectedCount: Int,
    val isLoaded: Boolean,
    val isEnabled: Boolean,
)
