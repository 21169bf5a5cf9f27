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
        // Float.compare makes NaN equal to NaN and 0.0 differ from −0.0, which matches
        // Float.hashCode.
        if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0 || Float.compare(this.distance, flingInfo.distance) != 0) {
            return false;
        }
        return this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        // The fields are mutable, so changing one alters the hash of an instance already held in a
        // hashed collection.
        return Long.hashCode(this.duration) + Errors.mixFloatHash(this.distance, Float.hashCode(this.initialVelocity) * 31, 31);
    }

    @Override
    public final String toString() {
        float f = this.initialVelocity;
        float f2 = this.distance;
        long j = this.duration;
        StringBuilder builder = Errors.appendFloats("FlingInfo(initialVelocity=", f, ", distance=", f2, ", duration=");
        builder.append(j);
        builder.append(")");
        return builder.toString();
    }
}
