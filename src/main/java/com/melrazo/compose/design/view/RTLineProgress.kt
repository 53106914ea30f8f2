/*
 * Draws a horizontal progress bar followed by a fixed-width trailing slot that shows either a
 * percentage label or a completion check icon. The raw progress is first clamped into the allowed
 * range, and that clamped value drives both the bar fill and the label text. Completion is decided
 * separately from the raw value, and it switches the bar colour and which overlay in the trailing
 * slot is visible. A preview stacks several sample values, including one above the maximum.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle12sp500w
import kotlin.math.max
import kotlin.math.min

/**
 * Shared by the visible label and the invisible placeholder, so both measure with the same font
 * and width.
 */
private val progressStyle = textStyle12sp500w.copy(color = RTColors.black60)

@Preview
@Composable
private fun RTLineProgressPreview() {
    RTThemePreview("IndividualPlanProgressView") {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(8.dp)
        ) {
            RTLineProgress(modifier = Modifier, progress = 30)
            RTLineProgress(modifier = Modifier, progress = 50)
            RTLineProgress(modifier = Modifier, progress = 70)
            RTLineProgress(modifier = Modifier, progress = 100)
            // A value above the maximum is clamped: the bar fills fully, and because it is not
            // below 100, the check icon shows.
            RTLineProgress(modifier = Modifier, progress = 120)
        }
    }
}

/**
 * Line progress with a percentage label; the label is replaced by a check icon
 * once [progress] reaches 100. The shown value is clamped to [minValue]..[maxValue].
 */
@Composable
fun RTLineProgress(
    modifier: Modifier,
    progress: Int,
    minValue: Int = 0,
    maxValue: Int = 100
) {
    // Clamps progress into minValue..maxValue. For example, 120 becomes 100 and -5 becomes 0 with
    // the defaults.
    val max = max(minValue, min(maxValue, progress))
    // Uses the raw progress against a literal 100, not the clamped value or maxValue.
    val isIncomplete = progress < 100

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With the defaults, a clamped value of 30 gives a fill of 30 / 100 = 0.3.
        LinearProgressIndicator(
            progress = { (max - minValue).toFloat() / (maxValue - minValue) },
            modifier = Modifier
                .weight(1f),
            color = if (isIncomplete) RTColors.Accent.brand else RTColors.Accent.success,
            trackColor = RTColors.black15,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
        // All three children overlap at the top start, so the box takes the size of the largest
        // one.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The icon is hidden with alpha rather than left out, so the layout stays the same
            // whether progress is complete or not.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_progress_complete),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .alpha(if (isIncomplete) 0f else 1f),
                tint = RTColors.Accent.success
            )
            Text(
                text = "$max%",
                modifier = Modifier
                    .alpha(if (isIncomplete) 1f else 0f),
                style = progressStyle
            )
            // Invisible placeholder that reserves the width of the widest label
            Text(
                text = "100%",
                modifier = Modifier
                    .alpha(0f),
                style = progressStyle
            )
        }
    }
}
