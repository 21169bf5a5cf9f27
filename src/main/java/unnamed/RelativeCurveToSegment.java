/*
 * Curve segment holding two relative control offsets, (dx1, dy1) and (dx2, dy2), with value
 * equality over those four floats.
 */
package unnamed;

public final class RelativeCurveToSegment extends CurveSegment {
    public float dx1;
    public float dy1;
    public float dx2;
    public float dy2;

    public RelativeCurveToSegment(int i) {
        super(i);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeCurveToSegment)) {
            return false;
        }
        final RelativeCurveToSegment other = (RelativeCurveToSegment) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. This
        // matches Float.hashCode, so segments that are equal also hash alike.
        return Float.compare(this.dx1, other.dx1) == 0 && Float.compare(this.dy1, other.dy1) == 0 && Float.compare(this.dx2, other.dx2) == 0 && Float.compare(this.dy2, other.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order dx1, dy1, dx2, dy2. It starts from dx1's hash times 31,
        // passes the running value and 31 to Errors.hashFloat for dy1 and then dx2, and finally
        // adds dy2's hash.
        return Float.hashCode(this.dy2) + Errors.hashFloat(this.dx2, Errors.hashFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final float dx1 = this.dx1;
        final float dy1 = this.dy1;
        final float dx2 = this.dx2;
        final float dy2 = this.dy2;
        final StringBuilder startBuilder = Errors.startBuilder("RelativeReflectiveCurveTo(dx1=", dx1, ", dy1=", dy1, ", dx2=");
        startBuilder.append(dx2);
        startBuilder.append(", dy2=");
        startBuilder.append(dy2);
        startBuilder.append(")");
        return startBuilder.toString();
    }
}
