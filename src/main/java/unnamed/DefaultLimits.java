package unnamed;

/**
 * LimitsBase subclass that exposes 0 as the constant unsetValue.
 */
public abstract class DefaultLimits extends LimitsBase {

    public static final int unsetValue = 0;
}
