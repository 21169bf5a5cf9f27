/*
 * Holds the outcome of exporting one app: its package and app name, whether it succeeded, and an
 * optional format, output name and message. The constructor takes a bitmask that can force the
 * three optional fields to null. equals, hashCode and toString all cover the same six fields, so
 * two results with equal values compare and hash alike.
 */
package unnamed;

public final class ApkExportItemResult {

    public final String packageName;
    public final String appName;
    public final boolean success;
    public final ExportFormat format;
    public final String outputName;
    public final String message;

    /**
     * Bits of i override the arguments: 8 nulls format, 16 nulls outputName and 32 nulls message.
     * For example, i = 24 drops format and outputName whatever was passed, while i = 0 keeps all
     * three. Other bits are ignored.
     */
    public ApkExportItemResult(String packageName, String appName, boolean success, ExportFormat format, String outputName, String message, int i) {
        format = (i & 8) != 0 ? null : format;
        outputName = (i & 16) != 0 ? null : outputName;
        message = (i & 32) != 0 ? null : message;
        // getClass() on a null name throws NullPointerException, so packageName and appName are
        // never null after construction.
        packageName.getClass();
        appName.getClass();
        this.packageName = packageName;
        this.appName = appName;
        this.success = success;
        this.format = format;
        this.outputName = outputName;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ApkExportItemResult)) {
                return false;
            }
            ApkExportItemResult other = (ApkExportItemResult) obj;
            // Fields are compared in declaration order. format uses reference comparison and the
            // others use null-tolerant equality.
            if (!ObjectUtils.areEqual(this.packageName, other.packageName)
                    || !ObjectUtils.areEqual(this.appName, other.appName)
                    || this.success != other.success
                    || this.format != other.format
                    || !ObjectUtils.areEqual(this.outputName, other.outputName)
                    || !ObjectUtils.areEqual(this.message, other.message)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        // Folds the fields in declaration order with a factor of 31. A null format, outputName or
        // message contributes 0, while packageName must be non-null, which the constructor
        // ensures.
        int packageHash = 31 * this.packageName.hashCode();
        int finalResult = ErrorLogger.combineString(packageHash, 31, this.appName);
        int withSuccess = ErrorLogger.combineBoolean(finalResult, 31, this.success);
        int withFormat = withSuccess + (this.format == null ? 0 : this.format.hashCode());
        int withOutput = 31 * withFormat;
        result = (this.outputName == null ? 0 : this.outputName.hashCode());
        int withOutputHash = withOutput + result;
        int withMessage = 31 * withOutputHash;
        result = (this.message == null ? 0 : this.message.hashCode());
        return withMessage + result;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("ApkExportItemResult(packageName=").append(this.packageName)
                .append(", appName=").append(this.appName)
                .append(", success=").append(this.success)
                .append(", format=").append(this.format)
                .append(", outputName=").append(this.outputName)
                .append(", message=");
        return StringUtils.finish(result, this.message, ")");
    }
}
