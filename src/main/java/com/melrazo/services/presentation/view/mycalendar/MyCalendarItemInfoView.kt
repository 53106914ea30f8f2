/*
 * Renders the text block of a calendar item: a bold title and, below it, an optional lighter
 * description, spaced 8dp apart in a column. The title uses the service name or falls back to a
 * default string resource. The description appears only when an arrangement name has visible text,
 * and is then prefixed by a localized label. The previews cover the three cases: no arrangement,
 * both values present, and no service name.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.services.R

@Composable
fun MyCalendarItemInfoView(
    modifier: Modifier,
    serviceName: String?,
    arrangementName: String?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null or empty serviceName falls back to the default title. A whitespace-only name such
        // as " " is not empty, so it is displayed as is.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = if (serviceName.isNullOrEmpty())
                stringResource(R.string.my_calendar_default_task_title) else serviceName,
            style = titleStyle
        )

        // Unlike the title, this check is blank-based: null, "" or "   " all drop the line. The
        // column then has a single child, so no 8dp gap is added.
        if (!arrangementName.isNullOrBlank()) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.services_calendar_measure_title) + arrangementName,
                style = descriptionStyle
            )
        }
    }
}

/**
 * Both styles are built once at file level rather than on every recomposition, and both copy the
 * theme text styles with only the color overridden.
 */
private val titleStyle = textStyle14sp600w.copy(color = RTColors.black)
private val descriptionStyle = textStyle14sp400w.copy(color = RTColors.black)

@Preview
@Composable
private fun NoArrangementNamePreview() = RTTheme {
    MyCalendarItemInfoView(
        modifier = Modifier
            .padding(8.dp)
            .height(50.dp),
        serviceName = "Servicio blablablabla",
        arrangementName = null
    )
}

@Preview
@Composable
private fun ItemInfoViewPreview() = RTTheme {
    MyCalendarItemInfoView(
        modifier = Modifier
            .padding(8.dp)
            .height(50.dp),
        serviceName = "Servicio blablablabla",
        arrangementName = "Espejo 1"
    )
}

/**
 * This preview exercises the fallback title from the string resource together with a description
 * line.
 */
@Preview
@Composable
private fun WithoutTitlePreview() = RTTheme {
    MyCalendarItemInfoView(
        modifier = Modifier
            .padding(8.dp)
            .height(80.dp),
        serviceName = null,
        arrangementName = "Espejo 1"
    )
}
