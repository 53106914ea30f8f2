/*
 * Draws one numbered rule: a circle badge with the number on the left and, to its right, a column
 * with a bold title and an optional regular-weight description. The preview uses only defaults, so
 * it shows badge "0", the title "Title" and no description.
 */
package com.melrazo.misc.presentation.information_pages.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTNumberCircleBadge

@Preview
@Composable
fun MobilityProgramRuleViewPreview() {
    RTThemePreview {
        MobilityProgramRuleView()
    }
}

/**
 * number is turned into text with toString, so the default 0 shows as "0" and a negative value
 * keeps its minus sign.
 */
@Composable
fun MobilityProgramRuleView(
    modifier: Modifier = Modifier,
    number: Int = 0,
    title: String = "Title",
    description: String? = null
) {
    // Top alignment keeps the badge level with the title. Without it, a long, wrapping description
    // would pull the badge down toward the row's vertical center.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RTNumberCircleBadge(
            number = number.toString(),
        )
        // The 8dp start padding is the only gap between the badge and the text column.
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 4.dp),
                color = RTColors.Text.main,
                style = textStyle14sp600w
            )
            // When description is null, the second Text is left out entirely, including its
            // spacing. When it is shown, its 4dp top padding adds to the title's 4dp bottom
            // padding, giving 8dp between the title and the description.
            description?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    color = RTColors.Text.main,
                    style = textStyle14sp400w
                )
            }
        }
    }
}
