/*
 * Maps a list position to the key that key computes for atItemList[index].
 */
package com.alberia.app.wallpaper

internal class WallpaperItemsKeyMapper(
    private val key: Function1<Any?, Any?>,
    private val atItemList: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(atItemList[index])
    }
}
