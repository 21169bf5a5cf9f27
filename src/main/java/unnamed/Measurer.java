package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface Measurer {
    /**
     * Builds an outline for a packed size under the given direction and density.
     */
    Outline measure(long size, LayoutDirection layoutDirection, Density canvasContext);
}
