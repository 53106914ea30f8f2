/*
 * Draws a row of icon buttons for a rating, filling every icon up to the current value, and
 * reports taps through an optional callback. The bar keeps no state of its own, so the caller must
 * store the reported value and pass it back as the rating. A preview keeps one shared rating that
 * two bars of different lengths both read and write.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview

@Composable
fun RTRatingBar(
    modifier: Modifier,
    rating: Int,
    maxRating: Int,
    onRatingChanged: ((Int) -> Unit)?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One icon is drawn per value from 1 to maxRating. An icon is full when its value is at
        // most the rating, so a rating of 3 out of 5 fills icons 1 to 3 and leaves 4 and 5 empty.
        // A rating of 0 or below leaves every icon empty, and a maxRating below 1 draws no icons.
        for (i: Int in 1..maxRating) {
            // Keying remember on the callback and the index reuses the click lambda across
            // recompositions until either one changes. Tapping icon i always reports i, so tapping
            // the filled last icon reports the same rating again rather than clearing it.
            val changeRating: () -> Unit = remember(onRatingChanged, i) {
                { onRatingChanged?.invoke(i) }
            }

            // Without a callback the bar is shown read-only.
            IconButton(
                onClick = changeRating,
                modifier = Modifier.size(32.dp),
                enabled = onRatingChanged != null,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = if (i <= rating) R.drawable.ic_rating_full else R.drawable.ic_rating_empty
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = RTColors.Accent.brand,
                )
            }
        }
    }
}

@RTDynamicPreviews
@Composable
private fun RTRatingBarPreview() {
    // Both bars share this state, so a tap in either bar redraws both. Tapping the eighth icon of
    // the ten-icon bar stores 8, and the five-icon bar then shows all five icons full.
    val ratingState: MutableIntState = remember { mutableIntStateOf(3) }

    RTThemePreview(modifier = Modifier.fillMaxWidth()) { previewModifier ->
        Column(
            modifier = previewModifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            RTRatingBar(
                modifier = Modifier,
                rating = ratingState.intValue,
                maxRating = 5,
                onRatingChanged = remember {
                    { index: Int ->
                        ratingState.intValue = index
                    }
                },
            )

            RTRatingBar(
                modifier = Modifier.fillMaxWidth(),
                rating = ratingState.intValue,
                maxRating = 10,
                onRatingChanged = remember {
                    { index: Int ->
                        ratingState.intValue = index
                    }
                },
            )
        }
    }
}
