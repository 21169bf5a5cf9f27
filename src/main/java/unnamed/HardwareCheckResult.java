/*
 * Holds one hardware check's findings as immutable public fields and gives them value semantics.
 * equals, hashCode and toString cover the same eleven fields, so two results with equal fields
 * behave as the same key in a hash map or set.
 */
package unnamed;

import java.util.Map;

/**
 * Result of a hardware check: the reported fields, the reported component values,
 * the raw evidence and the timestamp.
 */
public final class HardwareCheckResult {
    /**
     * Raw Map with no type arguments. Equality and hashing use the map's own equals and hashCode,
     * so two maps holding the same entries match.
     */
    public final Map reportedFields;
    public final String screenVendor;
    public final String screenPanelCode;
    public final String screenPanelId;
    public final String touchIcModel;
    public final String screenResolution;
    public final String screenRefreshRate;
    public final String socPlatform;
    public final String nfcChip;
    public final String rawEvidence;
    public final long timestamp;

    /**
     * Stores every reference as given. The map is assigned, not copied, so later changes to the
     * caller's map show through reportedFields.
     */
    public HardwareCheckResult(Map reportedFields, String screenVendor, String screenPanelCode, String screenPanelId, String touchIcModel, String screenResolution, String screenRefreshRate, String socPlatform, String nfcChip, String rawEvidence, long timestamp) {
        this.reportedFields = reportedFields;
        this.screenVendor = screenVendor;
        this.screenPanelCode = screenPanelCode;
        this.screenPanelId = screenPanelId;
        this.touchIcModel = touchIcModel;
        this.screenResolution = screenResolution;
        this.screenRefreshRate = screenRefreshRate;
        this.socPlatform = socPlatform;
        this.nfcChip = nfcChip;
        this.rawEvidence = rawEvidence;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance matches without any field comparison.
        if (this == other) {
            return true;
        } else if (!(other instanceof HardwareCheckResult)) {
            return false;
        }
        // reportedFields and rawEvidence are compared by calling equals on them, so on this object
        // both must be non-null. The eight component strings go through ObjectUtils.areEqual, and
        // timestamp is compared with ==.
        return this.reportedFields.equals(((HardwareCheckResult) other).reportedFields)
                && ObjectUtils.areEqual(this.screenVendor, ((HardwareCheckResult) other).screenVendor)
                && ObjectUtils.areEqual(this.screenPanelCode, ((HardwareCheckResult) other).screenPanelCode)
                && ObjectUtils.areEqual(this.screenPanelId, ((HardwareCheckResult) other).screenPanelId)
                && ObjectUtils.areEqual(this.touchIcModel, ((HardwareCheckResult) other).touchIcModel)
                && ObjectUtils.areEqual(this.screenResolution, ((HardwareCheckResult) other).screenResolution)
                && ObjectUtils.areEqual(this.screenRefreshRate, ((HardwareCheckResult) other).screenRefreshRate)
                && ObjectUtils.areEqual(this.socPlatform, ((HardwareCheckResult) other).socPlatform)
                && ObjectUtils.areEqual(this.nfcChip, ((HardwareCheckResult) other).nfcChip)
                && this.rawEvidence.equals(((HardwareCheckResult) other).rawEvidence)
                && this.timestamp == ((HardwareCheckResult) other).timestamp;
    }

    @Override
    public int hashCode() {
        // Accumulates with multiplier 31. Each step adds a field's hash, using 0 for a null
        // string, then multiplies, so field order affects the result.
        int hashCode = this.reportedFields.hashCode() * 31;
        String str = this.screenVendor;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.screenPanelCode;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.screenPanelId;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.touchIcModel;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.screenResolution;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.screenRefreshRate;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.socPlatform;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.nfcChip;
        // nfcChip is added without the trailing multiply. That multiply by 31 is applied instead
        // in the combine call below.
        hashCode = hashCode + (str != null ? str.hashCode() : 0);
        // Example: with an empty map (hash 0 by the Map contract) and every component string null,
        // hashCode is 0 here. The result is then Long.hashCode(timestamp) plus
        // ErrorLogger.combine(0, 31, rawEvidence).
        return Long.hashCode(this.timestamp)
                + ErrorLogger.combine(hashCode * 31, 31, this.rawEvidence);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. String concatenation prints null fields as
        // "null".
        return "HardwareCheckResult(reportedFields=" + this.reportedFields + ", screenVendor=" + this.screenVendor + ", screenPanelCode=" + this.screenPanelCode + ", screenPanelId=" + this.screenPanelId + ", touchIcModel=" + this.touchIcModel + ", screenResolution=" + this.screenResolution + ", screenRefreshRate=" + this.screenRefreshRate + ", socPlatform=" + this.socPlatform + ", nfcChip=" + this.nfcChip + ", rawEvidence=" + this.rawEvidence + ", timestamp=" + this.timestamp + ")";
    }
}
