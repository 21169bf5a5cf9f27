/*
 * Holds only a private TAG string constant and no methods.
 */
package com.alberia.app.wallpaper;

/** @noinspection unused*/
public final class VideoShareReceiverActivityKt {
    private static final String TAG = "VideoShareReceiverActivity";
}
