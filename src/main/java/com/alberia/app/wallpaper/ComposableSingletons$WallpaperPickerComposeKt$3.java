/*
 * Button-content function for a retry label, kept as one shared instance: the generic invoke
 * unboxes its three arguments and returns m_2.a, and the typed invoke checks the receiver is
 * non-null before passing the fixed label and the composer to b2_2.b.
 */
package com.alberia.app.wallpaper;

import E.b2_2;

import G.l_2;
import G.p_2;

import H2.m_2;

import q.U_2;

final class ComposableSingletons$WallpaperPickerComposeKt$3 implements T2.f_2 {
    public static final ComposableSingletons$WallpaperPickerComposeKt$3 INSTANCE = new ComposableSingletons$WallpaperPickerComposeKt$3();

    public ComposableSingletons$WallpaperPickerComposeKt$3() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((U_2) obj, (l_2) obj2, ((Number) obj3).intValue());
        return m_2.a;
    }

    public final void invoke(U_2 $this$Button, l_2 $composer, int $changed) {
        U2.i_2.f($this$Button, "$this$Button");
        // Skip when nothing changed and the composer allows skipping
        if (($changed & 17) == 16) {
            p_2 composer = (p_2) $composer;
            if (composer.z()) {
                composer.M();
                return;
            }
        }
        b2_2.b("重试", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
    }
}
