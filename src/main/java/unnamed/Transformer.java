/*
 * Maps one window-insets state to another; its single method means a lambda can implement it.
 */
package unnamed;

public interface Transformer {
    WindowInsetsState transform(WindowInsetsState windowInsetsState);
}
