/*
 * Builds four a_2 wrappers around the picker screen's label lambdas when the class is initialized,
 * and returns each through its own getter. The first two wrap two-argument lambdas and are typed
 * e_2, while the last two wrap three-argument button lambdas and are typed T2.f_2. Because the
 * lambda instances are shared singletons, every caller of a getter receives the same wrapper.
 */
package com.alberia.app.wallpaper;

import O.a_2;

import T2.e_2;

public final class ComposableSingletons$WallpaperPickerComposeKt {

    public static final ComposableSingletons$WallpaperPickerComposeKt INSTANCE = new ComposableSingletons$WallpaperPickerComposeKt();
    public static e_2 lambda_1 = new a_2(268759954, false, ComposableSingletons$WallpaperPickerComposeKt$1.INSTANCE);
    public static e_2 lambda_2 = new a_2(-626421357, false, ComposableSingletons$WallpaperPickerComposeKt$2.INSTANCE);
    public static T2.f_2 lambda_3 = new a_2(-1621197708, false, ComposableSingletons$WallpaperPickerComposeKt$3.INSTANCE);
    public static T2.f_2 lambda_4 = new a_2(-130629003, false, ComposableSingletons$WallpaperPickerComposeKt$4.INSTANCE);

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final e_2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final T2.f_2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final T2.f_2 getLambda_4$app_release() {
        return lambda_4;
    }
}
