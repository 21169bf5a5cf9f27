package unnamed;

/**
 * Holds one shared Config, built at class load from a DefaultValueFactory created with 1.
 */
public abstract class Singletons {

    public static final Config shared;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(1);
        shared = new Config(factory);
    }
}
