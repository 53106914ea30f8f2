/*
 * Renders a list of strings as numbered text rows in a LazyColumn, with a leading spacer item. It
 * keeps no state and only displays the list it is given, in order. The default empty list yields
 * just the spacer.
 */
package com.melrazo.misc.presentation.information_pages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w

/**
 * Uses the default empty list, so the preview shows only the spacer.
 */
@Preview(showBackground = true)
@Composable
fun MobilityProgramProfessionsScreenPreview() {
    RTThemePreview(
        modifier = Modifier.fillMaxSize()
    ) {
        MobilityProgramProfessionsScreen()
    }
}

@Composable
internal fun MobilityProgramProfessionsScreen(
    modifier: Modifier = Modifier,
    professions: List<String> = emptyList()
) {
    LazyColumn(
        modifier = modifier
    ) {
        item {
            VerticalSpacer(height = 15)
        }
        // Each string becomes its own lazy item numbered from one. For example, ["Welder",
        // "Driver"] shows "1. Welder" and "2. Driver". Duplicate strings are listed again, each
        // with its own number.
        professions.forEachIndexed { index, profession ->
            item {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 10.dp),
                    text = "${index + 1}. $profession",
                    color = RTColors.Text.main,
                    style = textStyle14sp400w,
                )
            }
        }
    }
}
