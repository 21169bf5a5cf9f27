/*
 * Defines a composable row content that shows a single fixed Text label.
 */
package com.alberia.app.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val IOSComponentsLambda2: @Composable RowScope.() -> Unit = { Text(text = "重试") }
