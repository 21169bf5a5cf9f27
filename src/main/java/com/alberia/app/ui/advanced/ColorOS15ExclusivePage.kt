package com.alberia.app.ui.advanced

import androidx.compose.runtime.Composable
import com.alberia.app.ui.AdvancedSubPage

/** The "Color OS 15专区" route of the Advanced tab's NavHost. */
@Composable
fun ColorOS15ExclusivePage(onBackClick: () -> Unit) = AdvancedSubPage("Color OS 15专区", onBackClick)
