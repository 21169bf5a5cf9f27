/*
 * Holds one shared provided local, created once from a LocalDefaultFactory when the class is
 * initialised.
 */
package unnamed;

public abstract class Defaults3 {
    public static final ProvidableLocal DEFAULTS = ObjectUtils.localOf(new LocalDefaultFactory(27));
}
