/*
 * Implements BringIntoViewSpec without overriding anything, so every interface default applies.
 */
package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class NoOpRegistrar implements BringIntoViewSpec {
}
