package unnamed;

import java.util.List;

/**
 * The camera system overview (CameraHardwareManager.getCameraSystemOverview): the counts, the
 * rear/front hardware texts, the colour-temperature chip, the motor driver and OIS driver ids,
 * and one CameraDeviceInfo per camera.
 */
public final class CameraOverview {
    public final int total;
    public final int rearCount;
    public final int frontCount;
    public final String rearHardware;
    public final String frontHardware;
    public final String spectralChip;
    public final String driverId;
    public final String mainOis;
    public final String teleOis;
    public final List<CameraDeviceInfo> cameras;

    public CameraOverview(int total, int rearCount, int frontCount, String rearHardware, String frontHardware, String spectralChip, String driverId, String mainOis, String teleOis, List<CameraDeviceInfo> cameras) {
        this.total = total;
        this.rearCount = rearCount;
        this.frontCount = frontCount;
        this.rearHardware = rearHardware;
        this.frontHardware = frontHardware;
        this.spectralChip = spectralChip;
        this.driverId = driverId;
        this.mainOis = mainOis;
        this.teleOis = teleOis;
        this.cameras = cameras;
    }
}
