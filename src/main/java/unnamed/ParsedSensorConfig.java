/*
 * Value holder for one parsed sensor entry, with field-by-field equals and hashCode and a readable
 * toString.
 */
package unnamed;

// Parsed sensor entry; efl, macroDist and infDist may be null.
public final class ParsedSensorConfig {
    public int index;
    public String sensorIdHex;
    public String role;
    public Float efl;
    public Integer macroDist;
    public Integer infDist;

    @Override
    public int hashCode() {
        // index, sensorIdHex and role are mixed in through combine; each nullable field then adds
        // 0 when null or its own hash, with a multiply by 31 between steps.
        int result = ErrorLogger.combine(ErrorLogger.combine(Integer.hashCode(index) * 31, 31, sensorIdHex), 31, role);
        result = (result + (efl == null ? 0 : efl.hashCode())) * 31;
        result = (result + (macroDist == null ? 0 : macroDist.hashCode())) * 31;
        return result + (infDist == null ? 0 : infDist.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParsedSensorConfig)) return false;
        ParsedSensorConfig o = (ParsedSensorConfig) other;
        if (index != o.index) return false;
        // sensorIdHex and role are dereferenced directly, so equals requires them to be non-null
        // on this object; the nullable fields go through areEqual.
        if (!sensorIdHex.equals(o.sensorIdHex)) return false;
        if (!role.equals(o.role)) return false;
        if (!ObjectUtils.areEqual(efl, o.efl)) return false;
        if (!ObjectUtils.areEqual(macroDist, o.macroDist)) return false;
        if (!ObjectUtils.areEqual(infDist, o.infDist)) return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces e.g. ParsedSensorConfig(index=0, sensorIdHex=..., role=..., efl=null,
        // macroDist=null, infDist=null) when the optional fields are unset.
        sb.append("ParsedSensorConfig(index=");
        sb.append(index);
        sb.append(", sensorIdHex=");
        sb.append(sensorIdHex);
        sb.append(", role=");
        sb.append(role);
        sb.append(", efl=");
        sb.append(efl);
        sb.append(", macroDist=");
        sb.append(macroDist);
        sb.append(", infDist=");
        sb.append(infDist);
        sb.append(')');
        return sb.toString();
    }
}
