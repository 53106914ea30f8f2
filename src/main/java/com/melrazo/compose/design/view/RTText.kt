/*
 * A line of text in one of the design system's styles (RTTypography), taking its colour from the
 * style.
 */
package com.melrazo.compose.design.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun RTText(
    text: String,
    type: TextStyle,
    modifier: Modifier = Modifier,
) {
    Text(text = text, modifier = modifier, style = type)
}
