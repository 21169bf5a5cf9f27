/*
 * Value holder for a fling's initial velocity, distance and duration, with equality and hashing
 * over all three fields and a readable string form.
 */
package unnamed;

public final class FlingInfo {
    public float initialVelocity;
    public float distance;
    public long duration;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, which ==
        // would not do.
        if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0 || Float.compare(this.distance, flingInfo.distance) != 0) {
            return false;
        }
        return this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        // The hash of initialVelocity is multiplied by 31 and folded with distance through
        // combineFloat, and then duration's Long hash is added.
        return Long.hashCode(this.duration) + ErrorLogger.combineFloat(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        float f = this.initialVelocity;
        float f2 = this.distance;
        long j = this.duration;
        StringBuilder builder = new StringBuilder("FlingInfo(initialVelocity=").append(f).append(", distance=").append(f2).append(", duration=");
        builder.append(j);
        builder.append(")");
        return builder.toString();
    }
}
