/*
 * Builds a single a_2 wrapper around the video screen's button label lambda when the class is
 * initialized, and hands that same wrapper out through its getter.
 */
package com.alberia.app.wallpaper;

import O.a_2;

public final class ComposableSingletons$VideoWallpaperActivityKt {

    public static final ComposableSingletons$VideoWallpaperActivityKt INSTANCE = new ComposableSingletons$VideoWallpaperActivityKt();
    public static T2.f_2 lambda_1 = new a_2(-1648954768, false, ComposableSingletons$VideoWallpaperActivityKt$1.INSTANCE);

    public final T2.f_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
