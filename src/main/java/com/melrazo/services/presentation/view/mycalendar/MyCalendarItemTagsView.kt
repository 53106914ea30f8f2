/*
 * Shows a service's tags as colored badges in a row that wraps onto new lines when the available
 * width runs out. Badges are spaced 4dp apart horizontally and between wrapped lines. Each badge
 * takes its color from the tag's color string through getColor, which falls back to a theme color
 * when that string cannot be parsed. The previews pass seven tags within a 350–500dp width bound
 * to show how short and longer names wrap.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTBadgeText
import com.melrazo.core.domain.models.services.ServiceTagTDO

@Composable
fun MyCalendarItemTagsView(
    modifier: Modifier,
    tags: List<ServiceTagTDO>
) {
    // The verticalArrangement spacing applies between wrapped lines, so badges keep the same 4dp
    // gap in both directions.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Badges follow the list order. An empty list produces an empty FlowRow with no badges.
        tags.forEach { tag ->
            RTBadgeText(
                text = tag.name,
                color = getColor(tag)
            )
        }
    }
}

@Preview
@Composable
private fun MyCalendarItemTagsViewPreview() = RTTheme {
    MyCalendarItemTagsView(
        modifier = Modifier.padding(8.dp).widthIn(350.dp, 500.dp),
        tags = listOf(
            ServiceTagTDO(code = "1", colorStr = "#21D4FD", name = "Español"),
            ServiceTagTDO(code = "2", colorStr = "#21D4FD", name = "Fácil"),
            ServiceTagTDO(code = "3", colorStr = "#21D4FD", name = "Ingles"),
            ServiceTagTDO(code = "4", colorStr = "#21D4FD", name = "Frances"),
            ServiceTagTDO(code = "5", colorStr = "#21D4FD", name = "Puertas"),
            ServiceTagTDO(code = "6", colorStr = "#21D4FD", name = "Ventanas"),
            ServiceTagTDO(code = "7", colorStr = "#21D4FD", name = "Pintura"),
        )
    )
}

/**
 * This preview uses the same seven-tag layout with longer names such as "Tiene vecino", which fill
 * a line sooner and force earlier wrapping.
 */
@Preview
@Composable
private fun MyCalendarItemTagsViewLongPreview() = RTTheme {
    MyCalendarItemTagsView(
        modifier = Modifier.padding(8.dp).widthIn(350.dp, 500.dp),
        tags = listOf(
            ServiceTagTDO(code = "1", colorStr = "#21D4FD", name = "Español"),
            ServiceTagTDO(code = "2", colorStr = "#21D4FD", name = "Fácil"),
            ServiceTagTDO(code = "3", colorStr = "#21D4FD", name = "Difícil"),
            ServiceTagTDO(code = "4", colorStr = "#21D4FD", name = "Tiene vecino"),
            ServiceTagTDO(code = "5", colorStr = "#21D4FD", name = "Puertas"),
            ServiceTagTDO(code = "6", colorStr = "#21D4FD", name = "Ventanas"),
            ServiceTagTDO(code = "7", colorStr = "#21D4FD", name = "Pintura"),
        )
    )
}

// Falls back to the default badge color when the tag color can't be parsed.
private fun getColor(serviceTag: ServiceTagTDO): Color {
    return try {
        // parseColor returns an ARGB int, and Color(Int) wraps it. For example, "#21D4FD" has no
        // alpha component, so it parses to the opaque value 0xFF21D4FD.
        Color(android.graphics.Color.parseColor(serviceTag.colorStr))
    } catch (e: Throwable) {
        // Any failure from parsing, such as a malformed or unknown color string, lands here and
        // gives this fixed theme color instead.
        RTColors.blueBgs
    }
}
