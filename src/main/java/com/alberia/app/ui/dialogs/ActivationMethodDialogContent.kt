/*
 * Shows the body of the activation dialog: two equal-width cards, one per activation method, and a
 * cancel button. Tapping a card stores that method through ActivationPreference and then tells the
 * caller whether Shizuku was picked. Cancel only calls onDismissRequest and stores nothing.
 */
package com.alberia.app.ui.dialogs

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alberia.app.ActivationPreference

/**
 * 激活方式：独立激活（无线调试）或 Shizuku。
 */
enum class ActivationMethod {
    /**
     * Only SHIZUKU makes onConfirm receive true. Every other entry, today only INDEPENDENT,
     * reports false.
     */
    SHIZUKU,
    INDEPENDENT
}

/**
 * 激活方式选择对话框内容：两张方式卡片与取消按钮。
 * 选中一种方式后保存为 [ActivationPreference]，再以 onConfirm(是否选择 Shizuku) 回调。
 */
@Composable
fun ActivationMethodDialogContent(
    context: Context,
    onDismissRequest: () -> Unit,
    onConfirm: (Boolean) -> Unit
) {
    // Saving first means the command router already follows the new method when onConfirm runs.
    fun choose(method: ActivationMethod) {
        ActivationPreference.setPreferredMethod(context, method.toPreferenceMethod())
        // Passes true for SHIZUKU and false for INDEPENDENT, so the caller sees which method was
        // chosen without reading the preference back.
        onConfirm(method == ActivationMethod.SHIZUKU)
    }

    Surface(
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both cards take weight 1f, so they split the row width equally after the 12dp
                // gap between them.
                ActivationMethodCard("独立激活", Modifier.weight(1f)) { choose(ActivationMethod.INDEPENDENT) }
                ActivationMethodCard("Shizuku激活", Modifier.weight(1f)) { choose(ActivationMethod.SHIZUKU) }
            }
            // Dismissing never touches ActivationPreference, so the earlier stored method stays in
            // force.
            TextButton(
                onClick = onDismissRequest,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 12.dp, bottom = 8.dp)
            ) {
                Text("取消")
            }
        }
    }
}

/**
 * The whole card is the click target through Card(onClick), not just the title text.
 */
@Composable
private fun ActivationMethodCard(title: String, modifier: Modifier, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 24.dp, horizontal = 12.dp).fillMaxWidth(),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
