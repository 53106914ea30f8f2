/*
 * Draws a vector drawable resource, tinted with the given colour, centred in a Box whose size
 * comes from the caller's modifier, a 24dp square by default. A private preview shows a red heart
 * under RTTheme.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTTheme

@Composable
private fun RTIconPreview() {
    RTTheme {
        // Passing a plain Modifier replaces the 24dp default, so the Box has no size of its own
        // here.
        RTIcon(
            modifier = Modifier,
            iconId = R.drawable.ic_heart,
            tint = Color.Red,
        )
    }
}

/**
 * Design-ready icon used in the project, centered inside its container.
 *
 * @param modifier The [Modifier] applied to the container. Defaults to a 24dp square.
 * @param iconId Resource id of the vector drawable to display.
 * @param tint Color applied to the icon.
 */
@Composable
fun RTIcon(
    modifier: Modifier = Modifier.size(24.dp),
    iconId: Int,
    tint: Color,
) {
    // Centring keeps the Icon in the middle when the modifier makes the container larger than the
    // icon.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            imageVector = ImageVector.vectorResource(id = iconId),
            contentDescription = null,
            tint = tint,
        )
    }
}
