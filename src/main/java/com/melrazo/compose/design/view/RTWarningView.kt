/*
 * Shows a warning as an orange status view with an info-circle icon, passing the caller's modifier
 * and text straight through; a private preview renders a sample message under the light and dark
 * preview annotations.
 */
package com.melrazo.compose.design.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melrazo.compose.design.R
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTTheme

@Composable
fun RTWarningView(
    modifier: Modifier,
    message: String
) {
    RTStatusView(
        modifier = modifier,
        statusColor = RTStatusColor.Orange,
        text = message,
        icon = R.drawable.ic_info_circle,
    )
}

@PreviewMainDynamicLight
@PreviewMainDynamicDark
@Composable
private fun RTWarningViewPreview() {
    RTTheme {
        RTWarningView(
            modifier = Modifier,
            message = "Please check your payment details carefully.",
        )
    }
}
