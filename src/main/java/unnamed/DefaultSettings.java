/*
 * Shares one ValueList built with argument zero as a static default.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final ValueList defaultValue = new ValueList(0);
}
