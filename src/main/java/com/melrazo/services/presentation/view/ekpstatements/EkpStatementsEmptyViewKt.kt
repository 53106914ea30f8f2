/*
 * Shows the empty state of the EKP statements list by passing a type's icon and its resolved title
 * and description strings to NoContentView. There is one preview for each type.
 */
@file:JvmName("EkpStatementsEmptyViewKt")

package com.melrazo.services.presentation.view.ekpstatements

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.services.presentation.view.NoContentView

@Preview
@Composable
private fun EkpStatementsEmptyViewActivePreview() {
    // Both previews use the same theme wrapper label and fill the screen, so the layout is seen at
    // full size.
    RTThemePreview("StatementsEmptyView", Modifier.fillMaxSize()) {
        EkpStatementsEmptyView(EkpStatementsEmptyViewType.Active, modifier = Modifier.fillMaxSize())
    }
}

@Preview
@Composable
private fun EkpStatementsEmptyViewFilteredPreview() {
    RTThemePreview("StatementsEmptyView", Modifier.fillMaxSize()) {
        EkpStatementsEmptyView(EkpStatementsEmptyViewType.Filtered, modifier = Modifier.fillMaxSize())
    }
}

@Composable
fun EkpStatementsEmptyView(
    type: EkpStatementsEmptyViewType,
    modifier: Modifier
) {
    // stringResource resolves the ids against the current configuration, so the text follows the
    // device locale.
    NoContentView(
        modifier,
        type.iconId,
        stringResource(type.titleId),
        stringResource(type.descriptionId),
    )
}
