/*
 * Shared shapes rounding all four corners by 16 dp and 8 dp, created once.
 */
package com.melrazo.compose.design.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val roundedCornerShape16dp = RoundedCornerShape(16.dp)
val roundedCornerShape8dp = RoundedCornerShape(8.dp)
