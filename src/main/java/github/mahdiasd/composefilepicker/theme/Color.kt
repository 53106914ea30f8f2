/*
 * Color constants for the picker theme: a neutral gray plus dialog, icon and text colors.
 */
package github.mahdiasd.composefilepicker.theme

import androidx.compose.ui.graphics.Color

val Gray = Color(0xFF9E9E9E)

val DialogContainerColor = Color.White
val IconContainerColor = Color(0xFF2196F3)
val IconColor = Color.White
val TextColor = Color(0xFF2196F3)
