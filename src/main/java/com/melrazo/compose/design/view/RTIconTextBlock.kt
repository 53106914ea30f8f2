/*
 * Two overloads of RTIconTextBlock build the same row: a 24 dp brand-tinted leading icon, a text
 * area that fills the remaining width, and a grey trailing arrow. The arrow appears only when a
 * click handler is passed, and that handler also makes the whole row clickable. One overload shows
 * a title and description through RTTitleDescription. The other shows a single text in the
 * brand-colored textStyle. Both use the same padding, 12 dp gaps and top alignment, so stacked
 * rows of either kind line up. Two previews render them in a Column and in a LazyColumn.
 */
package com.melrazo.compose.design.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.R
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle14sp500w

/**
 * Row with a brand-tinted icon, a title and a description.
 * A trailing arrow is shown and the row is clickable when [onClick] is set.
 */
@Composable
fun RTIconTextBlock(
    modifier: Modifier,
    @DrawableRes iconResId: Int,
    title: String,
    description: String,
    onClick: (() -> Unit)?
) {
    // clickable comes before padding, so taps land anywhere inside the 16 dp by 8 dp padding as
    // well. With a null onClick the caller's modifier is used unchanged and the row takes no
    // clicks.
    Row(
        modifier = (onClick?.let { modifier.clickable(onClick = it) } ?: modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The 4 dp vertical padding makes the icon slot 32 dp tall while the drawn icon stays 24
        // dp, so under the row's Top alignment the icon sits 4 dp below the row's top edge.
        RTIcon(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(24.dp),
            iconId = iconResId,
            tint = RTColors.Accent.brand
        )
        // weight(1f) gives this slot all width left after the icons and the 12 dp gaps, so long
        // text wraps instead of pushing the arrow off the row. Its own align overrides the row's
        // Top alignment and centers it vertically.
        RTTitleDescription(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            title = title,
            description = description
        )
        // This is the same null check that chose the clickable modifier, so the arrow shows
        // exactly when the row reacts to taps.
        if (onClick != null) {
            RTIcon(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .size(24.dp),
                iconId = R.drawable.ic_arrow_right,
                tint = RTColors.black30
            )
        }
    }
}

// region Preview

private val textStyle = textStyle14sp500w.copy(color = RTColors.Accent.brand)

/**
 * Every call here passes an onClick, three of them as an empty trailing lambda, so every row in
 * this preview shows the arrow and is clickable.
 */
@Preview(showBackground = true)
@Composable
private fun RTIconTextBlockPreview() {
    RTTheme {
        val modifier = Modifier.fillMaxWidth()
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            RTIconTextBlock(
                modifier = modifier,
                iconResId = R.drawable.ic_tag,
                title = "通知タイトルが入ります。1行のここに収まる長さ。",
                description = "通知の詳細テキストが入ります。通知の詳細テキストが入ります。NG通知の理由が入ります。通知の詳細テキストが入ります。"
            ) {}
            // An empty description is still passed to RTTitleDescription, which decides how it is
            // laid out.
            RTIconTextBlock(
                modifier = modifier,
                iconResId = R.drawable.ic_reference_number,
                title = "7ab9005",
                description = ""
            ) {}
            RTIconTextBlock(
                modifier = modifier,
                iconResId = R.drawable.ic_sport,
                title = "進める卵",
                description = ""
            ) {}
            // Naming the text argument selects the single-text overload. The long repeated string
            // shows wrapping inside the weighted Text.
            RTIconTextBlock(
                modifier = modifier,
                iconResId = R.drawable.ic_sport,
                text = "進める卵進める卵進める卵進める卵進める卵進める卵進める卵進める卵進める卵進める卵",
                onClick  = {}
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RTIconTextBlockLazyPreview() {
    RTTheme {
        // The list state is remembered, so the scroll position is kept across recompositions of
        // the preview.
        val lazyListState: LazyListState = rememberLazyListState()
        val modifier = Modifier.fillMaxWidth()
        LazyColumn(
            state = lazyListState,
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                RTIconTextBlock(
                    modifier = modifier,
                    iconResId = R.drawable.ic_tag,
                    title = "通知タイトルが入ります。1行のここに収まる長さ。",
                    description = "通知の詳細テキストが入ります。通知の詳細テキストが入ります。NG通知の理由が入ります。通知の詳細テキストが入ります。"
                ) {}
            }
            item {
                RTIconTextBlock(
                    modifier = modifier,
                    iconResId = R.drawable.ic_reference_number,
                    title = "7ab9005",
                    description = ""
                ) {}
            }
        }
    }
}

// endregion

/**
 * Row with a brand-tinted icon and a single brand-colored text.
 * A trailing arrow is shown and the row is clickable when [onClick] is set.
 */
@Composable
fun RTIconTextBlock(
    modifier: Modifier,
    @DrawableRes iconResId: Int,
    text: String,
    onClick: (() -> Unit)?
) {
    // This uses the same clickable-then-padding order as the title and description overload, so
    // both variants get identical touch areas and spacing.
    Row(
        modifier = (onClick?.let { modifier.clickable(onClick = it) } ?: modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        RTIcon(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(24.dp),
            iconId = iconResId,
            tint = RTColors.Accent.brand
        )
        // The file-level textStyle is 14 sp at weight 500, recolored to the brand accent so the
        // text matches the icon tint.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = text,
            style = textStyle
        )
        if (onClick != null) {
            RTIcon(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .size(24.dp),
                iconId = R.drawable.ic_arrow_right,
                tint = RTColors.black30
            )
        }
    }
}
