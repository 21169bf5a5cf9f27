package unnamed;

import java.util.Map;

/**
 * The camera HAL configuration file, as CameraHardwareManager.parseConfig reads it: the
 * sensorIdx rows by index, the single-value keys (SensorName, SoisSensorId, MoisSensorId, VCMID)
 * and the first Parm line. Every field but sensors may be null.
 */
public final class CameraConfig {
    public final Map<Integer, ParsedSensorConfig> sensors;
    public final String colorSensorModel;
    public final String teleOisId;
    public final String mainOisId;
    public final String vcmId;
    public final Float telephotoAperture;
    public final Float parm3;
    public final Integer telephotoMinFocusCm;
    public final Float telephotoZoomRatio;

    public CameraConfig(Map<Integer, ParsedSensorConfig> sensors, String colorSensorModel, String teleOisId, String mainOisId, String vcmId, Float telephotoAperture, Float parm3, Integer telephotoMinFocusCm, Float telephotoZoomRatio) {
        this.sensors = sensors;
        this.colorSensorModel = colorSensorModel;
        this.teleOisId = teleOisId;
        this.mainOisId = mainOisId;
        this.vcmId = vcmId;
        this.telephotoAperture = telephotoAperture;
        this.parm3 = parm3;
        this.telephotoMinFocusCm = telephotoMinFocusCm;
        this.telephotoZoomRatio = telephotoZoomRatio;
    }
}
