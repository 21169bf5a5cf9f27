/*
 * Holds a shared scale factor of 1 on both axes, leaving sizes unchanged.
 */
package unnamed;

import androidx.compose.ui.layout.ScaleFactorKt;

public abstract class DefaultScales {

    public static final long unitScale = ScaleFactorKt.ScaleFactor(1.0F, 1.0F);
}
