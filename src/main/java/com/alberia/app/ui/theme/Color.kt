/*
 * Top-level colour constants, compiled into the class ColorKt, make up the app's light and dark
 * palettes; nothing here chooses between them. Most colours come as a pair, either a light name
 * with a Dark twin or a Light/Dark pair, while error, info, success and warning have one value for
 * both modes.
 */
@file:JvmName("ColorKt")

package com.alberia.app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Light and dark palette of the app (0xAARRGGBB).
 */
val background = Color(0xFFF2F2F4)
val backgroundDark = Color(0xFF000000)
val error = Color(0xFFFF3B30)
/**
 * Holds the same value as light primary; changing one does not change the other.
 */
val info = Color(0xFF007AFF)
val navigationBarDark = Color(0xFF1C1C1E)
val navigationBarLight = Color(0xFFFAFAFA)
val navigationDividerDark = Color(0xFF38383A)
val navigationDividerLight = Color(0xFFE5E5EA)
val onBackground = Color(0xFF000000)
val onBackgroundDark = Color(0xFFFFFFFF)
val onSurface = Color(0xFF000000)
val onSurfaceDark = Color(0xFFFFFFFF)
/**
 * Same value as onSurfaceVariantDark, so this muted tone stays the same across modes.
 */
val onSurfaceVariant = Color(0xFF8E8E93)
val onSurfaceVariantDark = Color(0xFF8E8E93)
val outline = Color(0xFFE5E5EA)
val outlineDark = Color(0xFF38383A)
val outlineVariant = Color(0xFFF2F2F4)
val outlineVariantDark = Color(0xFF48484A)
val primary = Color(0xFF007AFF)
val primaryDark = Color(0xFF0A84FF)
val success = Color(0xFF34C759)
val surface = Color(0xFFFFFFFF)
val surfaceDark = Color(0xFF1C1C1E)
val surfaceVariant = Color(0xFFF2F2F4)
val surfaceVariantDark = Color(0xFF2C2C2E)
/**
 * The thumb is the same in both modes; only the track colours differ.
 */
val switchThumbDark = Color(0xFFFFFFFF)
val switchThumbLight = Color(0xFFFFFFFF)
val switchTrackOffDark = Color(0xFF39393D)
val switchTrackOffLight = Color(0xFFE9E9EA)
val switchTrackOnDark = Color(0xFF30D158)
val switchTrackOnLight = Color(0xFF34C759)
val warning = Color(0xFFFF9500)
