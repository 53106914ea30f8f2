/*
 * Groups constant colors for an outlined text field in one singleton; all but background and value
 * reuse RTColors entries instead of literals.
 */
package com.melrazo.compose.design.view

import androidx.compose.ui.graphics.Color
import com.melrazo.compose.design.theme.RTColors

object OutlinedTextFieldColors {

    val background: Color = Color(0xFFF2F3F5)
    val border: Color = RTColors.black15
    val borderFocused: Color = RTColors.Accent.brand
    val borderError: Color = RTColors.error
    val value: Color = Color.Black
    val placeholder: Color = RTColors.black30
}
