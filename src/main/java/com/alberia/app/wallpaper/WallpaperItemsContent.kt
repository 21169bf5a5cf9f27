/*
 * Emits one wallpaper entry of a list: invoke looks up atItemList[index] as a WallpaperItem and
 * builds a card whose click runs launchWallpaperIntent with the held context. The card content
 * nests three layout nodes, each opened the same way. The first is a leading box showing either
 * the item's thumbnail, converted at 128 by 128, or a play vector when there is none. The second
 * is a text group with item.name over item.packageName, and the third is a trailing icon labelled
 * 设置. The changed bitmask decides whether the body runs or M() is called in its place.
 */
package com.alberia.app.wallpaper

import android.content.Context
import androidx.compose.foundation.layout.c_2
import E.B1_2
import E.D_2
import E.X_2
import E.b2_2
import E.d2_2
import E.e2_2
import G.F0_2
import G.k_2
import G.l_2
import G.p_2
import G.r_2
import r.b_2

internal class WallpaperItemsContent(
    private val atItemList: List<Any?>,
    private val context: Context
) : Function4<b_2, Int, l_2, Int, Unit> {
    /**
     * changed packs one field per argument: the bits under mask 14 belong to itemScope and the
     * bits under mask 112 belong to index. A field that is still 0 is filled by querying the
     * composer, giving 4 or 32 when f or d returns true and 2 or 16 otherwise.
     */
    override fun invoke(itemScope: b_2, index: Int, currentComposer: l_2, changed: Int) {
        val composer = currentComposer as p_2
        var changed = changed
        if ((changed and 14) == 0) {
            changed =
                changed or (if (composer.f(itemScope)) 4 else 2)
        }
        if ((changed and 112) == 0) {
            changed = changed or (if (composer.d(index)) 32 else 16)
        }
        // Mask 731 keeps bits 1, 2, 8, 16, 64, 128 and 512. M() replaces the whole body only when
        // these bits equal 146 (2 + 16 + 128) and z() also returns true. Example: changed 0 with f
        // and d both false becomes 18, which masks to 18, so the body runs.
        if ((changed and 731) != 146 || !composer.z()) {
            // Throws ClassCastException for an entry that is not a WallpaperItem and
            // IndexOutOfBoundsException for an index outside the list.
            val item = atItemList[index] as WallpaperItem
            composer.R(1501936250)
            val cardModifier = c_2.a
            composer.R(741187030)
            val contextValid = composer.h(context)
            val itemValid = composer.h(item)
            var newValue = composer.H()
            // A new click lambda is built and handed to d0 when either h() check is true or H()
            // returned k_2.a; otherwise the earlier value from H() is reused as the handler.
            if ((contextValid or itemValid) || newValue === k_2.a) {
                val onClick: () -> Unit = {
                    try {
                        launchWallpaperIntent(context, item)
                    } catch (e: Exception) {
                        Z1.a_2.c("WallpaperPickerCompose", "设置壁纸失败", e)
                        x2.b_2.j(context, "设置壁纸")
                    }
                }
                newValue = onClick
                composer.d0(newValue)
            }
            // Unchecked cast: newValue is either the lambda just built or the value H() returned.
            val cardClick = newValue as Function0<Unit>
            composer.r(false)
            val cardModifier1 = androidx.compose.foundation.a_2.d(cardModifier, false, cardClick, 7)
            // 卡片内容：缩略图、名称与包名、设置图标
            val cardContent: (l_2, Int) -> Unit = { contentComposer, rowChanged ->
                val rowComposer = contentComposer as p_2
                if ((rowChanged and 3) != 2 || !rowComposer.z()) {
                    val modifier = S.i_2.a
                    val fillModifier = c_2.a
                    val paddingAtComposer = androidx.compose.foundation.layout.a_2.j(fillModifier, 16f)
                    rowComposer.R(693286680)
                    val rowMeasurePolicy = q.T_2.a(q.j_2.a, S.a_2.m, rowComposer)
                    rowComposer.R(-1323940314)
                    val groupKeyAtComposer = rowComposer.P
                    val localMapAtComposer = rowComposer.n()
                    val nodeFactory = n0.i_2.b
                    val updates = l0.U_2.h(paddingAtComposer)
                    rowComposer.U()
                    // Each of the three nodes (outer, leading box, text group) opens this way:
                    // m(nodeFactory) when O_3 is true and g0() otherwise. Its measure policy and
                    // the local map from n() are then applied through r_2.P.
                    if (rowComposer.O_3) {
                        rowComposer.m(nodeFactory)
                    } else {
                        rowComposer.g0()
                    }
                    val setMeasurePolicy = n0.i_2.e
                    r_2.P(rowComposer, setMeasurePolicy, rowMeasurePolicy)
                    val setCompositionLocalMap = n0.i_2.d
                    r_2.P(rowComposer, setCompositionLocalMap, localMapAtComposer)
                    val setCompositeKeyHash = n0.i_2.f
                    // The key read from P is written through E3.a_2.r when O_3 is true or H()
                    // differs from it, so a stored key that is equal is left alone.
                    if (rowComposer.O_3 || !U2.i_2.a(
                            rowComposer.H(),
                            groupKeyAtComposer
                        )
                    ) {
                        E3.a_2.r(
                            groupKeyAtComposer,
                            rowComposer,
                            groupKeyAtComposer,
                            setCompositeKeyHash
                        )
                    }
                    E3.a_2.s(0, updates, F0_2(rowComposer), rowComposer, 2058660585)
                    val rowScope = q.V_2.a
                    val boxModifier = a.a_2.t(
                        c_2.i(modifier, 50f),
                        w.f_2.a(8)
                    )
                    val backgroundColor = (rowComposer.k(E.F_2.a) as D_2).r
                    val modifier2 = androidx.compose.foundation.a_2.a(boxModifier, backgroundColor, Y.G_2.a)
                    rowComposer.R(733328855)
                    val boxMeasurePolicy = q.p_2.c(S.a_2.i, false, rowComposer)
                    rowComposer.R(-1323940314)
                    val compositeKeyAtComposer2 = rowComposer.P
                    val localMapAtComposer2 = rowComposer.n()
                    val updates1 = l0.U_2.h(modifier2)
                    rowComposer.U()
                    if (rowComposer.O_3) {
                        rowComposer.m(nodeFactory)
                    } else {
                        rowComposer.g0()
                    }
                    r_2.P(rowComposer, setMeasurePolicy, boxMeasurePolicy)
                    r_2.P(rowComposer, setCompositionLocalMap, localMapAtComposer2)
                    if (rowComposer.O_3 || !U2.i_2.a(
                            rowComposer.H(),
                            compositeKeyAtComposer2
                        )
                    ) {
                        E3.a_2.r(
                            compositeKeyAtComposer2,
                            rowComposer,
                            compositeKeyAtComposer2,
                            setCompositeKeyHash
                        )
                    }
                    E3.a_2.s(0, updates1, F0_2(rowComposer), rowComposer, 2058660585)
                    val thumbnail = item.thumbnail
                    rowComposer.R(609252340)
                    // A non-null thumbnail goes through w3.d_2.K with 128, 128 and 4 and is passed
                    // with item.name to com.alberia.app.b_2.o; thumbnailResolved then suppresses
                    // the fallback icon below.
                    val thumbnailResolved = if (thumbnail != null) {
                        val bitmap = w3.d_2.K(thumbnail, 128, 128, 4)
                        com.alberia.app.b_2.o(
                            Y.f_2(bitmap),
                            item.name,
                            c_2.c,
                            l0.i_2.a,
                            rowComposer,
                            24960,
                            0xe8
                        )
                        true
                    } else {
                        false
                    }
                    rowComposer.r(false)
                    rowComposer.R(609251996)
                    if (!thumbnailResolved) {
                        // 没有缩略图时使用缓存的播放图标
                        var play = g0.c_2.b
                        // Built only on first use and stored in g0.c_2.b as a 24f vector with four
                        // path entries and a solid fill, so later rows without thumbnails reuse
                        // the stored result.
                        if (play == null) {
                            val vector = c0.e_2("Filled.PlayArrow", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                            val pathFillType = c0.G_2.a
                            val color = Y.s_2.b
                            val solidColor = Y.M_2(color)
                            val pathNodes = ArrayList<Any>(32)
                            pathNodes.add(c0.n_2(8f, 5f))
                            pathNodes.add(c0.z_2(14f))
                            pathNodes.add(c0.u_2(11f, -7f))
                            pathNodes.add(c0.j_2.c)
                            c0.e_2.a(vector, pathNodes, solidColor)
                            play = vector.b()
                            g0.c_2.b = play
                        }
                        val tint = (rowComposer.k(E.F_2.a) as D_2).a
                        X_2.b(
                            play,
                            "壁纸",
                            c_2.i(modifier, 24f),
                            tint,
                            rowComposer,
                            432,
                            0
                        )
                    }
                    E3.a_2.u(rowComposer, false, false, true, false)
                    rowComposer.r(false)
                    val columnModifier = androidx.compose.foundation.layout.a_2.l(
                        q.U_2.a(rowScope, modifier),
                        16f,
                        0f,
                        2
                    )
                    rowComposer.R(-483455358)
                    val columnMeasurePolicy = q.t_2.a(q.j_2.c, S.a_2.o, rowComposer)
                    rowComposer.R(-1323940314)
                    val compositeKeyAtComposer3 = rowComposer.P
                    val localMapAtComposer3 = rowComposer.n()
                    val updates2 = l0.U_2.h(columnModifier)
                    rowComposer.U()
                    if (rowComposer.O_3) {
                        rowComposer.m(nodeFactory)
                    } else {
                        rowComposer.g0()
                    }
                    r_2.P(rowComposer, setMeasurePolicy, columnMeasurePolicy)
                    r_2.P(rowComposer, setCompositionLocalMap, localMapAtComposer3)
                    if (rowComposer.O_3 || !U2.i_2.a(
                            rowComposer.H(),
                            compositeKeyAtComposer3
                        )
                    ) {
                        E3.a_2.r(
                            compositeKeyAtComposer3,
                            rowComposer,
                            compositeKeyAtComposer3,
                            setCompositeKeyHash
                        )
                    }
                    E3.a_2.s(0, updates2, F0_2(rowComposer), rowComposer, 2058660585)
                    b2_2.b(
                        item.name, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                        (rowComposer.k(e2_2.a) as d2_2).h,
                        rowComposer, 0, 3120, 55294
                    )
                    com.alberia.app.b_2.q(rowComposer, c_2.c(modifier, 4f))
                    // item.name and item.packageName each go through b2_2.b; the package line also
                    // takes color s, the same field later used to tint the trailing 设置 icon.
                    val color2 = (rowComposer.k(E.F_2.a) as D_2).s
                    val textStyle = (rowComposer.k(e2_2.a) as d2_2).l
                    b2_2.b(
                        item.packageName, null, color2, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        textStyle,
                        rowComposer, 0, 0, 65530
                    )
                    rowComposer.r(false)
                    rowComposer.r(true)
                    rowComposer.r(false)
                    rowComposer.r(false)
                    val color3 = (rowComposer.k(E.F_2.a) as D_2).s
                    X_2.b(
                        W2.a_2.x(),
                        "设置",
                        null,
                        color3,
                        rowComposer,
                        48,
                        4
                    )
                    E3.a_2.u(rowComposer, false, true, false, false)
                } else {
                    rowComposer.M()
                }
            }
            // The card takes cardModifier1, which carries cardClick, along with w.f_2.a(10) and
            // color p; cardContent is wrapped by O.f_2.b under key -833647164.
            B1_2.a(cardModifier1, w.f_2.a(10), (composer.k(E.F_2.a) as D_2).p, 0L, 0f, 0, null, O.f_2.b(composer, -833647164, cardContent), composer, 12779520, 88)
            composer.r(false)
        } else {
            composer.M()
        }
    }
}
