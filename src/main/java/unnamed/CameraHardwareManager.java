/*
 * Builds a readable description of the device's cameras from two sources: the Camera2
 * characteristics each camera reports, and a vendor camera HAL configuration text file.
 * getCameraSystemOverview drives the flow. It loads and parses the config once through loadConfig
 * and parseConfig, then passes that same CameraConfig to describeCamera for every camera id, so
 * the config's sensor rows by index and its Parm values shape each description. describeCamera
 * works out a camera's position, picks a fixed identification entry by config sensor id or focal
 * length, and formats pixel count, sensor size, aperture, focal length, field of view and focus
 * texts. The overview may then append a colour sensor entry, counts front and rear entries, and
 * lets two system properties replace the count texts. getCameraSystemOverview logs read and
 * per-camera errors and turns them into fallback values instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.util.SizeF;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Camera/CMOS detection (the class the "CameraHardwareManager" log tag names, which
 * DeviceInfoCoroutine calls): reads the camera HAL configuration file, describes each Camera2
 * camera and builds the camera system overview. loadConfig, parseConfig and describeCamera carry
 * the logic of VideoWallpaperUtils.loadCameraConfig, parseCameraConfig and buildCameraInfo (that
 * file does not build yet); getCameraSystemOverview is DeviceInfoCoroutine case 1.
 */
public final class CameraHardwareManager {
    private CameraHardwareManager() {
    }

    /**
     * Returns the parsed content of the first config path that exists and is readable. The whole
     * file is read into memory as UTF-8 before parseConfig sees it.
     */
    public static CameraConfig loadConfig() {
        // Paths are tried in order. The first readable file that parses wins, and a read or parse
        // error is logged before the next path is tried.
        List<String> configPaths = Arrays.asList(
            "/odm/etc/camera/CameraHWConfiguration.config",
            "/vendor/etc/camera/CameraHWConfiguration.config"
        );

        for (String path : configPaths) {
            File configFile = new File(path);
            // A path that is missing or unreadable is skipped without a log. Only exceptions from
            // reading or parsing are logged.
            if (configFile.exists() && configFile.canRead()) {
                try {
                    String content = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
                    return parseConfig(content);
                } catch (Exception e) {
                    AdbLogger.warning("CameraHardwareManager", "Read config file " + path + " error: " + e.getMessage());
                }
            }
        }
        // With no usable file the result has an empty sensor map and null for every other field.
        return new CameraConfig(Collections.emptyMap(), null, null, null, null, null, null, null, null);
    }

    /**
     * Reads a system property through android.os.SystemProperties by reflection. Any
     * failure yields "", and values are trimmed.
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", String.class, String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is null. The second
            // argument is the default the platform returns for an unset key.
            Object invoked = getMethod.invoke(null, key, "");
            // A non-String result falls through to the same fallback as an exception, so callers
            // never get null.
            if (invoked instanceof String) {
                return ((String) invoked).trim();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Joins a label, a whole number and a closing text. describeCamera uses it to build the focus
     * descriptions.
     */
    private static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

	/**
	 * Turns one camera's characteristics into a CameraDeviceInfo. config supplies the sensor row
	 * that matches the camera's position and, for telephoto, the Parm values. The steps run in a
	 * fixed order: read the raw values with zero defaults, derive the size label, decide the
	 * position, pick an identification, then format each text from those values. Later steps read
	 * position and identification, so this order must hold.
	 */
	public static CameraDeviceInfo describeCamera(String cameraId, CameraCharacteristics characteristics, CameraConfig config) {
        Map<Integer, ParsedSensorConfig> sensorMap =  config.sensors;
        Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
        // A missing LENS_FACING defaults to 1, so the camera is treated as not front-facing.
        // LENS_FACING_FRONT is 0.
        boolean isFrontCamera = (lensFacing != null ? lensFacing : 1) == 0;

        // 1. 基础信息获取
        Size pixelArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
        SizeF physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        float[] apertures = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
        int[] stabilizationModes = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        Float minFocusDist = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);

