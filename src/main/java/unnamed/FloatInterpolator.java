/*
 * Declares a pair of float-to-float mappings, interpolate and inverse, for implementers.
 */
package unnamed;

public interface FloatInterpolator {
    float interpolate(float v);

    float inverse(float v);
}
