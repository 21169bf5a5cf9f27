/*
 * Lists three TileInfo entries, each with a label, a drawable resource and the fully qualified
 * class name of a tile service.
 */
package unnamed;

import com.alberia.app.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class QuickTileRegistry {
    public static final List tileSpecs = CollectionsKt.listOf(new TileInfo[]{new TileInfo("阅读模式", R.drawable.ic_reading_mode_tile, "com.alberia.app.service.ReadingModeTileService"), new TileInfo("极暗模式", R.drawable.ic_ultra_dark_mode_tile, "com.alberia.app.service.UltraDarkModeTileService"), new TileInfo("不锁屏", R.drawable.ic_keep_screen_on_tile, "com.alberia.app.service.KeepScreenOnTileService")});
}
