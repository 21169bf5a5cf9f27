/*
 * Holds angle state for an easing curve. setProgress maps a progress value through a lookup table
 * to an angle between 0 and pi/2 and stores its sine and cosine. computeX and computeY then scale
 * the vector (x times cos, minus y times sin) to magnitude length and apply sign, so setProgress
 * must run before either of them.
 */
package unnamed;

public final class SplineEasing {
    public float x;
    public float y;
    public float minX;
    public float maxY;
    public float cosTheta;
    public float sinTheta;
    public float length;
    public float sign;
    public float scale;
    public float rangeStart;
    public float rangeEnd;
    public boolean flipped;
    public float[] table;
    public float maxX;
    public float minY;
    public float span;
    public float centerX;
    public float centerY;

    public final float computeX() {
        float f = this.x * this.cosTheta;
        float f2 = (-this.y) * this.sinTheta;
        // If both components are zero, hypot returns 0 and the division does not give a finite
        // scale factor.
        float f3 = this.length / ((float) Math.hypot(f, f2));
        return f * this.sign * f3;
    }

    public final float computeY() {
        float f = this.x * this.cosTheta;
        float f2 = (-this.y) * this.sinTheta;
        float f3 = this.length / ((float) Math.hypot(f, f2));
        return f2 * this.sign * f3;
    }

    public final void setProgress(float f) {
        // Progress is measured forward from rangeStart, or backward from rangeEnd when sign is -1,
        // and then multiplied by scale. For example, rangeStart 0, scale 2 and f 0.3 give 0.6.
        float f4 = (this.sign == -1.0f ? this.rangeEnd - f : f - this.rangeStart) * this.scale;
        float f5 = 0.0f;
        // Results at or below 0 clamp to 0, and results at or above 1 clamp to 1, without touching
        // the table.
        if (!(f4 <= 0.0f)) {
            f5 = 1.0f;
            if (!(f4 >= 1.0f)) {
                // Linear interpolation between neighbouring table entries.
                float f6 = f4 * 100.0f;
                // Because f4 is below 1 here, i is at most 99 and table needs at least 101
                // entries. For example, f4 0.374 gives f6 37.4 and i 37, and the result lies 40%
                // of the way from table[37] to table[38].
                int i = (int) f6;
                float f7 = this.table[i];
                f5 = ((f6 - i) * (this.table[i + 1] - f7)) + f7;
            }
        }
        // 1.5707964 is pi/2, so a table value from 0 to 1 becomes an angle from 0 to 90 degrees.
        double d = f5 * 1.5707964f;
        this.sinTheta = (float) Math.sin(d);
        this.cosTheta = (float) Math.cos(d);
    }
}
