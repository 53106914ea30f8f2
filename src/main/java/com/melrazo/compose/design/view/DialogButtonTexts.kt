/*
 * Supplies the localized labels for dialog text buttons as RowScope composables, read from string
 * resources during composition.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melrazo.compose.design.R

// Content of the dismiss text button
@Composable
internal fun RowScope.DismissButtonText() {
    // The label resolves through stringResource, so it follows the current locale.
    Text(stringResource(R.string.dismiss))
}

// Content of the confirm text button
@Composable
internal fun RowScope.OkButtonText() {
    Text(stringResource(R.string.ok))
}
