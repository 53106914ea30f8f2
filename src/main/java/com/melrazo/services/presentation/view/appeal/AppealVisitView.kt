/*
 * Renders one personal-visit entry of an appeal as a column: a heading with the visit date,
 * optional labelled rows for date, time, address and event, then either an add-comment control or
 * an editable comment field. The public overload takes the visit DTO and unpacks it into the
 * private overload, which does the layout. The comment state is owned by the caller. A null
 * comment means no comment has been started, and the first click turns it into an empty string
 * through onCommentChanged.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTOutlinedTextField
import com.melrazo.core.domain.models.services.appeal.IndividualPlanVisitDTO
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun AppealVisitView(
    modifier: Modifier,
    visit: IndividualPlanVisitDTO,
    comment: String?,
    onCommentChanged: (String) -> Unit
) {
    // Only these four DTO fields reach the layout. The comment and its callback pass through
    // unchanged.
    AppealVisitView(
        modifier = modifier,
        date = visit.date,
        time = visit.time,
        place = visit.place,
        event = visit.event,
        comment = comment,
        onCommentChanged = onCommentChanged
    )
}

/**
 * Built once at file level, so every visit heading shares one black copy of the 14sp/600 style.
 */
private val titleStyle = textStyle14sp600w.copy(color = RTColors.black)

@Composable
private fun AppealVisitView(
    modifier: Modifier,
    date: Long?,
    time: Long?,
    place: String?,
    event: String?,
    comment: String?,
    onCommentChanged: (String) -> Unit
) {
    // Both formatters are remembered so they are not rebuilt on each recomposition. Date and time
    // are both formatted as epoch milliseconds in the default time zone, so the preview's time of
    // 701 shows as the zone's offset from midnight UTC.
    val formatDate = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }
    val formatTime = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }

    val focusRequester: FocusRequester = remember { FocusRequester() }
    // With a null date the heading keeps its fixed prefix followed by an empty string.
    val title = "Личная явка " + (date?.let { formatDate.format(it) } ?: "")

    // Focus the comment field once it appears
    LaunchedEffect(comment == null) {
        // The effect is keyed on whether the comment is null, so it reruns only when the field
        // appears or disappears. It runs after composition, when the requester is already attached
        // to the text field.
        if (comment != null) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp, bottom = 8.dp),
            text = title,
            style = titleStyle
        )
        // Null date or time rows are skipped, and blank place or event rows are skipped.
        if (date != null) {
            AppealTextBlock(title = "Дата:", text = formatDate.format(date))
        }
        if (time != null) {
            AppealTextBlock(title = "Время:", text = formatTime.format(time))
        }
        if (!place.isNullOrBlank()) {
            AppealTextBlock(title = "Адрес:", text = place)
        }
        if (!event.isNullOrBlank()) {
            AppealTextBlock(title = "Мероприятие:", text = event)
        }
        // Clicking add sends an empty string, which makes the comment non-null and swaps in the
        // field below.
        if (comment == null) {
            AppealAddCommentView(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onCommentChanged("") }
            )
        } else {
            RTOutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                text = comment,
                onTextChange = onCommentChanged,
                placeholder = "Введите текст",
                singleLine = false
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AppealVisitViewPreview() {
    // The preview holds the comment in local state starting at null, so the add-then-edit flow can
    // be tried interactively.
    val commentState: MutableState<String?> = remember { mutableStateOf(null) }
    RTThemePreview(
        modifier = Modifier.fillMaxWidth()
    ) { modifier ->
        AppealVisitView(
            modifier = modifier,
            date = 1776632400000,
            time = 701,
            place = "000000 г. Примерск, ул. Тестовая д.1",
            event = "Консультация",
            comment = commentState.value,
            onCommentChanged = { commentState.value = it }
        )
    }
}
