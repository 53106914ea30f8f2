/*
 * Draws one row with a title on the left and a rating summary on the right: a brand-tinted star
 * icon, the current rating, and " / max" in a muted colour. The title's weight gives it all
 * leftover width, so the icon and numbers keep their natural size at the row's end.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.theme.textStyle16sp600w

private val titleStyle = textStyle16sp600w.copy(color = RTColors.black)
private val ratingFactStyle = textStyle14sp600w.copy(color = RTColors.Accent.brand)
private val ratingMaxStyle = textStyle14sp600w.copy(color = RTColors.Text.addition)

@Composable
fun RatingTitleView(
    modifier: Modifier,
    title: String,
    rating: Double,
    maxRating: Double,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // alignByBaseline lines the 16sp title up with the 14sp numbers. The icon has no baseline
        // and is centred by the row instead.
        Text(
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            text = title,
            style = titleStyle,
        )
        Icon(
            modifier = Modifier
                .size(14.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_rating_full),
            contentDescription = null,
            tint = RTColors.Accent.brand
        )
        // "%.1f" keeps one decimal using the default locale, so 8.0 shows as "8.0" and 7.25 as
        // "7.3". Some locales use a comma separator.
        Text(
            modifier = Modifier
                .alignByBaseline(),
            text = "%.1f".format(rating),
            style = ratingFactStyle,
        )
        // The leading space separates the maximum from the rating, so 10.0 becomes " / 10.0".
        Text(
            modifier = Modifier
                .alignByBaseline(),
            text = " / %.1f".format(maxRating),
            style = ratingMaxStyle,
        )
    }
}

@Composable
@Preview
private fun RatingTitleViewPreview() {
    RTThemePreview(
        modifier = Modifier.fillMaxWidth()
    ) { preview ->
        RatingTitleView(
            modifier = preview,
            title = "Контент",
            rating = 8.0,
            maxRating = 10.0,
        )
    }
}
