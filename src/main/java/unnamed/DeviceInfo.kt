package unnamed

/**
 * What DeviceInfoCollector.collect found: the touch panel and display panel named on
 * /proc/cmdline, the display mode, and the chip properties. null means not found.
 */
class DeviceInfo {
    var touchPanelId: String? = null
    var dsiDisplay: String? = null
    var panelId: String? = null
    var touchPanelName: String? = null
    var resolution: String? = null
    var refreshRate: String? = null
    var chipName: String? = null
    var nfcChip: String? = null
}
