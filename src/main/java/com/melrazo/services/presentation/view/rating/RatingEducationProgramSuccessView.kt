/*
 * Shows the screen that follows a sent rating: a green status banner with an info icon and fixed
 * text, placed above a full-width main button that reports a close request. The view holds no
 * state, so what closing does is left to the caller's onClose.
 */
package com.melrazo.services.presentation.view.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.R
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTStatusView

/**
 * The padding is chained after the caller's modifier, so the 16dp inset sits inside whatever size
 * the caller sets.
 */
@Composable
fun RatingEducationProgramSuccessView(modifier: Modifier, onClose: () -> Unit) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // No click action is passed, so the banner is given nothing to do when tapped.
        RTStatusView(
            modifier = Modifier.fillMaxWidth(),
            statusColor = RTStatusColor.Green,
            text = "\u041e\u0446\u0435\u043d\u043a\u0430 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430",
            icon = R.drawable.ic_info_circle,
            onClick = null,
        )

        RTButtonMain(
            modifier = Modifier.fillMaxWidth(),
            text = "\u0417\u0430\u043a\u0440\u044b\u0442\u044c",
            onClick = onClose,
        )
    }
}

/**
 * This private overload takes no parameters, so its shared name cannot clash with the public one;
 * it fills the preview with a no-op close callback.
 */
@Preview
@Composable
private fun RatingEducationProgramSuccessView() {
    RTThemePreview(
        modifier = Modifier.fillMaxWidth()
    ) {
        RatingEducationProgramSuccessView(Modifier.fillMaxSize()) {}
    }
}