        // A null minimum focus distance becomes 0. That later selects the fixed-focus text and
        // leaves the AF tag out of the feature list.
        if (minFocusDist == null) {
            minFocusDist = 0.0f;
        }

        boolean hasOIS = false;
        if (stabilizationModes != null) {
            // Only the presence of mode 1 matters. An array holding only 0 (off), or a null array,
            // leaves hasOIS false.
            for (int mode : stabilizationModes) {
                // Mode 1 is LENS_OPTICAL_STABILIZATION_MODE_ON.
                if (mode == 1) {
                    hasOIS = true;
                    break;
                }
            }
        }
        // The first reported focal length and aperture are used. A null or empty array gives 0.
        float baseFocalLength = (focalLengths != null) ? (focalLengths.length == 0 ? null :  focalLengths[0]) != null ? (focalLengths.length == 0 ? null :  focalLengths[0]) : 0.0f : 0.0f;
        float minAperture = (apertures != null) ? (apertures.length == 0 ? null :  apertures[0]) != null ? (apertures.length == 0 ? null :  apertures[0]) : 0.0f : 0.0f;
        // A missing pixel array gives 0 x 0. totalPixels is then 0 and the resolution suffix is
        // left off the pixel text.
        int width = (pixelArraySize != null) ? pixelArraySize.getWidth() : 0;
        int height = (pixelArraySize != null) ? pixelArraySize.getHeight() : 0;
        float physWidth = (physicalSize != null) ? physicalSize.getWidth() : 0.0f;
        float physHeight = (physicalSize != null) ? physicalSize.getHeight() : 0.0f;
        // Diagonal in millimetres. Example: 6.4 x 4.8 mm gives 8.0, which falls in the 7.8 bucket.
        double diagonal = Math.sqrt(physHeight * physHeight + physWidth * physWidth);
        // The buckets are checked from the largest down, so the first threshold the diagonal
        // reaches picks the label. A diagonal of exactly 12.0 takes the second label, and a
        // missing physical size gives 0 and the unknown-size text.
        String sensorSizeStr;

        // 2. Sensor Size 光学描述
        if (diagonal >= 15.5d) {
            sensorSizeStr = "约 1 英寸 (超大底)";
        } else if (diagonal >= 12.0d) {
            sensorSizeStr = "约 1/1.28 英寸 (旗舰大底)";
        } else if (diagonal >= 10.8d) {
            sensorSizeStr = "约 1/1.40 英寸 (大底)";
        } else if (diagonal >= 9.5d) {
            sensorSizeStr = "约 1/1.56 英寸";
        } else if (diagonal >= 7.8d) {
            sensorSizeStr = "约 1/2.0 英寸";
        } else if (diagonal >= 6.2d) {
            sensorSizeStr = "约 1/2.51 英寸";
        } else if (diagonal >= 5.5d) {
            sensorSizeStr = "约 1/2.76 英寸";
        } else if (diagonal >= 4.0d) {
            sensorSizeStr = "约 1/3.2 英寸";
        } else if (diagonal > 0) {
            // Below 4 mm the fraction is computed as 16 / diagonal. A 3.2 mm diagonal prints
            // 1/5.0.
            sensorSizeStr = String.format(Locale.getDefault(), "约 1/%.1f 英寸", 16.0d / diagonal);
        } else {
            sensorSizeStr = "未知尺寸";
        }

        // 3. 确定位置 (CameraPosition)
        CameraPosition position;
        // config3A stays null when the config has no row at the position's index: 1 for front, 4
        // for telephoto, 2 for ultra-wide and 0 for main. A null config3A means no sensor id from
        // the config.
        ParsedSensorConfig config3A = null;

