/*
 * The design system's text styles: Montserrat at the sizes and weights that the screens name
 * (textStyle<size>sp<weight>w), the button slots read from MaterialTheme.typography, and
 * RTTypography, which groups named styles for RTText.
 */
package com.melrazo.compose.design.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melrazo.compose.design.R

/**
 * Defines the Montserrat text styles shared by the design system. The font family ties each font
 * file to a weight, with the italic face at normal weight. montserrat builds a style from a size
 * in sp and a numeric weight, and each textStyle value is one fixed instance of it. The button
 * slots, RTTypography and the Material slots reuse those same instances, so changing one value
 * changes every place that reads it.
 */
val montserratFontFamily = FontFamily(
    Font(R.font.montserrat_light, FontWeight.Light),
    Font(R.font.montserrat_regular, FontWeight.Normal),
    Font(R.font.montserrat_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.montserrat_medium, FontWeight.Medium),
    Font(R.font.montserrat_semi_bold, FontWeight.SemiBold),
    Font(R.font.montserrat_bold, FontWeight.Bold),
)

/**
 * Weight 600 resolves to the SemiBold face declared above and 400 to Normal. FontWeight rejects
 * values outside 1 to 1000.
 */
private fun montserrat(size: Int, weight: Int) = TextStyle(
    fontFamily = montserratFontFamily,
    fontWeight = FontWeight(weight),
    fontSize = size.sp,
)

/**
 * Each name gives the size, then the weight. For example, textStyle14sp500w is 14 sp at weight
 * 500, the Medium face.
 */
val textStyle12sp400w = montserrat(12, 400)
val textStyle12sp500w = montserrat(12, 500)
val textStyle14sp400w = montserrat(14, 400)
val textStyle14sp500w = montserrat(14, 500)
val textStyle14sp600w = montserrat(14, 600)
val textStyle15sp400w = montserrat(15, 400)
val textStyle16sp400w = montserrat(16, 400)
val textStyle16sp600w = montserrat(16, 600)
val textStyle20sp600w = montserrat(20, 600)
val textStyle22sp600w = montserrat(22, 600)
val textStyle24sp600w = montserrat(24, 600)

/**
 * These getters ignore their receiver, so they give the same style whatever Typography they are
 * read from.
 */
val Typography.buttonLarge: TextStyle get() = textStyle16sp600w
val Typography.buttonMedium: TextStyle get() = textStyle14sp600w
val Typography.buttonSmall: TextStyle get() = textStyle12sp500w

object RTTypography {
    object Lead {
        val number1: TextStyle = textStyle24sp600w
    }
}

/** The Material slots of RTTheme set in Montserrat. */
internal val rtMaterialTypography = Typography(
    titleLarge = textStyle22sp600w,
    titleMedium = textStyle16sp600w,
    titleSmall = textStyle14sp600w,
    bodyLarge = textStyle16sp400w,
    bodyMedium = textStyle14sp400w,
    bodySmall = textStyle12sp400w,
    labelLarge = textStyle14sp500w,
    labelMedium = textStyle12sp500w,
    labelSmall = montserrat(11, 500),
)
