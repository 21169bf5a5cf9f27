/*
 * Density whose density and font scale are both 1.0 for every kind, so each dp or sp unit maps to
 * exactly one pixel. For example, 16 dp gives 16 px.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class UnitScale implements Density {
    public final int kind;

    public UnitScale(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getDensity() {
        switch (this.kind) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }
}
