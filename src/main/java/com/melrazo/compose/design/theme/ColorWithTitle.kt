/*
 * Bundles a colour, a text label and a drawWithWhite flag, for the theme previews.
 */
package com.melrazo.compose.design.theme

import androidx.compose.ui.graphics.Color

internal data class ColorWithTitle(
    val color: Color,
    val text: String,
    val drawWithWhite: Boolean
)
