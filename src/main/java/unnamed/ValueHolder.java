/*
 * Interaction that carries a FocusInteraction.Focus in a public field and has no behaviour of its
 * own.
 */
package unnamed;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.Interaction;

public final class ValueHolder implements Interaction {
    public FocusInteraction.Focus delegate;
}
