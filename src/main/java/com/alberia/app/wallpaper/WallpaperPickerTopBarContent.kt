/*
 * Draws L_2.d with onBackClick and the shared lambda_2 content. When the low two bits of changed
 * equal 2 and z() returns true, it calls M() and returns instead.
 */
package com.alberia.app.wallpaper

import E.L_2
import G.l_2
import G.p_2

// 顶栏返回按钮
internal class WallpaperPickerTopBarContent(
    private val onBackClick: () -> Unit,
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        if ((changed and 3) == 2 && (composer as p_2).z()) {
            composer.M()
            return
        }
        L_2.d(
            onBackClick, null, false, null, null,
            `ComposableSingletons$WallpaperPickerComposeKt`.lambda_2, composer, 196608
        )
    }
}