        // Front facing wins over focal length. Then telephoto (focal over 10 mm or id "4" or "6")
        // is checked before ultra-wide (1.5 to 2.9 mm or id "3"), and the rest are main.
        if (isFrontCamera) {
            position = CameraPosition.FRONT;
            ParsedSensorConfig frontConfig = sensorMap.get(1);
            if (frontConfig != null) {
                config3A = frontConfig;
            }
        } else if (baseFocalLength > 10.0f || cameraId.equals("4") || cameraId.equals("6")) {
            position = CameraPosition.TELEPHOTO;
            ParsedSensorConfig teleConfig = sensorMap.get(4);
            if (teleConfig != null) {
                config3A = teleConfig;
            }
        } else if ((baseFocalLength >= 1.5f && baseFocalLength <= 2.9f) || cameraId.equals("3")) {
            position = CameraPosition.ULTRA_WIDE;
            ParsedSensorConfig uwConfig = sensorMap.get(2);
            if (uwConfig != null) {
                config3A = uwConfig;
            }
        } else {
            position = CameraPosition.MAIN;
            ParsedSensorConfig mainConfig = sensorMap.get(0);
            if (mainConfig != null) {
                config3A = mainConfig;
            }
        }

        // 4. Sensor ID
        String sensorId = (config3A != null) ? config3A.sensorIdHex : null;

        // 5. 物理硬件数据库
        int totalPixels = width * height;
        // totalPixels is the pixel array's width times its height. It is 0 when the array size is
        // absent.
        SensorIdentification identification;

        // Each position chooses between two fixed entries. The specific entry is used when the
        // config sensor id equals its hex id or the focal length falls in its range. Otherwise the
        // generic entry for that position is used.
        switch (position) {
            case MAIN:
                // MAIN can also match by pixel count. 8192 x 6144 = 50,331,648 pixels lies within
                // 11,000,000 to 55,000,000, so that camera takes the specific entry even with
                // another id and focal length.
                if (ObjectUtils.areEqual(sensorId, "0xC24A")|| ((baseFocalLength >= 6.5f && baseFocalLength <= 7.0f)|| (totalPixels >= 11000000 && totalPixels < 55000001))) {
                    identification = new SensorIdentification(
                        "后置主摄像头 (广角主摄)",
                        "索尼 LYTIA LYT-808 / LYT-818",
                        "索尼半导体 (Sony Semiconductor)",
                        50,
                        "1.22 μm (四合一融合等效 2.44 μm)",
                        true,
                        "0xC24A",
                        64
                    );
                } else {
                    // The generic main entry passes on the reported hasOIS. Every other entry
                    // passes a fixed boolean.
                    identification = new SensorIdentification(
                        "后置主摄像头",
                        "索尼 IMX / LYTIA 系列高清传感器",
                        "索尼半导体 (Sony)",
                        50,
                        "1.22 μm",
                        hasOIS,
                        null,
                        192
                    );
                }
                break;

            case ULTRA_WIDE:
                if (ObjectUtils.areEqual(sensorId, "0x58E5")|| ((baseFocalLength >= 2.0f && baseFocalLength <= 2.5f))) {
                    identification = new SensorIdentification(
                        "后置超广角摄像头",
                        "三星 ISOCELL JN5",
                        "三星半导体 (Samsung Electronics)",
                        50,
                        "0.64 μm (四合一等效 1.28 μm)",
                        false,
                        "0x58E5",
                        64
                    );
                } else {
                    identification = new SensorIdentification(
                        "后置超广角摄像头",
                        "三星 ISOCELL JN1 / JN5 超广角",
                        "三星半导体 (Samsung)",
                        50,
                        "0.64 μm",
                        false,
                        null,
                        192
                    );
                }
                break;

            case TELEPHOTO:
                if (ObjectUtils.areEqual(sensorId, "0x3B75")|| (baseFocalLength >= 16.0f && baseFocalLength <= 17.0f)) {
                    // The aperture from the config's Parm line is handed to the identification, or
                    // 2.18 when the config has none.
                    Float peripError = config.telephotoAperture;
                    Float perisRev = peripError != null ? peripError.floatValue() : 2.18f;
                    identification = new SensorIdentification(
                        "后置潜望长焦摄像头 (3X 光学变焦)",
                        "三星 ISOCELL HP5 (2 亿像素超清潜望)",
                        "三星半导体 (Samsung Electronics)",
                        200,
                        "0.50 μm (16合一融合等效 2.00 μm)",
                        true,
                        perisRev,
                        "0x3B75"
                    );
                } else {
                    identification = new SensorIdentification(
                        "后置潜望长焦摄像头",
                        "索尼 LYT-600 / 三星 ISOCELL 潜望长焦",
                        "索尼 / 三星",
                        50,
                        "0.80 μm",
                        true,
                        null,
                        192
                    );
                }
                break;

            case FRONT:
                if (ObjectUtils.areEqual(sensorId, "0x58E6")|| ((baseFocalLength >= 3.0f && baseFocalLength <= 3.5f))) {
                    identification = new SensorIdentification(
                        "前置自拍超清镜头",
                        "三星 ISOCELL JN5",
                        "三星半导体 (Samsung Electronics)",
                        50,
                        "0.64 μm (四合一等效 1.28 μm)",
                        false,
                        "0x58E6",
                        64
                    );
                } else {
                    identification = new SensorIdentification(
                        "前置自拍镜头",
                        "索尼 IMX709 / 三星 JN5",
                        "索尼 / 三星",
                        32,
                        "0.80 μm",
                        false,
                        null,
                        192
                    );
                }
                break;

            default:
                // position is always one of the four cases above, so this default only guards the
                // switch.
                throw new IllegalStateException();
        }

