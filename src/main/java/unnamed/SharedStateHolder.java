/*
 * Holds one static Config, built once from a Builder given 16.
 */
package unnamed;

public abstract class SharedStateHolder {
   public static final Config sharedState = new Config(new Builder(16));
}
