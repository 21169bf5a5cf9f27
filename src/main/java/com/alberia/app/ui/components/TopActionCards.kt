/*
 * Draws a row of two equal-width tappable cards, each with a round icon, a bold one-line title and
 * a subtitle of up to two lines. TopActionCards fixes each card's icon, texts and enabled flag and
 * passes the caller's two click lambdas through. ActionCardWithImage wraps each card in a
 * clickable Card with a shadow. ActionCardContent draws the content inside it.
 */
package com.alberia.app.ui.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alberia.app.R

@Composable
fun TopActionCards(
    onJoinGroupClick: () -> Unit,
    onFollowClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and full width and 16dp side padding are added after it.
    // Both cards get weight(1f), so after the 12dp gap each takes half of the remaining width,
    // whatever the text lengths.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // 加入交流群卡片
        ActionCardWithImage(
            iconRes = R.mipmap.ic_launcher,
            title = "加入欢太交流群",
            subtitle = "遇到问题？这里秒获解答",
            onClick = onJoinGroupClick,
            modifier = Modifier.weight(1f),
            enabled = true
        )

        // 开发者关注卡片
        ActionCardWithImage(
            iconRes = R.drawable.avatar,
            title = "关注开发者抖音",
            subtitle = "获取使用指南和版本更新",
            onClick = onFollowClick,
            modifier = Modifier.weight(1f),
            enabled = false
        )
    }
}

/**
 * The modifier has no default, so the caller must supply the sizing; here that is the RowScope
 * weight. The clickable is applied before the shadow, so taps register over the whole card bounds.
 */
@Composable
fun ActionCardWithImage(
    iconRes: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean
) {
    val context: Context = LocalContext.current
    // This uses the same 12dp radius as the Card's shape below, so the drawn shadow follows the
    // card's rounded outline.
    val shadowShape = RoundedCornerShape(12.dp)
    // The Card's own elevation is zero, so the only shadow comes from the shadow modifier, with
    // both shadow colours at 10% black.
    Card(
        modifier = modifier
            .clickable(onClick = onClick)
            .shadow(
                elevation = 2.dp,
                shape = shadowShape,
                ambientColor = Color.Black.copy(alpha = 0.1f),
                spotColor = Color.Black.copy(alpha = 0.1f)
            ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        ActionCardContent(
            enabled = enabled,
            context = context,
            iconRes = iconRes,
            title = title,
            subtitle = subtitle,
        )
    }
}

/**
 * Icon, title and subtitle of one action card. A card that is not enabled is drawn faded; its
 * click still reaches the card's own handler.
 */
@Composable
fun ActionCardContent(
    enabled: Boolean,
    context: Context,
    iconRes: Int,
    title: String,
    subtitle: String,
) {
    // The alpha sits on the whole row, so the icon, title and subtitle fade together to 0.6 when
    // the card is not enabled, and stay at full opacity otherwise.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .alpha(if (enabled) 1f else 0.6f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title doubles as the accessibility description, and the icon is cropped to a 36dp
        // circle.
        Image(
            painter = painterResource(iconRes),
            contentDescription = title,
            modifier = Modifier.size(36.dp).clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            // The title is held to one line and ellipsized. The subtitle below may take two lines,
            // which can make the two cards differ in height, since the row aligns them at the top.
            Text(
                text = title,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
