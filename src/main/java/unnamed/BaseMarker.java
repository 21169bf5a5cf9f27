/*
 * Empty abstract base whose subclasses serve as SaveableStateRegistry entries.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

public abstract class BaseMarker implements SaveableStateRegistry.Entry {
}
