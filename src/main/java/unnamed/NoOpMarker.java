package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Interaction implementation with no members of its own.
 */
public final class NoOpMarker implements Interaction {
}
