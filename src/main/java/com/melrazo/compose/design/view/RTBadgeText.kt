/*
 * Draws a short text label on a rounded, colored background. The status overload only takes the
 * background color from an RTStatusColor and passes it on to the color overload, which does all
 * the drawing.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle12sp400w

/**
 * Built once and shared by every badge; copy's first argument is the text color, so the text is
 * always black on any background.
 */
private val statusStyle: TextStyle = textStyle12sp400w.copy(RTColors.black)

private val statusBgsShape = RoundedCornerShape(4.dp)

@Composable
fun RTBadgeText(
    modifier: Modifier = Modifier,
    text: String,
    color: RTStatusColor
) {
    RTBadgeText(modifier, text, color.bgs)
}

@Composable
fun RTBadgeText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color
) {
    // Background comes before padding, so the rounded fill also covers the 8dp by 4dp padding;
    // swapping them would shrink the fill to the bare text.
    Text(
        modifier = modifier
            .background(color, statusBgsShape)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        text = text,
        style = statusStyle
    )
}

@Preview
@Composable
private fun RTBadgeTextPreview() {
    RTTheme {
        Column {
            RTBadgeText(text = "Header", color = RTStatusColor.Blue)
            RTBadgeText(text = "Filed", color = RTStatusColor.Green)
        }
    }
}
