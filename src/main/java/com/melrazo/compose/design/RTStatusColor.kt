/*
 * Pairs a background colour with a tint colour for each status, both taken from RTColors, so one
 * enum value styles a status element.
 */
package com.melrazo.compose.design

import androidx.compose.ui.graphics.Color
import com.melrazo.compose.design.theme.RTColors

enum class RTStatusColor(
    val bgs: Color,
    val tint: Color
) {
    Blue(RTColors.blueBgs, RTColors.Accent.brand),
    Orange(RTColors.yellowBgs, RTColors.Accent.warning),
    Green(RTColors.Accent.successBg, RTColors.Accent.success),
    Red(RTColors.statusRed, RTColors.Accent.danger),
    /**
     * Grey uses translucent blacks, so its colours darken whatever lies beneath.
     */
    Grey(RTColors.black5, RTColors.black30)
}
