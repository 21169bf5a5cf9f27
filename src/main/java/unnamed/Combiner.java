/*
 * Single-method contract merging two long values into one, given a Compose LayoutDirection.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface Combiner {
    long combine(final long j, final long j2, final LayoutDirection layoutDirection);
}
