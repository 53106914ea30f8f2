/*
 * Draws one benefit row: a 72dp vector icon beside a bold 16sp label. The row has 16dp horizontal
 * padding and 12dp between icon and label. The preview renders it inside the preview theme with a
 * sample drawable and label.
 */
package com.melrazo.misc.presentation.information_pages.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle16sp600w

@Preview
@Composable
fun MobilityProgramBenefitViewPreview() {
    RTThemePreview {
        MobilityProgramBenefitView(
            iconResId = com.melrazo.misc.R.drawable.ic_service,
            text = "서비스",
        )
    }
}

/**
 * The caller's modifier comes first and the padding is appended after it, so any size or
 * background the caller sets lies outside the 16dp padding. iconResId must point to a vector
 * drawable because it is loaded with ImageVector.vectorResource.
 */
@Composable
fun MobilityProgramBenefitView(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    text: String,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tint is Color.Unspecified so the drawable keeps its own colors instead of taking the
        // content color. The null contentDescription makes the icon decorative, and the label
        // carries the meaning.
        Icon(
            imageVector = ImageVector.vectorResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = Color.Unspecified
        )
        Text(
            text = text,
            style = textStyle16sp600w,
        )
    }
}
