/*
 * Shows a label stacked above its value in a top-arranged, start-aligned column, with black 14sp
 * text at weight 500 for the label and 400 for the value. A preview renders it with sample
 * strings.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp500w

/**
 * Both styles are file-level values, computed once and shared by every call.
 */
private val labelStyle = textStyle14sp500w.copy(color = RTColors.black)

private val valueStyle = textStyle14sp400w.copy(color = RTColors.black)

/**
 * @param label 値のラベルテキスト。例: "連絡先固定電話"
 * @param value 値のテキスト。
 */
@Composable
fun RTLabelValueItem(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both texts are always composed, even when empty or blank, so only the gap depends on
        // their content.
        Text(text = label, style = labelStyle)
        // Spacing only when both texts are visible
        if (label.isNotBlank() && value.isNotBlank()) {
            // A value of " " with any label counts as blank and skips this 4dp gap.
            Spacer(Modifier.size(4.dp))
        }
        Text(text = value, style = valueStyle)
    }
}

@Preview
@Composable
private fun RTLabelValueItemPreview() = RTThemePreview("RTLabelValueItem") {
    // Padding keeps the texts off the preview edges.
    RTLabelValueItem(
        modifier = Modifier.padding(8.dp),
        label = "連絡先固定電話",
        value = "000-000-0000"
    )
}
