package unnamed

/**
 * The outcome of one APK extraction run (collectPackageInfo): one item per package asked for, in
 * the order asked. The result dialog reads it as ExtractResultHolder.items.
 */
class ApkExportResult(@JvmField val items: List<ApkExportItemResult>)
