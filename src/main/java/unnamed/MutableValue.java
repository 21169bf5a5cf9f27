/*
 * A readable State that can also be written through setValue.
 */
package unnamed;

import androidx.compose.runtime.State;

public interface MutableValue extends State {
    void setValue(Object newValue);
}
