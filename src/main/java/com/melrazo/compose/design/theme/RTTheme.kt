/*
 * The app's Compose theme: MaterialTheme with the RTColors palette and the Montserrat typography,
 * plus RTColor (extra named greys) and RTSpacing (the spacing steps). Fragments and previews wrap
 * their content in RTTheme.
 */
package com.melrazo.compose.design.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val rtColorScheme = lightColorScheme(
    primary = RTColors.Accent.brand,
    onPrimary = RTColors.white,
    secondary = RTColors.Accent.brandSecondary,
    onSecondary = RTColors.white,
    background = RTColors.BG.main,
    onBackground = RTColors.Text.main,
    surface = RTColors.BG.main,
    onSurface = RTColors.Text.main,
    surfaceVariant = RTColors.BG.secondary,
    onSurfaceVariant = RTColors.Text.secondary,
    error = RTColors.Accent.danger,
    onError = RTColors.white,
    errorContainer = RTColors.Accent.dangerBg,
    outline = RTColors.Strokes.main,
)

@Composable
fun RTTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = rtColorScheme,
        typography = rtMaterialTypography,
        content = content,
    )
}

object RTColor {
    val gray200: Color = Color(0xffe8e8e8)
}

object RTSpacing {
    val S8 = 8.dp
}
