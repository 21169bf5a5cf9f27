/*
 * Plain holder pairing an f42 with a wd3, the same output type that CanonicalGeneralizedTime
 * writes into.
 */
package unnamed;

public final class StreamHolder {
    public f42 state;
    public wd3 writer;
}
