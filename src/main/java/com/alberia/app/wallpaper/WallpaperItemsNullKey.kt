package com.alberia.app.wallpaper

// items 的默认参数 lambda：对任意元素都返回 null
internal object WallpaperItemsNullKey : Function1<Any?, Any?> {
    /**
     * Always returns null, whatever the item; it keeps no state, so one shared instance serves
     * every call.
     */
    override fun invoke(item: Any?): Any? = null
}
