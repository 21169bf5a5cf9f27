/*
 * Seeds a MutableState with the saved theme mode and reads preferences only on first composition.
 * Changing the state does not save it, so ThemeManager.saveThemeMode must be called separately.
 */
@file:JvmName("ThemeManagerKt")

package com.alberia.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * 在 Composable 中记住主题状态
 */
@Composable
fun rememberThemeState(): MutableState<ThemeMode> {
    val context = LocalContext.current
    val savedMode = remember { ThemeManager.getSavedThemeMode(context) }
    return remember { androidx.compose.runtime.mutableStateOf(savedMode) }
}
