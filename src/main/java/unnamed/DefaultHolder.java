/*
 * Builds one shared Config from a LocalDefaultFactory(13) when the class loads.
 */
package unnamed;

public abstract class DefaultHolder {

    public static final Config DEFAULT;

    static {
        LocalDefaultFactory factory = new LocalDefaultFactory(13);
        DEFAULT = new Config(factory);
    }
}
