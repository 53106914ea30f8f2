/*
 * An empty vertical gap of the given height in dp, used between blocks of the information pages'
 * Compose screens.
 */
package com.melrazo.misc.presentation.information_pages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun VerticalSpacer(height: Int) {
    Spacer(modifier = Modifier.height(height.dp))
}
