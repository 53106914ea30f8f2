/*
 * Draws a filled circle of the given size and colour with a string centred inside it in white 14sp
 * semibold text, and previews two such badges side by side.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp600w

@Preview
@Composable
fun RTNumberCircleBadgePreview() {
    RTThemePreview {
        Row {
            RTNumberCircleBadge(number = "2")
            // The second badge overrides the colour while the first keeps the brand default, so
            // the preview shows both looks.
            RTNumberCircleBadge(color = RTColors.Status.orange, number = "1")
        }
    }
}

@Composable
fun RTNumberCircleBadge(
    modifier: Modifier = Modifier,
    size: Dp = 32f.dp,
    color: Color = RTColors.Accent.brand,
    number: String = "0"
) {
    // The caller's modifier comes before size and background, so any padding passed in sits
    // outside the coloured circle.
    Box(
        modifier = modifier
            .size(size)
            .background(color = color, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The text is always white, whatever circle colour is chosen.
        Text(
            text = number,
            color = RTColors.white,
            style = textStyle14sp600w
        )
    }
}
