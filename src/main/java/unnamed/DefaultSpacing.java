/*
 * A token set built with super(0) that shares a single FontCompatHelper(20) instance.
 */
package unnamed;

public final class DefaultSpacing extends BaseTokens {
    public static final FontCompatHelper defaultSpacing = new FontCompatHelper(20);

    public DefaultSpacing() {
        super(0);
    }
}