        // 6. 像素数
        int nativeMp;
        // A positive megapixel count from the identification wins. Otherwise the count is rounded
        // from the pixel array, so 4000 x 3000 gives 12 and 12,600,000 pixels give 13.
        if (identification.effectiveMegaPixels > 0) {
            nativeMp = identification.effectiveMegaPixels;
        } else {
            double megapixels = totalPixels / 1E06;
            if (Double.isNaN(megapixels)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            if (megapixels > Integer.MAX_VALUE) {
                nativeMp = Integer.MAX_VALUE;
            } else if (megapixels < Integer.MIN_VALUE) {
                nativeMp = Integer.MIN_VALUE;
            } else {
                nativeMp = (int) Math.round(megapixels);
            }
        }
        // Values of 100 or more are divided by 100, so 200 prints as "2". Smaller values get "00"
        // appended, so 50 prints as "5000". Both add a unit suffix.
        String pixelArrayStr = (nativeMp >= 100) ? (nativeMp / 100) + " 亿像素" :
                                (nativeMp > 0) ? nativeMp + "00 万像素" : "未知像素";
        // The dimensions are added only when both are known, for example "(8192 × 6144)". The
        // integer division above truncates, so a count of 250 would print as 2.
        if (width > 0 && height > 0) {
            pixelArrayStr += " (" + width + " × " + height + ")";
        }

        // 7. 图像传感器与焦段
        String apertureStr;
        // An aperture carried by the identification wins over the first reported aperture. A
        // missing or zero reported aperture, with none carried, gives the fixed-aperture text. The
        // format uses the default locale, so 1.88 prints as f/1.88 or, in a comma locale, f/1,88.
        Float specDeviceComp = identification.customAperture;
        if (specDeviceComp != null) {
            apertureStr = String.format(Locale.getDefault(), "f/%.2f", specDeviceComp);
        } else if (minAperture > 0) {
            apertureStr = String.format(Locale.getDefault(), "f/%.2f", minAperture);
        } else {
            apertureStr = "固定光圈";
        }
        String focalLengthStr;
        // A focal length of 0, which comes from a missing or empty array, gives the standard text.
        // Otherwise the text depends on the position, and each position has a fixed 35 mm
        // equivalent.
        if (baseFocalLength <= 0) {
            focalLengthStr = "标准焦距";
        } else {
            switch (position) {
                case MAIN:
                    focalLengthStr = String.format(Locale.getDefault(), "物理 %.2f mm (35mm 等效约 23mm)", baseFocalLength);
                    break;
                case ULTRA_WIDE:
                    focalLengthStr = String.format(Locale.getDefault(), "物理 %.2f mm (35mm 等效约 15mm)", baseFocalLength);
                    break;
                case TELEPHOTO:
                    // The zoom ratio comes from the Parm line, or 3.0 when it is absent. A 16.5 mm
                    // focal length with no Parm line therefore prints 16.50 mm and 3.0X.
                    Float periscoprotection = config.telephotoZoomRatio;
                    float periscopeRatio = periscoprotection != null ? periscoprotection : 3.0f;
                    focalLengthStr = String.format(Locale.getDefault(), "物理 %.2f mm (%.1fX 潜望光学变焦 / 等效 73mm)", baseFocalLength, periscopeRatio);
                    break;
                case FRONT:
                    focalLengthStr = String.format(Locale.getDefault(), "物理 %.2f mm (35mm 等效约 21mm)", baseFocalLength);
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
        String fovStr;
        // The check tests only the width. A known width with a zero height still yields a vertical
        // angle of 0.0 degrees.
        if (physWidth <= 0 || baseFocalLength <= 0) {
            fovStr = "标准视场";
        } else {
            double horizontalFovDeg;
            double verticalFovDeg;
            double doubledFocal = baseFocalLength * 2.0;
            // Field of view is 2 * atan(size / 2f). A 6.4 mm width with a 6.4 mm focal length
            // gives 2 * atan(0.5) = 53.1 degrees.
            double hFov = Math.atan(physWidth / doubledFocal) * 2.0;
            double vFov = Math.atan(physHeight / doubledFocal) * 2.0;

            horizontalFovDeg = Math.toDegrees(hFov);
            verticalFovDeg = Math.toDegrees(vFov);

            fovStr = String.format(Locale.getDefault(), "%.1f° (水平) / %.1f° (垂直)",
                    horizontalFovDeg, verticalFovDeg);
        }
        String periscopeAFStr;
        // Telephoto takes its focus text from the config's Parm minimum focus, 10 cm when that is
        // absent. It ignores the minimum focus distance the camera reports.
        if (position == CameraPosition.TELEPHOTO) {
            Integer spieDeviceComp = config.telephotoMinFocusCm;
            int val = spieDeviceComp != null ? spieDeviceComp : 10;
            periscopeAFStr = concat("闭环电机自动对焦 (最近 ", val, "cm 超长焦微距)");
        } else if (minFocusDist > 0) {
            // The minimum focus distance is in diopters, so 100 / d gives centimetres: 10 diopters
            // gives 10 cm. A value of 0 means fixed focus.
            int val = Math.round(100.0f / minFocusDist);
            // Example: 12.5 diopters gives 8 cm and the macro text. 5 diopters gives 20 cm and the
            // plain text. Math.round rounds half up, so 9.52 cm becomes 10 and still counts as
            // macro.
            periscopeAFStr = val <= 10
                    ? concat("闭环马达对焦 (最近 ", val, "cm 支持超微距)")
                    : concat("闭环马达对焦 (最近对焦 ", val, "cm)");
        } else {
            periscopeAFStr = "泛焦 / 定焦模组";
        }
        // Feature tags are added in a fixed order: OIS, AF, high resolution, periscope and
        // ultra-wide. Each condition is checked on its own, so a camera can get several tags or
        // none.
        List<String> beautyList = new ArrayList<>();
        // OIS counts when the camera reports mode 1 or the chosen identification claims hardware
        // OIS. The same value also drives the stabilization flag and its text.
        boolean supportsOIS = hasOIS || identification.hasHardwareOis;
        if (supportsOIS) beautyList.add("OIS光学防抖");
        if (minFocusDist > 0) beautyList.add("自动对焦 (AF)");
        // High resolution needs a pixel array at least 8000 wide or an identification count of 50
        // or more. Any specific entry can therefore trigger it without a pixel array.
        if (width >= 8000 || identification.effectiveMegaPixels >= 50) beautyList.add("超高像素输出");
        if (position == CameraPosition.TELEPHOTO) beautyList.add("潜望式光学长焦");
        if (position == CameraPosition.ULTRA_WIDE) beautyList.add("超大广角视场");

        // 8. Location and physical size
        String locationStr = isFrontCamera ? "前置" : "后置";
        // The size label is followed by the raw physical dimensions, for example "(6.40 × 4.80
        // mm)". These show as zeros when the physical size is absent.
        String sensorSizeDetail = new StringBuilder(sensorSizeStr).append(" (").append(String.format(Locale.getDefault(), "%.2f × %.2f mm", physWidth, physHeight)).append(')').toString();
        boolean stabilization = supportsOIS;
        String stabilizationStr = supportsOIS ? "支持硬件光学防抖 (OIS)" : "不支持 (EIS电子防抖)";
        // A sensor id from the config file takes precedence over the default of the matched
        // identification.
        if (sensorId == null) sensorId = identification.fallbackHexId;

        return new CameraDeviceInfo(
            cameraId,
            identification.displayName,
            identification.sensorModel,
            identification.vendor,

            locationStr,
            pixelArrayStr,
            identification.pixelPitchDisplay,
            sensorSizeDetail,
            apertureStr,
            focalLengthStr,
            fovStr,
            stabilization,
            stabilizationStr,
            periscopeAFStr,
            sensorId,
            beautyList
        );
    }

    /**
     * Parses the HAL config text with regular expressions alone. Text that does not match is left
     * out rather than reported, so malformed input yields empty or null fields instead of an
     * exception. Sensor rows keep their file order in a LinkedHashMap keyed by index.
     */
    public static CameraConfig parseConfig(String hal) {
        Map<Integer, ParsedSensorConfig> sensorMap = new LinkedHashMap<>();

        // Groups: 1 index, 2 sensor id, 3 module name, 5 to 7 optional numbers. Group 4 is matched
        // but not kept.
        Matcher matches = Pattern.compile("sensorIdx\\[(\\d+)\\]\\s*=\\s*(0x[0-9a-fA-F]+);\\s*([^;]+);\\s*([^;]+);\\s*([^;]+);\\s*([^;]+);\\s*([^;\\r\\n]+)").matcher(hal);
        // Example: "sensorIdx[2] = 0x1A2B; uw; mod; 2.2; 8; 200" gives index 2, sensorIdHex
        // 0x1A2B, role uw, efl 2.2, macroDist 8 and infDist 200. A numeric field that does not
        // parse becomes null, but the row is still kept.
        while (matches.find()) {
            // An index too large for int gives null and the row is dropped. A repeated index
            // overwrites the earlier row.
            Integer idx = toIntOrNull(matches.group(1));
            if (idx != null) {
                ParsedSensorConfig c = new ParsedSensorConfig();
                c.index = idx;
                c.sensorIdHex = matches.group(2).trim();
                c.role = matches.group(3).trim();
                c.efl = toFloatOrNull(matches.group(5).trim());
                c.macroDist = toIntOrNull(matches.group(6).trim());
                c.infDist = toIntOrNull(matches.group(7).trim());
                sensorMap.put(idx, c);
            }
        }

        // Each single-value key is taken from its first match only and trimmed.
        String sensorName = firstGroup("SensorName\\s*=\\s*([A-Za-z0-9_]+)", hal);
        String sensorSoisId = firstGroup("SoisSensorId\\s*=\\s*(0x[0-9a-fA-F]+)", hal);
        String sensorMoisId = firstGroup("MoisSensorId\\s*=\\s*(0x[0-9a-fA-F]+)", hal);
        String vcmId = firstGroup("VCMID\\s*=\\s*(0x[0-9a-fA-F]+)", hal);

        Float telephotoAperture = null;
        Float parm3 = null;
        Integer minFocusCm = null;
        Float zoomRatio = null;
        // The numbers may hold only digits and dots, so a value like 1.2.3 matches the pattern but
        // then becomes null. A minimum focus too large for int also becomes null.
        Matcher parmMatcher = Pattern.compile(
                        "Parm\\s*=\\s*([0-9.]+);\\s*([0-9.]+);\\s*([0-9.]+);\\s*([0-9]+);\\s*([0-9.]+)")
                .matcher(hal);
        // Only the first Parm line is used. Its group 1 is ignored, and groups 2 to 5 become
        // aperture, parm3, minimum focus in cm and zoom ratio.
        if (parmMatcher.find()) {
            telephotoAperture = toFloatOrNull(parmMatcher.group(2));
            parm3 = toFloatOrNull(parmMatcher.group(3));
            minFocusCm = toIntOrNull(parmMatcher.group(4));
            zoomRatio = toFloatOrNull(parmMatcher.group(5));
        }

        return new CameraConfig(sensorMap, sensorName, sensorSoisId, sensorMoisId, vcmId, telephotoAperture, parm3, minFocusCm, zoomRatio);
    }

    /**
     * Compiles the regex on each call and returns group 1 of its first match, trimmed, or null
     * when nothing matches. Every pattern passed here has one capturing group.
     */
    private static String firstGroup(String regex, String input) {
        Matcher matcher = Pattern.compile(regex).matcher(input);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    /**
     * Parses a decimal int. Hex text, inner spaces or values outside the int range give null
     * instead of an exception, so one bad field does not stop the parse.
     */
    private static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Text that Float.valueOf rejects, such as 1.2.3 from the Parm pattern, gives null instead of
     * an exception.
     */
    private static Float toFloatOrNull(String text) {
        try {
            return Float.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** DeviceInfoCoroutine case 1: every Camera2 camera, plus the colour sensor the config names. */
    public static CameraOverview getCameraSystemOverview(Context context) {
        // Everything runs inside one try. An exception outside the per-camera loop, such as one
        // from getCameraIdList, returns a zero-count overview with fixed placeholder texts and no
        // cameras.
        try {
            // A null or non-CameraManager service gives an empty id list.
            Object systemService = context.getSystemService(Context.CAMERA_SERVICE);
            CameraManager cameraManager = systemService instanceof CameraManager ? (CameraManager) systemService : null;
            String[] availableArray = cameraManager == null ? new String[0] : cameraManager.getCameraIdList();
            // The config is loaded once here and shared by every describeCamera call and by the
            // colour sensor entry below.
            CameraConfig config = loadConfig();
            // getSystemProperty never returns null, so the trim checks below can call trim
            // directly.
            String s = getSystemProperty("ro.vendor.oplus.camera.backCamSize");
            String s2 = getSystemProperty("ro.vendor.oplus.camera.frontCamSize");
            List<CameraDeviceInfo> arrayList = new ArrayList<>();
            // Each id is read on its own. A failure on one camera is logged and skipped so the
            // others still appear; null characteristics are skipped without a log.
            for (String camId : availableArray) {
                try {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(camId);
                    if (characteristics != null) {
                        arrayList.add(describeCamera(camId, characteristics, config));
                    }
                } catch (Exception e2) {
                    AdbLogger.warning("CameraHardwareManager", "Failed to read camera " + camId + " characteristics: " + e2.getMessage());
                }
            }
            // An absent entry gives null. The sensor id then falls back to 0x202B below.
            ParsedSensorConfig color = config.sensors.get(6);
            // The default model text is used only inside the appended entry. The overview itself
            // still reports config.colorSensorModel, which may be null.
            String amstoColorType = config.colorSensorModel;
            if (amstoColorType == null) {
                amstoColorType = "AS7352";
            }
            // The color sensor is only appended when no listed camera already describes it.
            boolean hasExisting = false;
            for (CameraDeviceInfo next : arrayList) {
                if (next.name.contains("\u5149\u8c31") || next.sensorModel.contains("AS7352")) {
                    hasExisting = true;
                    break;
                }
            }
            // The entry is appended when the config has a sensorIdx row 6 or a SensorName key. Its
            // id is EXT_COLOR and all of its texts and feature tags are fixed, except the model
            // and the sensor id.
            if ((color != null || config.colorSensorModel != null) && !hasExisting) {
                arrayList.add(new CameraDeviceInfo("EXT_COLOR", "\u591a\u5149\u8c31\u73af\u5883\u5149/\u8272\u6e29\u4f20\u611f\u5668", "\u827e\u59c6\u65af\u534a\u5bfc\u4f53 (AMS) " + amstoColorType, "\u827e\u59c6\u65af (ams-OSRAM)", "\u673a\u8eab\u80cc\u9762", "200 \u4e07\u50cf\u7d20 (1600 \u00d7 1200)", "1.75 \u03bcm (\u9ad8\u7cbe\u5ea6\u591a\u901a\u9053\u611f\u5149)", "\u7ea6 1/4.0 \u82f1\u5bf8 (\u9ad8\u5149\u8c31\u591a\u5149\u8c31\u82af\u7247)", "\u73af\u5883\u5149\u900f\u955c\u6a21\u7ec4", "\u5168\u5149\u8c31\u611f\u5149 (380nm~1000nm)", "\u591a\u89d2\u5ea6\u6f2b\u53cd\u5c04\u73af\u5883\u5149\u91c7\u96c6", false, "\u975e\u6210\u50cf\u6a21\u7ec4\uff08\u65e0\u9700OIS\uff09", "\u514d\u5bf9\u7126\u73af\u5883\u5149\u611f\u77e5", color == null ? "0x202B" : color.sensorIdHex, Arrays.asList("\u591a\u901a\u9053\u5149\u8c31\u5206\u6790", "\u8272\u6e29\u6821\u51c6", "\u73af\u5883\u5149\u68c0\u6d4b")));
            }
            // Front counts entries whose facing contains the front marker; every other entry
            // counts as rear.
            int front = 0;
            // The appended colour entry is counted here too, so total includes it. It is counted
            // as front or rear by the same facing test as every other entry.
            for (CameraDeviceInfo next2 : arrayList) {
                if (next2.facing.contains("\u524d\u7f6e")) {
                    front++;
                }
            }
            // Example: three cameras, one of them front-facing, with no colour entry give total 3,
            // rear 2 and front 1.
            int total = arrayList.size();
            int rear = total - front;
            // A non-blank system property replaces the computed text.
            String rearDescription = s.trim().isEmpty() ? rear + "\u6444\u6a21\u7ec4" : s;
            String frontDescription = s2.trim().isEmpty() ? front + "\u6444" : s2;
            return new CameraOverview(total, rear, front, rearDescription, frontDescription, config.colorSensorModel, config.vcmId, config.mainOisId, config.teleOisId, arrayList);
        } catch (Exception e3) {
            // The failure is logged under the same tag with the exception passed along, and the
            // caller still gets a usable overview.
            AdbLogger.errorWithException("CameraHardwareManager", "getCameraSystemOverview failed", e3);
            return new CameraOverview(0, 0, 0, "\u672a\u77e5", "\u672a\u77e5", null, null, null, null, Collections.emptyList());
        }
    }
}
