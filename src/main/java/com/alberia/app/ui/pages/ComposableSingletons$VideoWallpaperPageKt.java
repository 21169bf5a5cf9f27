/*
 * Holds one composable lambda wrapper for the video wallpaper page, created once when the class
 * loads; its getter returns that same instance on every call.
 */
package com.alberia.app.ui.pages;

import pagelambdas.VideoWallpaperPageLambda;

import functions.ComposableContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$VideoWallpaperPageKt {

    public static final ComposableSingletons$VideoWallpaperPageKt INSTANCE = new ComposableSingletons$VideoWallpaperPageKt();

    public static ComposableContent lambda_1 = ComposableLambdaKt.composableLambdaInstance(-159588141, false, VideoWallpaperPageLambda.INSTANCE);

    public final ComposableContent getLambda_1$app_release() {
        return lambda_1;
    }
}
