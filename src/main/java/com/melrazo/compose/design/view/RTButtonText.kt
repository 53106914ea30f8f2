/*
 * Renders a tappable text label that defaults to 14sp medium-weight text in the brand accent
 * color, plus a themed preview. The click handler covers the whole Text area, and callers can pass
 * their own TextStyle to replace the default.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle14sp500w

/**
 * Built once at file level and shared by every call that does not pass a style.
 */
private val textStyle: TextStyle = textStyle14sp500w.copy(color = RTColors.Accent.brand)


@Composable
fun RTButtonText(modifier: Modifier, text: String, style: TextStyle = textStyle, onClick: () -> Unit) {
    Text(
        text = text,
        style = style,
        modifier = modifier
            .clickable(
                onClick = onClick
            )
    )
}

@Preview
@Composable
private fun RTButtonTextPreview() = RTTheme {
    RTButtonText(Modifier, text = "Add to this content") {

    }
}
