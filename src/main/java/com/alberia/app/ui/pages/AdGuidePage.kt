/*
 * Provides the full-screen ad-cleanup guide page, which slides in from the right edge and fades in
 * when it first appears. Each button entry comes from Constants.AdBlocking.AD_BUTTONS_LIST,
 * reshaped into nested triples and handed to AdGuideContent. The file also provides AdButton, a
 * rounded full-width Surface whose click handler comes from AdButtonClick.
 */
package com.alberia.app.ui.pages

import pagecontent.AdButtonClick
import pagecontent.AdButtonContent
import pagecontent.AdGuideContent
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.alberia.app.data.Constants

/**
 * 广告清理指南全屏页面。
 * 使用 AnimatedVisibility 展示内容。
 */
@Composable
fun AdGuidePage(onBack: () -> Unit) {
    val context = LocalContext.current
    // visible starts false, so AnimatedVisibility sees a false-to-true change and runs the enter
    // animation instead of showing the content at once.
    var visible by remember { mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once each time the page enters composition, which sets visible
    // after the first frame.
    LaunchedEffect(Unit) { visible = true }
    val handleBack: () -> Unit = { onBack() }
    // While the page is composed, the system back press is intercepted and sent to onBack. The
    // content's own back action goes through the same handleBack.
    BackHandler { handleBack() }
    // On enter, the page slides in from one full width to the right over 300 ms while fading in.
    // On exit, it slides back to the right and fades out over a shorter 200 ms.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialOffsetX = { fullWidth -> fullWidth }
        ) + fadeIn(animationSpec = tween(300)),
        exit = slideOutHorizontally(
            animationSpec = tween(200, easing = FastOutLinearInEasing),
            targetOffsetX = { fullWidth -> fullWidth }
        ) + fadeOut(animationSpec = tween(200))
    ) {
        // The button list is rebuilt from the constants each time this block recomposes.
        AdGuideContent(context, getAdButtonsList(), handleBack)
    }
}
@Composable
fun AdButton(
    context: Context,
    buttonName: String,
    description: String,
    packageName: String,
    className: String,
    floatingContent: String
) {
    val scheme = MaterialTheme.colorScheme
    // The handler is rebuilt only when context, name, package, class or floating text changes.
    // Otherwise the same instance is reused across recompositions.
    val onClick = remember(context, buttonName, packageName, className, floatingContent) {
        AdButtonClick(context, floatingContent, buttonName, packageName, className)
    }
    // Each button is full width and 56 dp tall, with 14 dp corners and a 0.5 dp border in the
    // outline color at 20% alpha.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(14.dp),
        color = scheme.surface,
        border = BorderStroke(0.5.dp, scheme.outline.copy(alpha = 0.2f))
    ) {
        AdButtonContent(buttonName)
    }
}

// 将广告按钮配置转换为 (名称, 描述, (包名, 类名, 说明)) 列表
private fun getAdButtonsList() =
    Constants.AdBlocking.AD_BUTTONS_LIST.map { button ->
        Triple(
            button.name,
            button.description,
            Triple(button.packageName, button.className, button.instructions)
        )
    }
