/*
 * Builds light and dark Material 3 color schemes from palette values and wraps content in
 * MaterialTheme with the one picked by darkTheme. After each composition outside edit mode, a
 * SideEffect paints the status and navigation bars with the scheme background and sets their icon
 * appearance to match.
 */
@file:JvmName("ThemeKt")

package com.alberia.app.ui.theme

import android.app.Activity
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

/**
 * errorContainer is the error color at 10% alpha, so it tints what lies beneath instead of being
 * opaque, and onError stays fixed white over the error color.
 */
private val LightColorScheme: ColorScheme = lightColorScheme(
    primary            = primary,
    background         = background,
    onBackground       = onBackground,
    surface            = surface,
    onSurface          = onSurface,
    surfaceVariant     = surfaceVariant,
    onSurfaceVariant   = onSurfaceVariant,
    error              = error,
    onError            = Color.White,
    errorContainer     = error.copy(alpha = 0.10f),
    onErrorContainer   = error,
    outline            = outline,
    outlineVariant     = outlineVariant,
)

/**
 * Shares the same error color as the light scheme, but its container uses 20% alpha.
 */
private val DarkColorScheme: ColorScheme = darkColorScheme(
    primary            = primaryDark,
    background         = backgroundDark,
    onBackground       = onBackgroundDark,
    surface            = surfaceDark,
    onSurface          = onSurfaceDark,
    surfaceVariant     = surfaceVariantDark,
    onSurfaceVariant   = onSurfaceVariantDark,
    error              = error,
    onError            = Color.White,
    errorContainer     = error.copy(alpha = 0.20f),
    onErrorContainer   = error,
    outline            = outlineDark,
    outlineVariant     = outlineVariantDark,
)

@Composable
fun AlberiaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme

    val view = LocalView.current
    // Skipped in edit mode (layout preview), so the window styling in applySystemBarStyle only
    // runs in a live view hierarchy.
    if (!view.isInEditMode) {
        SideEffect {
            applySystemBarStyle(view, colorScheme, darkTheme)
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography  = typography,
        content     = content
    )
}

private fun applySystemBarStyle(
    view: View,
    colorScheme: ColorScheme,
    darkTheme: Boolean
) {
    // Precondition: the view's context must itself be an Activity, because any other context makes
    // this cast throw ClassCastException.
    val window = (view.context as Activity).window
    val insetsController = WindowInsetsControllerCompat(window, view)

    // 状态栏和导航栏使用背景色
    window.statusBarColor     = colorScheme.background.toArgb()
    window.navigationBarColor = colorScheme.background.toArgb()

    // 图标颜色：亮色模式用深色图标，暗色模式用浅色图标
    insetsController.setAppearanceLightStatusBars(!darkTheme)
    insetsController.setAppearanceLightNavigationBars(!darkTheme)
}
