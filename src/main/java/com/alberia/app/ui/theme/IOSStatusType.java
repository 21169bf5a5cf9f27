/*
 * Lists five status kinds; getEntries returns them in declaration order from a list built once at
 * class load.
 */
package com.alberia.app.ui.theme;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum IOSStatusType {
    SUCCESS,
    ERROR,
    WARNING,
    INFO,
    LOADING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
