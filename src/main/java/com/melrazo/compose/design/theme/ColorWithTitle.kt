/*
 * Bundles a colour, a text label and a drawWithWhite flag, visible only here.
 */
package com.melrazo.compose.design.theme

import androidx.compose.ui.graphics.Color

private data class ColorWithTitle(
    val color: Color,
    val text: String,
    val drawWithWhite: Boolean
)
