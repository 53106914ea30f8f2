/*
 * Shows a failed statements load as a warning banner at the top-left of a padded, full-size box,
 * and previews it with a sample IOException.
 */
package com.melrazo.services.presentation.view.ekpstatements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.services.R

import java.io.IOException

/**
 * The preview wraps the view in RTThemePreview, which supplies the modifier that is passed on and
 * extended to fill the screen.
 */
@Preview
@Composable
private fun EkpStatementsErrorViewPreview() {
    // The sample error is held in remembered state, so recomposition reuses the same exception.
    val error = remember {
        mutableStateOf<Throwable>(IOException("Test IOException"))
    }
    RTThemePreview { modifier ->
        EkpStatementsErrorView(
            modifier = modifier.fillMaxSize(),
            error = error.value,
        )
    }
}

/**
 * The caller's modifier comes first in the chain, ahead of the fill and 16 dp padding added here.
 */
@Composable
fun EkpStatementsErrorView(modifier: Modifier, error: Throwable) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Falls back to a generic message when the error carries none
        val errorMessage = error.localizedMessage
            ?: error.message
            ?: stringResource(R.string.statements_load_states_error)
        // The banner spans the padded width, and in the preview its text is "Test IOException".
        RTWarningView(
            modifier = Modifier.fillMaxWidth(),
            message = errorMessage
        )
    }
}
