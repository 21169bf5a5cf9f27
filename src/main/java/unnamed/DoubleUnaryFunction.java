/*
 * A function from one double to another, implemented by CurveAdapter to apply or invert a curve.
 */
package unnamed;

public interface DoubleUnaryFunction {
  double apply(double d);
}
