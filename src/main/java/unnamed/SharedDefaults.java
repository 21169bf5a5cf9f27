/*
 * Holds one shared DefaultBundle, built once by wrapping a DefaultValueProvider created with 8.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final DefaultBundle DEFAULTS = ObjectUtils.wrap(new DefaultValueProvider(8));
}
