/*
 * Holds a fixed in-memory list of quick settings tiles, each pairing a display name, icon drawable
 * and fully qualified service class name, and answers read-only queries over it. Every query scans
 * the same list, so adding, removing or hiding an entry changes all results at once.
 */
package com.alberia.app.utils

import com.alberia.app.R

/**
 * 瓦片信息管理类，管理所有快速设置磁贴的配置
 */
object TileManager {
    
    /**
     * 瓦片信息数据类
     */
    data class TileInfo(
        val name: String,
        val description: String,
        val iconRes: Int,
        val serviceClass: String,
        val isVisible: Boolean = true
    )
    
    /**
     * 所有可用的快速设置磁贴
     */
    val allTiles: List<TileInfo> = listOf(
        TileInfo(
            name = "阅读模式",
            description = "",
            iconRes = R.drawable.ic_reading_mode_tile,
            serviceClass = "com.alberia.app.service.ReadingModeTileService",
            isVisible = true
        ),
        TileInfo(
            name = "极暗模式",
            description = "",
            iconRes = R.drawable.ic_ultra_dark_mode_tile,
            serviceClass = "com.alberia.app.service.UltraDarkModeTileService",
            isVisible = true
        ),
        TileInfo(
            name = "不锁屏",
            description = "",
            iconRes = R.drawable.ic_keep_screen_on_tile,
            serviceClass = "com.alberia.app.service.KeepScreenOnTileService",
            isVisible = true
        )
    )
    
    /**
     * 获取可见的瓦片列表
     */
    fun getVisibleTiles(): List<TileInfo> {
        /**
         * Keeps list order, and since every current entry is marked visible, this returns all
         * three.
         */
        return allTiles.filter { it.isVisible }
    }
    
    /**
     * 获取瓦片数量
     */
    fun getTileCount(): Int {
        // Counts hidden tiles too, unlike getVisibleTileCount.
        return allTiles.size
    }
    
    /**
     * 获取可见瓦片数量
     */
    fun getVisibleTileCount(): Int {
        return allTiles.count { it.isVisible }
    }
    
    /**
     * 根据服务类名获取瓦片信息
     */
    fun getTileByServiceClass(serviceClass: String): TileInfo? {
        // Matching is exact, case-sensitive string equality; returns the first match, or null when
        // no entry has this class name.
        return allTiles.find { it.serviceClass == serviceClass }
    }
}
