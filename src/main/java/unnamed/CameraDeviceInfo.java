/*
 * Holds one camera's descriptive properties in final fields, all strings except the OIS flag and
 * the hardware tag list. Equality compares every field, and hashCode folds the same fields in the
 * same order through ErrorLogger.combine helpers with multiplier 31, so equal instances hash
 * alike. toString prints each field under a short label.
 */
package unnamed;

import java.util.List;

public final class CameraDeviceInfo {

    public final String aperture;

    public final String cameraId;

    public final String facing;

    public final String focusCapability;

    public final String focalLength;

    public final String fov;

    public final boolean hasOis;

    /**
     * List equality is order-sensitive, so the same tags in another order make two instances
     * unequal.
     */
    public final List hardwareTags;

    public final String name;

    /**
     * May be null; hashCode then counts it as 0 and equals compares it through
     * ObjectUtils.areEqual.
     */
    public final String sensorIdHex;

    public final String oisStatus;

    public final String pixelPitch;

    public final String resolution;

    public final String sensorModel;

    public final String sensorPhysicalSize;

    public final String vendor;

    /**
     * Arguments are stored as given; only name, sensorModel, vendor and pixelPitch are
     * null-checked here, through getClass, which throws NullPointerException on null.
     */
    public CameraDeviceInfo(String cameraId, String name, String sensorModel, String vendor, String facing, String resolution, String pixelPitch, String sensorPhysicalSize, String aperture, String focalLength, String fov, boolean hasOis, String oisStatus, String focusCapability, String sensorIdHex, List hardwareTags) {
        name.getClass();
        sensorModel.getClass();
        vendor.getClass();
        pixelPitch.getClass();
        this.cameraId = cameraId;
        this.name = name;
        this.sensorModel = sensorModel;
        this.vendor = vendor;
        this.facing = facing;
        this.resolution = resolution;
        this.pixelPitch = pixelPitch;
        this.sensorPhysicalSize = sensorPhysicalSize;
        this.aperture = aperture;
        this.focalLength = focalLength;
        this.fov = fov;
        this.hasOis = hasOis;
        this.oisStatus = oisStatus;
        this.focusCapability = focusCapability;
        this.sensorIdHex = sensorIdHex;
        this.hardwareTags = hardwareTags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CameraDeviceInfo)) {
                return false;
            }
            CameraDeviceInfo cameraDeviceInfo = (CameraDeviceInfo) other;
            // cameraId, facing, resolution, sensorPhysicalSize, aperture, focalLength, fov,
            // oisStatus, focusCapability and hardwareTags are compared by calling equals on this
            // instance's value, so a null there throws; name, sensorModel, vendor, pixelPitch and
            // sensorIdHex go through ObjectUtils.areEqual, and hasOis is compared by value.
            if (!this.cameraId.equals(cameraDeviceInfo.cameraId) || !ObjectUtils.areEqual(this.name, cameraDeviceInfo.name) || !ObjectUtils.areEqual(this.sensorModel, cameraDeviceInfo.sensorModel) || !ObjectUtils.areEqual(this.vendor, cameraDeviceInfo.vendor) || !this.facing.equals(cameraDeviceInfo.facing) || !this.resolution.equals(cameraDeviceInfo.resolution) || !ObjectUtils.areEqual(this.pixelPitch, cameraDeviceInfo.pixelPitch) || !this.sensorPhysicalSize.equals(cameraDeviceInfo.sensorPhysicalSize) || !this.aperture.equals(cameraDeviceInfo.aperture) || !this.focalLength.equals(cameraDeviceInfo.focalLength) || !this.fov.equals(cameraDeviceInfo.fov) || this.hasOis != cameraDeviceInfo.hasOis || !this.oisStatus.equals(cameraDeviceInfo.oisStatus) || !this.focusCapability.equals(cameraDeviceInfo.focusCapability) || !ObjectUtils.areEqual(this.sensorIdHex, cameraDeviceInfo.sensorIdHex) || !this.hardwareTags.equals(cameraDeviceInfo.hardwareTags)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order, starting from cameraId.hashCode() * 31; hasOis
        // goes through combineBoolean.
        int combined = ErrorLogger.combine(ErrorLogger.combine(ErrorLogger.combineBoolean(ErrorLogger.combine(ErrorLogger.combine(ErrorLogger.combine(ErrorLogger.combine(ErrorLogger.combine(ErrorLogger.combine(ErrorLogger.combine(ErrorLogger.combine(ErrorLogger.combine(ErrorLogger.combine(this.cameraId.hashCode() * 31, 31, this.name), 31, this.sensorModel), 31, this.vendor), 31, this.facing), 31, this.resolution), 31, this.pixelPitch), 31, this.sensorPhysicalSize), 31, this.aperture), 31, this.focalLength), 31, this.fov), 31, this.hasOis), 31, this.oisStatus), 31, this.focusCapability);
        String str = this.sensorIdHex;
        // The result is (combined + sensorIdHex hash) * 31 + hardwareTags hash, with a null
        // sensorIdHex adding 0.
        return this.hardwareTags.hashCode() + ((combined + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The label id stands for cameraId; all other labels match the field names.
        return "CameraDeviceInfo(id=" + this.cameraId + ", name=" + this.name + ", sensorModel=" + this.sensorModel
                + ", vendor=" + this.vendor + ", facing=" + this.facing + ", resolution=" + this.resolution
                + ", pixelPitch=" + this.pixelPitch + ", sensorPhysicalSize=" + this.sensorPhysicalSize
                + ", aperture=" + this.aperture + ", focalLength=" + this.focalLength + ", fov=" + this.fov
                + ", hasOis=" + this.hasOis + ", oisStatus=" + this.oisStatus + ", focusCapability="
                + this.focusCapability + ", sensorIdHex=" + this.sensorIdHex + ", hardwareTags=" + this.hardwareTags
                + ")";
    }
}
