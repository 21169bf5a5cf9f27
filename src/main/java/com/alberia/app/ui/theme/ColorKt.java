/*
 * Defines the app's fixed light and dark colour palette as Compose colour values stored in static
 * longs and read through one getter per colour. Most fields get their value from an initializer in
 * declaration order, while nine are declared blank and assigned in the static block, which runs
 * after those initializers during class loading. The getters only return the stored value, so
 * every colour is fixed for the life of the process.
 */
package com.alberia.app.ui.theme;

public final class ColorKt {
    /**
     * Info and Warning are blank finals; their values are set in the static block at the end of
     * the class.
     */
    private static final long Info;
    private static final long Warning;
    /**
     * Each stored long is what Compose's Color function returns for the literal, not the literal
     * itself, so treat it as a Color value rather than comparing it with the number.
     */
    private static final long Success = androidx.compose.ui.graphics.ColorKt.Color(4281648985L);
    private static final long Error = androidx.compose.ui.graphics.ColorKt.Color(4294916912L);
    /**
     * Several colours share a literal, but each calls Color separately, so changing one leaves its
     * twins alone: OutlineVariant, SurfaceVariant and Background match, as do Outline and
     * NavigationDividerLight.
     */
    private static final long OutlineVariant = androidx.compose.ui.graphics.ColorKt.Color(4294111988L);
    private static final long Outline = androidx.compose.ui.graphics.ColorKt.Color(4293256682L);
    private static final long OnSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4287532691L);
    /**
     * OnSurface, OnBackground and BackgroundDark use the same literal.
     */
    private static final long OnSurface = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    private static final long OnBackground = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    /**
     * Primary and Info share a literal, as do Success and SwitchTrackOnLight.
     */
    private static final long Primary = androidx.compose.ui.graphics.ColorKt.Color(4278221567L);
    private static final long SurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4294111988L);
    /**
     * Surface, OnBackgroundDark, OnSurfaceDark and both switch thumbs share this literal.
     */
    private static final long Surface = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    private static final long Background = androidx.compose.ui.graphics.ColorKt.Color(4294111988L);
    /**
     * Dark-theme counterparts follow; OnSurfaceVariantDark reuses the light OnSurfaceVariant
     * literal, OutlineDark matches NavigationDividerDark and SurfaceDark matches
     * NavigationBarDark.
     */
    private static final long OutlineVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282927178L);
    private static final long OutlineDark = androidx.compose.ui.graphics.ColorKt.Color(4281874490L);
    private static final long OnSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4287532691L);
    /**
     * Declared blank and assigned in the static block rather than here.
     */
    private static final long OnSurfaceDark;
    private static final long OnBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    private static final long PrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278879487L);
    private static final long SurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4281084974L);
    private static final long SurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4280032286L);
    private static final long BackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    private static final long NavigationBarLight = androidx.compose.ui.graphics.ColorKt.Color(4294638330L);
    private static final long NavigationBarDark = androidx.compose.ui.graphics.ColorKt.Color(4280032286L);
    private static final long NavigationDividerLight = androidx.compose.ui.graphics.ColorKt.Color(4293256682L);
    private static final long NavigationDividerDark = androidx.compose.ui.graphics.ColorKt.Color(4281874490L);
    /**
     * The six switch colours are blank finals set in the static block; the getters below only see
     * them after class initialization finishes, which Java completes before any static method of
     * the class runs.
     */
    private static final long SwitchThumbLight;
    private static final long SwitchThumbDark;
    private static final long SwitchTrackOnLight;
    private static final long SwitchTrackOnDark;
    private static final long SwitchTrackOffLight;
    private static final long SwitchTrackOffDark;

    /**
     * Getters are listed alphabetically, not in field order, and each returns the stored value
     * with no theme check; choosing the light or dark variant is up to the caller.
     */
    public static final long getBackground() {
        return Background;
    }

    public static final long getBackgroundDark() {
        return BackgroundDark;
    }

    public static final long getError() {
        return Error;
    }

    public static final long getInfo() {
        return Info;
    }

    public static final long getNavigationBarDark() {
        return NavigationBarDark;
    }

    public static final long getNavigationBarLight() {
        return NavigationBarLight;
    }

    public static final long getNavigationDividerDark() {
        return NavigationDividerDark;
    }

    public static final long getNavigationDividerLight() {
        return NavigationDividerLight;
    }

    public static final long getOnBackground() {
        return OnBackground;
    }

    public static final long getOnBackgroundDark() {
        return OnBackgroundDark;
    }

    public static final long getOnSurface() {
        return OnSurface;
    }

    public static final long getOnSurfaceDark() {
        return OnSurfaceDark;
    }

    public static final long getOnSurfaceVariant() {
        return OnSurfaceVariant;
    }

    public static final long getOnSurfaceVariantDark() {
        return OnSurfaceVariantDark;
    }

    public static final long getOutline() {
        return Outline;
    }

    public static final long getOutlineDark() {
        return OutlineDark;
    }

    public static final long getOutlineVariant() {
        return OutlineVariant;
    }

    public static final long getOutlineVariantDark() {
        return OutlineVariantDark;
    }

    public static final long getPrimary() {
        return Primary;
    }

    public static final long getPrimaryDark() {
        return PrimaryDark;
    }

    public static final long getSuccess() {
        return Success;
    }

    public static final long getSurface() {
        return Surface;
    }

    public static final long getSurfaceDark() {
        return SurfaceDark;
    }

    public static final long getSurfaceVariant() {
        return SurfaceVariant;
    }

    public static final long getSurfaceVariantDark() {
        return SurfaceVariantDark;
    }

    public static final long getSwitchThumbDark() {
        return SwitchThumbDark;
    }

    public static final long getSwitchThumbLight() {
        return SwitchThumbLight;
    }

    public static final long getSwitchTrackOffDark() {
        return SwitchTrackOffDark;
    }

    public static final long getSwitchTrackOffLight() {
        return SwitchTrackOffLight;
    }

    public static final long getSwitchTrackOnDark() {
        return SwitchTrackOnDark;
    }

    public static final long getSwitchTrackOnLight() {
        return SwitchTrackOnLight;
    }

    public static final long getWarning() {
        return Warning;
    }

    static {
        // Runs after every field initializer above; since no initializer reads these nine fields,
        // the split order has no effect on the values.
        OnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        Info = androidx.compose.ui.graphics.ColorKt.Color(4278221567L);
        Warning = androidx.compose.ui.graphics.ColorKt.Color(4294939904L);
        SwitchThumbLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        SwitchThumbDark = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        SwitchTrackOnLight = androidx.compose.ui.graphics.ColorKt.Color(4281648985L);
        SwitchTrackOnDark = androidx.compose.ui.graphics.ColorKt.Color(4281389400L);
        SwitchTrackOffLight = androidx.compose.ui.graphics.ColorKt.Color(4293519850L);
        SwitchTrackOffDark = androidx.compose.ui.graphics.ColorKt.Color(4281940285L);
    }
}
