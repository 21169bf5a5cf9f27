/*
 * Draws thin rule lines as colored Box elements: full-width horizontal, horizontal with a leading
 * inset, and full-height vertical, each defaulting to 0.5dp in the theme's outline color.
 */
package com.alberia.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 自定义分割线组件
 */
object CustomDivider {
    /**
     * 标准分割线
     * @param modifier 修饰符
     * @param thickness 分割线厚度
     * @param color 分割线颜色
     */
    @Composable
    fun Horizontal(
        modifier: Modifier = Modifier,
        thickness: Dp = 0.5.dp,
        color: Color = MaterialTheme.colorScheme.outline
    ) {
        // The caller's modifier comes first, so padding it sets sits outside the line, which then
        // fills the remaining width at exactly thickness tall.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(thickness)
                .background(color)
        )
    }

    /**
     * iOS风格分割线 - 带16dp内边距
     * @param modifier 修饰符
     * @param thickness 分割线厚度
     * @param color 分割线颜色
     * @param startPadding 左侧内边距
     */
    @Composable
    fun IOSHorizontal(
        modifier: Modifier = Modifier,
        thickness: Dp = 0.5.dp,
        color: Color = MaterialTheme.colorScheme.outline,
        startPadding: Dp = 16.dp
    ) {
        // Padding precedes background, so only the area past the inset is colored; by default the
        // line starts 16dp in yet still reserves the full width.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(thickness)
                .padding(start = startPadding)
                .background(color)
        )
    }

    /**
     * 垂直分割线
     * @param modifier 修饰符
     * @param thickness 分割线厚度（宽度）
     * @param color 分割线颜色
     */
    @Composable
    fun Vertical(
        modifier: Modifier = Modifier,
        thickness: Dp = 0.5.dp,
        color: Color = MaterialTheme.colorScheme.outline
    ) {
        // Its length is the parent's maximum height, so the parent decides how tall the line is.
        Box(
            modifier = modifier
                .fillMaxHeight()
                .width(thickness)
                .background(color)
        )
    }
}
