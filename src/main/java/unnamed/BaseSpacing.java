/*
 * Abstract token base whose only addition is one shared default spacing sentinel constant.
 */
package unnamed;

public abstract class BaseSpacing extends BaseTokens {
   public static final EmptyValueSentinel DEFAULT_SPACING = new EmptyValueSentinel(26);
}
