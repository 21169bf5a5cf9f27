/*
 * Shared, stateless two-argument function that unboxes a composer and an int flag, then either
 * takes the composer's skip path or passes the back-arrow vector and the "返回" label to an icon
 * call.
 */
package com.alberia.app.wallpaper;

import E.IconKt;

import G.Composer;
import G.ComposerImpl;

import H1.ArrowBackKt;

import H2.Unit;

import T2.Function2;

final class ComposableSingletons$WallpaperPickerComposeKt$2 implements Function2 {
    public static final ComposableSingletons$WallpaperPickerComposeKt$2 INSTANCE = new ComposableSingletons$WallpaperPickerComposeKt$2();

    public ComposableSingletons$WallpaperPickerComposeKt$2() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number, or the cast throws.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    /**
     * The skip branch needs the low two bits to equal 2: 6 & 3 = 2 may skip, while 3 & 3 = 3
     * always draws.
     */
    public final void invoke(Composer composer, int i) {
        // Skip drawing when the composer reports nothing has changed
        if ((i & 3) == 2 && ((ComposerImpl) composer).z()) {
            ((ComposerImpl) composer).M();
        } else {
            IconKt.b(ArrowBackKt.K(), "返回", null, 0L, composer, 48, 12);
        }
    }
}
