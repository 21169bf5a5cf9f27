/*
 * Lists the three theme choices; getEntries returns them in declaration order, built once at class
 * load.
 */
package com.alberia.app.ui.theme;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
