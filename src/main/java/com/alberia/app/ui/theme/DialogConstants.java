/*
 * Holds the fixed dialog dimensions as Dp sizes stored in private static floats, set in the static
 * block and exposed through instance getters on the single INSTANCE.
 */
package com.alberia.app.ui.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

@StabilityInferred(parameters = 1)
public final class DialogConstants {

    public static final DialogConstants INSTANCE = new DialogConstants();
    public static final int $stable = 0;
    private static final float STANDARD_WIDTH;
    private static final float DIALOG_CORNER_RADIUS;
    private static final float DIALOG_ELEVATION;
    private static final float DIVIDER_THICKNESS;
    private static final float BUTTON_HEIGHT;
    /**
     * A plain fraction, not a Dp, so unlike the sizes it is public with no getter; 0.8 of a
     * 1000-unit height is 800.
     */
    public static final float MAX_CONTENT_HEIGHT_RATIO = 0.8f;

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private DialogConstants() {
    }

    static {
        STANDARD_WIDTH = (float) 320;
        DIALOG_CORNER_RADIUS = (float) 22;
        DIALOG_ELEVATION = (float) 8;
        DIVIDER_THICKNESS = (float) 0.5f;
        BUTTON_HEIGHT = (float) 44;
    }

    public final float getBUTTON_HEIGHT_D9Ej5fM() {
        return BUTTON_HEIGHT;
    }

    public final float getDIALOG_CORNER_RADIUS_D9Ej5fM() {
        return DIALOG_CORNER_RADIUS;
    }

    public final float getDIALOG_ELEVATION_D9Ej5fM() {
        return DIALOG_ELEVATION;
    }

    public final float getDIVIDER_THICKNESS_D9Ej5fM() {
        return DIVIDER_THICKNESS;
    }

    public final float getSTANDARD_WIDTH_D9Ej5fM() {
        return STANDARD_WIDTH;
    }
}
