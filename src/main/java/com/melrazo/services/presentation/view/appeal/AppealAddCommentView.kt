/*
 * Renders a clickable row that holds a brand-tinted message icon and an accent-coloured caption
 * prompting the user to add a comment, and it reports taps through the supplied callback. The
 * click handler is attached to the caller's modifier, so the size and padding set by the caller
 * define the tap area. A preview shows the row at full width inside the theme.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp500w

/**
 * Built once at file level from the shared 14sp style, so every row reuses the same
 * accent-coloured copy instead of recreating it on each composition.
 */
private val textStyle = textStyle14sp500w
    .copy(color = RTColors.Text.accent)

/**
 * Кнопка добавления комментария к обращению
 */
@Composable
fun AppealAddCommentView(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(2.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_message_box),
            tint = RTColors.Accent.brand,
            contentDescription = null
        )
        // Weight 1 lets the caption take all the width left after the 24dp icon and the 12dp gap.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 10.dp),
            text = "Добавить комментарий",
            style = textStyle,
        )
    }
}

@Preview
@Composable
private fun AppealAddCommentViewPreview() {
    RTThemePreview(Modifier.fillMaxWidth()) {
        AppealAddCommentView(
            modifier = Modifier,
            onClick = {}
        )
    }
}
