/*
 * Renders the empty state of one calendar tab. The public overload turns a CalendarServiceState
 * into title and description string resources and passes them to the private overload. The private
 * overload fills NoContentView with a fixed illustration and a button that leads to support
 * measures and runs the caller's callback when clicked. The previews show each state.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState
import com.melrazo.services.R
import com.melrazo.services.presentation.view.NoContentView

/**
 * Calls the private overload directly with literal text, so no string resources are needed.
 */
@Preview
@Composable
private fun MyCalendarEmptyViewPreview() {
    RTThemePreview(Modifier.fillMaxSize()) {
        MyCalendarEmptyView(
            Modifier.fillMaxSize(),
            "Empty title",
            "Empty Description",{}
            )
    }
}

/**
 * Takes text that is already resolved, while the button label is always looked up here.
 */
@Composable
internal fun MyCalendarEmptyView(modifier: Modifier, title: String, message: String, onClickSupportMeasures:()->Unit) {
    NoContentView(
        modifier = modifier,
        icon = R.drawable.no_calendar,
        title = title,
        description = message,
        buttonTitle = stringResource(R.string.my_calendar_goto_measures),
        onClick = onClickSupportMeasures
    )
}

@Composable
fun MyCalendarEmptyView(modifier: Modifier, tabType: CalendarServiceState, onClickSupportMeasures: () -> Unit) {
    MyCalendarEmptyView(
        modifier,
        stringResource(
            when (tabType) {
                // The when has no else branch, so adding a CalendarServiceState value will not
                // compile until it gets a title here and a description below.
                CalendarServiceState.Active -> R.string.my_calendar_active_tab_empty_title
                CalendarServiceState.Expect -> R.string.my_calendar_waiting_tab_empty_title
                CalendarServiceState.Completed -> R.string.my_calendar_completed_tab_empty_title
            }
        ),
        stringResource(
            when (tabType) {
                // All three states give the same description, so only the title tells the tabs
                // apart.
                CalendarServiceState.Active -> R.string.my_calendar_empty_description
                CalendarServiceState.Expect -> R.string.my_calendar_empty_description
                CalendarServiceState.Completed -> R.string.my_calendar_empty_description
            }
        ),
        onClickSupportMeasures
    )
}

@Composable
@Preview
private fun MyCalendarEmptyViewActiveTabPreview() {
    RTThemePreview(Modifier.fillMaxSize()) {
        MyCalendarEmptyView(
            Modifier.fillMaxSize(),
            CalendarServiceState.Active
        ) {}
    }
}

@Composable
@Preview
private fun MyCalendarEmptyViewWaitingTabPreview() {
    RTThemePreview(Modifier.fillMaxSize()) {
        MyCalendarEmptyView(
            Modifier.fillMaxSize(),
            CalendarServiceState.Expect
        ) {}
    }
}

@Composable
@Preview
private fun MyCalendarEmptyViewCompletedTabPreview() {
    RTThemePreview(Modifier.fillMaxSize()) {
        MyCalendarEmptyView(
            Modifier.fillMaxSize(),
            CalendarServiceState.Completed
        ) {}
    }
}
