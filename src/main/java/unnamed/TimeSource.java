/*
 * Computes a position as the view's top-left plus the rounded offset read from source, plus the
 * clock's alignment of timestamp within zone. The last offset that was read is kept in
 * lastTimestamp, which starts at 0, and is used as a fallback on the next call.
 */
package unnamed;

public final class TimeSource implements PositionProvider {
    public DurationKey clock;

    public long lastTimestamp;

    public OffsetSource source;

    @Override
    public final long calculatePosition(BoundsRect view, long lastPos, Direction zone, long timestamp) {
        long now = this.source.read();
        // 两个分量都未指定时，沿用上一次的值
        if ((0x7FFFFFFF7FFFFFFFL & now) == 9205357640488583168L) {
            now = this.lastTimestamp;
        }
        // The stored value is the fallback-replaced one, so an unspecified read never overwrites
        // the last good offset.
        this.lastTimestamp = now;
        long elapsedTime = this.clock.align(timestamp, 0L, zone);
        return OffsetMath.plus(OffsetMath.plus(view.topLeft(), AppUtils.round(now)), elapsedTime);
    }
}
