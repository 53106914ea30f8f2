/*
 * A round check box: a filled circle with a tick when checked, an outlined circle when not.
 */
package github.mahdiasd.composefilepicker.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Stateless: the caller holds isChecked and flips it in onClick, so the box changes only when the
 * caller recomposes it with a new value.
 */
@Composable
internal fun CircleCheckbox(
    modifier: Modifier,
    isChecked: Boolean,
    checkedColor: Color,
    uncheckedColor: Color,
    size: Dp,
    onClick: () -> Unit,
) {
    // The clip comes before the background so the fill is round; when checked, the 2 dp border
    // takes the fill's colour so the two read as one disc, and when unchecked only the ring in
    // uncheckedColor shows over a transparent middle.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(if (isChecked) checkedColor else Color.Transparent)
            .border(2.dp, if (isChecked) checkedColor else uncheckedColor, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The tick is decorative, so it has no content description.
        if (isChecked) Icon(Icons.Default.Check, contentDescription = null, tint = Color.White)
    }
}
