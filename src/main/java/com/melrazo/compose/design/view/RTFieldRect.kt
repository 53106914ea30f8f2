/*
 * Builds a reusable field-style modifier chain and previews it on a clickable Text.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.roundedCornerShape8dp

/**
 * One shared rounded shape keeps the background, the border and the click clip on identical
 * outlines.
 */
private val fieldBgsShape = roundedCornerShape8dp

/**
 * 背景・枠線・角丸・余白を付ける修飾。onClick があれば角丸でクリップしてクリック可能にする。
 */
@Composable
fun Modifier.rtFieldRect(
    borderColor: Color = OutlinedTextFieldColors.border,
    onClick: (() -> Unit)? = null,
): Modifier {
    // Modifiers apply outside-in, so the background is painted first and the half-dp border is
    // drawn over its edge; padding comes last, so the content is inset while the background and
    // the click area span the full rect.
    return this
        .background(OutlinedTextFieldColors.background, fieldBgsShape)
        .border(0.5.dp, borderColor, fieldBgsShape)
        .then(
            if (onClick != null) {
                // Clipping before clickable confines the ripple to the rounded corners.
                Modifier
                    .clip(fieldBgsShape)
                    .clickable(onClick = onClick)
            } else {
                // The empty Modifier leaves the chain unchanged, so no clip or click handling is
                // added.
                Modifier
            },
        )
        .padding(horizontal = 12.dp, vertical = 10.dp)
}

@Preview
@Composable
private fun RTFieldRectPreview() {
    RTThemePreview(title = "rtFieldRect") {
        Text(
            text = "rtFieldRect preview",
            modifier = Modifier
                .padding(16.dp)
                .width(300.dp)
                .rtFieldRect(onClick = {}),
        )
    }
}
