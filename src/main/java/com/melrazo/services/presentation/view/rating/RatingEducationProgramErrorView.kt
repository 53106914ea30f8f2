/*
 * Turns a load failure into a warning view. The public overload picks the message text, and the
 * private overload passes it to RTWarningView as the title. The preview calls the private overload
 * directly with fixed text, so it needs no Throwable.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.services.R

/**
 * The message falls back in order: localizedMessage, then message, then the load-error string
 * resource. A null error, or one whose messages are both null, shows the resource text.
 */
@Composable
fun RatingEducationProgramErrorView(
    modifier: Modifier,
    error: Throwable?
) = RatingEducationProgramErrorView(
    modifier = modifier,
    message = error?.localizedMessage
        ?: error?.message
        ?: stringResource(R.string.services_rating_program_load_error)
)

@Composable
internal fun RatingEducationProgramErrorView(
    modifier: Modifier,
    message: String
) = RTWarningView(modifier = modifier, message = message)

/**
 * Renders the error view inside the preview theme at full width.
 */
@Preview
@Composable
private fun RatingEducationProgramErrorViewPreview() {
    RTThemePreview(modifier = Modifier.fillMaxWidth()) {
        RatingEducationProgramErrorView(
            modifier = Modifier,
            message = "Something went wrong!"
        )
    }
}
