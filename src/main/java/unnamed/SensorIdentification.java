/*
 * Immutable record of eight sensor description fields: names, vendor, megapixel count, pixel pitch
 * text, a stabilisation flag, an optional aperture and an optional fallback hex id. The
 * eight-argument constructor sets every field, while the shorter one fixes customAperture to null
 * and uses a bit flag to drop fallbackHexId. equals, hashCode and toString each cover all eight
 * fields.
 */
package unnamed;

public final class SensorIdentification {
    public final Float customAperture;
    public final String displayName;
    public final int effectiveMegaPixels;
    public final String fallbackHexId;
    public final boolean hasHardwareOis;
    public final String pixelPitchDisplay;
    public final String sensorModel;
    public final String vendor;

    public SensorIdentification(String displayName, String sensorModel, String vendor, int effectiveMegaPixels, String pixelPitchDisplay, boolean hasHardwareOis, String fallbackHexId, int defaults) {
        // customAperture is always null here, and bit 128 of defaults replaces fallbackHexId with
        // null: defaults 128 drops the given id and defaults 0 keeps it. No other bit of defaults
        // is read.
        this(displayName, sensorModel, vendor, effectiveMegaPixels, pixelPitchDisplay, hasHardwareOis, null, (defaults & 128) != 0 ? null : fallbackHexId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorIdentification)) {
            return false;
        }
        SensorIdentification sensorIdentification = (SensorIdentification) obj;
        // The strings and the Float go through ObjectUtils.areEqual, and the int and the boolean
        // through ==.
        return ObjectUtils.areEqual(this.displayName, sensorIdentification.displayName) && ObjectUtils.areEqual(this.sensorModel, sensorIdentification.sensorModel) && ObjectUtils.areEqual(this.vendor, sensorIdentification.vendor) && this.effectiveMegaPixels == sensorIdentification.effectiveMegaPixels && ObjectUtils.areEqual(this.pixelPitchDisplay, sensorIdentification.pixelPitchDisplay) && this.hasHardwareOis == sensorIdentification.hasHardwareOis && ObjectUtils.areEqual(this.customAperture, sensorIdentification.customAperture) && ObjectUtils.areEqual(this.fallbackHexId, sensorIdentification.fallbackHexId);
    }

    @Override
    public final int hashCode() {
        // Calls displayName.hashCode() directly, so hashing needs a non-null displayName; the
        // remaining fields are folded in constructor order with multiplier 31 through ErrorLogger
        // helpers.
        int b = ErrorLogger.combine(ErrorLogger.combine(this.displayName.hashCode() * 31, 31, this.sensorModel), 31, this.vendor);
        int d = ErrorLogger.combineInt(this.effectiveMegaPixels, b, 31);
        int c = ErrorLogger.combineBoolean(ErrorLogger.combine(d, 31, this.pixelPitchDisplay), 31, this.hasHardwareOis);
        Float f = this.customAperture;
        // customAperture and fallbackHexId each contribute 0 when null.
        int hashCode = (c + (f == null ? 0 : f.hashCode())) * 31;
        String str = this.fallbackHexId;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, ending with the closing parenthesis, for example
        // fallbackHexId=null) when the shorter constructor dropped the id.
        StringBuilder sb = new StringBuilder("SensorIdentification(displayName=");
        sb.append(this.displayName);
        sb.append(", sensorModel=");
        sb.append(this.sensorModel);
        sb.append(", vendor=");
        sb.append(this.vendor);
        sb.append(", effectiveMegaPixels=");
        sb.append(this.effectiveMegaPixels);
        sb.append(", pixelPitchDisplay=");
        sb.append(this.pixelPitchDisplay);
        sb.append(", hasHardwareOis=");
        sb.append(this.hasHardwareOis);
        sb.append(", customAperture=");
        sb.append(this.customAperture);
        sb.append(", fallbackHexId=");
        return sb.append(this.fallbackHexId).append(')').toString();
    }

    public SensorIdentification(String displayName, String sensorModel, String vendor, int effectiveMegaPixels, String pixelPitchDisplay, boolean hasHardwareOis, Float customAperture, String fallbackHexId) {
        this.displayName = displayName;
        this.sensorModel = sensorModel;
        this.vendor = vendor;
        this.effectiveMegaPixels = effectiveMegaPixels;
        this.pixelPitchDisplay = pixelPitchDisplay;
        this.hasHardwareOis = hasHardwareOis;
        this.customAperture = customAperture;
        this.fallbackHexId = fallbackHexId;
    }
}
