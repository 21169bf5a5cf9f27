/*
 * Exposes one shared Lazy value built from DefaultValueProvider(29).
 */
package unnamed;

public abstract class Defaults2 {
    public static final Lazy DEFAULT_SHAPE = ObjectUtils.lazy(new DefaultValueProvider(29));
}
