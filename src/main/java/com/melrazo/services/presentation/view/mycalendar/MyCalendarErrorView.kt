/*
 * Shows a calendar error as a warning view whose title is the given message, with no other detail
 * about the error. The caller's modifier goes to RTWarningView unchanged. The preview places it in
 * a Column inside a full-width theme.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTWarningView

@Preview
@Composable
private fun MyCalendarErrorViewPreview() {
    RTThemePreview(Modifier.fillMaxWidth()) {
        Column {
            MyCalendarErrorView(Modifier, "The date of the start is greater than that of the end.")
        }
    }
}
@Composable
fun MyCalendarErrorView(modifier: Modifier, errorMessage: String) {
    RTWarningView(
        modifier = modifier,
        message = errorMessage
    )
}
