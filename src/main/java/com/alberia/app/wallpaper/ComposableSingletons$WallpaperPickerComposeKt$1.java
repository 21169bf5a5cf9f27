/*
 * Two-argument label function kept as one shared instance: the generic invoke unboxes the composer
 * and flags and returns m_2.a, and the typed invoke passes a fixed title string and the composer
 * to b2_2.b unless the flag test returns early.
 */
package com.alberia.app.wallpaper;

import E.b2_2;

import G.l_2;
import G.p_2;

import H2.m_2;

import T2.e_2;

final class ComposableSingletons$WallpaperPickerComposeKt$1 implements e_2 {
    public static final ComposableSingletons$WallpaperPickerComposeKt$1 INSTANCE = new ComposableSingletons$WallpaperPickerComposeKt$1();

    public ComposableSingletons$WallpaperPickerComposeKt$1() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((l_2) obj, ((Number) obj2).intValue());
        return m_2.a;
    }

    public final void invoke(l_2 $composer, int $changed) {
        // Skip when nothing changed and the composer allows skipping
        if (($changed & 3) == 2) {
            p_2 composer = (p_2) $composer;
            if (composer.z()) {
                composer.M();
                return;
            }
        }
        b2_2.b("视频壁纸选择器", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
    }
}
