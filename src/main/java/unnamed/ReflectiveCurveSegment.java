/*
 * Holds the two control points of a reflective curve path segment as floats. It provides
 * field-by-field value equality, a matching hash and a readable string form.
 */
package unnamed;

public final class ReflectiveCurveSegment extends PathSegment {
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveSegment)) {
            return false;
        }
        ReflectiveCurveSegment reflectiveCurveSegment = (ReflectiveCurveSegment) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches how Float.hashCode treats those values.
        if (Float.compare(x1, reflectiveCurveSegment.x1) != 0) {
            return false;
        }
        if (Float.compare(y1, reflectiveCurveSegment.y1) != 0) {
            return false;
        }
        if (Float.compare(x2, reflectiveCurveSegment.x2) != 0) {
            return false;
        }
        return Float.compare(y2, reflectiveCurveSegment.y2) == 0;
    }

    @Override
    public final int hashCode() {
        // Mixes x1, then y1, then x2 through Errors.mixHash, and adds the hash of y2 last.
        return Float.hashCode(y2) + Errors.mixHash(x2, Errors.mixHash(y1, Float.hashCode(x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = Errors.builder("ReflectiveCurveTo(x1=", x1, ", y1=", y1, ", x2=");
        m.append(x2);
        m.append(", y2=");
        m.append(y2);
        m.append(")");
        return m.toString();
    }

    public ReflectiveCurveSegment(int i) {
        super(i);
    }
}
