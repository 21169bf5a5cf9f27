/*
 * Implements State by returning whatever valueSource holds, reading it afresh on every getValue
 * call; the other fields play no part in getValue.
 */
package unnamed;

public final class DelegatedState2 implements State
{
    @Override
    public final Object getValue()
    {
        return valueSource.getValue();
    }

    public BooleanState valueSource;
    public SourceValue transitionSpec;
    public Float startValue;
    public Float endValue;
    public CallbackPair animationSpec;
    public OverlayVisibilityHolder animationState;
    public boolean reverseDirection;
    public boolean isRunning;
    public long startTimeNanos;
}
