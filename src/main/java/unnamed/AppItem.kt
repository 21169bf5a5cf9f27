package unnamed

/** One installed app in the freeze (suspend) list. */
data class AppItem(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val isSystem: Boolean,
    @JvmField val isSuspended: Boolean,
)
