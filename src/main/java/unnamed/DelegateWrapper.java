/*
 * Wraps an existing Interaction in a new Interaction object that keeps the original in delegate.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;

public final class DelegateWrapper implements Interaction {
    public final Interaction delegate;

    public DelegateWrapper(final Interaction valueSource) {
        this.delegate = valueSource;
    }
}
