package unnamed

/**
 * How an extracted app was saved: a single .apk (base.apk alone), or an .apks archive holding
 * base.apk and the split APKs. The result dialog names it PackageFormat.
 */
enum class ExportFormat { APK, APKS }
