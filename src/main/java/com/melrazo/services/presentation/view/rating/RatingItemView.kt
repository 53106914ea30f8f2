/*
 * Renders one labelled rating entry: a title with the current value beside it, above a rating bar.
 * The Double rating and maximum are turned into Ints for the bar, and values coming back from the
 * bar are turned back into Doubles before they reach the caller's callback, which stays null when
 * none is given. Two previews show an editable instance and a read-only instance.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp500w
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTRatingBar

private val titleStyle = textStyle14sp500w.copy(color = RTColors.black)
private val rateStyle = textStyle14sp600w.copy(color = RTColors.Accent.brand)

@Composable
fun RatingItemView(
    modifier: Modifier,
    title: String,
    rating: Double,
    maxRating: Double,
    onChangeRating: ((rating: Double) -> Unit)?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f).alignByBaseline(),
                style = titleStyle
            )
            Text(
                text = String.format("%.0f", rating),
                modifier = Modifier.alignByBaseline(),
                style = rateStyle
            )
        }
        RTRatingBar(
            Modifier.fillMaxWidth(),
            rating.toInt(),
            maxRating.toInt(),
            onChangeRating?.let { callback -> { value: Int -> callback(value.toDouble()) } }
        )
    }
}

//region Preview
@Preview
@Composable
private fun RatingItemViewPreview() {
    // Remembered state lets the preview recompose with each value picked on the bar.
    val state = remember { mutableDoubleStateOf(3.0) }
    RTThemePreview(Modifier.fillMaxWidth()) { modifier ->
        RatingItemView(
            modifier = modifier,
            title = "Материально-техническое обеспечение",
            rating = state.doubleValue,
            maxRating = 10.0,
            onChangeRating = { state.doubleValue = it }
        )
    }
}

@Preview
@Composable
private fun RatingItemViewReadonlyPreview() {
    // With a null callback nothing writes to this state, so the value stays at 3.
    val state = remember { mutableDoubleStateOf(3.0) }
    RTThemePreview(Modifier.fillMaxWidth()) { modifier ->
        RatingItemView(
            modifier = modifier,
            title = "Материально-техническое обеспечение",
            rating = state.doubleValue,
            maxRating = 10.0,
            onChangeRating = null
        )
    }
}
//endregion
