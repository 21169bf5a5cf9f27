/*
 * Holds the app's single Material 3 type scale: fifteen TextStyle values built once when the class
 * loads, passed by position into one Typography, and returned by a static getter. Every style uses
 * the default font family and differs only in weight, size, letter spacing and line height. That
 * makes this the one place to change how text looks across the scale.
 */
package com.alberia.app.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Static holder with no instances. Its only state is the private Typography field, and its only
 * entry point is getTypography.
 */
public final class TypeKt {
    /**
     * Arguments follow the Typography constructor's order: display, headline, title, body, then
     * label, each as large, medium, small. So the first style (34sp Bold, 41sp line height) is
     * displayLarge and the last (11sp Medium, +0.07sp spacing) is labelSmall, and swapping two
     * blocks swaps the slots components receive. In each style the sp after the font family is
     * letter spacing and the later sp is line height; 17sp body uses -0.41sp and 22sp lines, about
     * 1.29 times the size. headlineMedium, headlineSmall and titleLarge are the same 17sp SemiBold
     * style, and bodyLarge and labelLarge differ from it only in weight.
     */
    private static final Typography Typography = new Typography(
            // 34sp, Bold
            new TextStyle(0L, TextUnitKt.getSp(34), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(41), null, null, null, 0, 0, null, 16645977, null), 
            // 28sp, Bold
            new TextStyle(0L, TextUnitKt.getSp(28), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(34), null, null, null, 0, 0, null, 16645977, null), 
            // 22sp, Bold
            new TextStyle(0L, TextUnitKt.getSp(22), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16645977, null), 
            // 20sp, SemiBold
            new TextStyle(0L, TextUnitKt.getSp(20), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(25), null, null, null, 0, 0, null, 16645977, null), 
            // 17sp, SemiBold
            new TextStyle(0L, TextUnitKt.getSp(17), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(-0.41), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16645977, null), 
            // 17sp, SemiBold
            new TextStyle(0L, TextUnitKt.getSp(17), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(-0.41), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16645977, null), 
            // 17sp, SemiBold
            new TextStyle(0L, TextUnitKt.getSp(17), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(-0.41), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16645977, null), 
            // 16sp, Normal
            new TextStyle(0L, TextUnitKt.getSp(16), androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(-0.32), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(21), null, null, null, 0, 0, null, 16645977, null), 
            // 15sp, Normal
            new TextStyle(0L, TextUnitKt.getSp(15), androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(-0.24), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16645977, null), 
            // 17sp, Normal
            new TextStyle(0L, TextUnitKt.getSp(17), androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(-0.41), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16645977, null), 
            // 13sp, Normal
            new TextStyle(0L, TextUnitKt.getSp(13), androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(-0.08), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16645977, null), 
            // 12sp, Normal
            new TextStyle(0L, TextUnitKt.getSp(12), androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16645977, null), 
            // 17sp, Medium
            new TextStyle(0L, TextUnitKt.getSp(17), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(-0.41), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(22), null, null, null, 0, 0, null, 16645977, null), 
            // 13sp, Medium
            new TextStyle(0L, TextUnitKt.getSp(13), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(-0.08), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(18), null, null, null, 0, 0, null, 16645977, null), 
            // 11sp, Medium
            new TextStyle(0L, TextUnitKt.getSp(11), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, null,
                    androidx.compose.ui.text.font.FontFamily.Companion.getDefault(),
                    null, TextUnitKt.getSp(0.07), null, null, null, 0L, null, null, null, 0, 0,
                    TextUnitKt.getSp(13), null, null, null, 0, 0, null, 16645977, null));

    /**
     * Returns the same instance on every call, because it is built once in the static initializer.
     * Styles therefore cannot vary per caller or per screen.
     */
    public static final Typography getTypography() {
        return Typography;
    }
}
