/*
 * Shows the empty state of the statements list by passing an empty-view type's icon and resolved
 * strings to NoContentView. Three previews show the Active, Completed and Filtered variants.
 */
package com.melrazo.services.presentation.view.statements

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.services.presentation.view.NoContentView

/**
 * The fillMaxSize modifier goes to RTThemePreview, while the view itself gets a bare Modifier.
 */
@Preview
@Composable
private fun StatementsEmptyViewActivePreview() {
    RTThemePreview(
        "StatementsEmptyView",
        Modifier.fillMaxSize()
    ) {
        StatementsEmptyView(
            type = StatementsEmptyViewType.Active,
            modifier = Modifier
        )
    }
}

@Preview
@Composable
private fun StatementsEmptyViewCompletedPreview() {
    RTThemePreview(
        "StatementsEmptyView",
        Modifier.fillMaxSize()
    ) {
        StatementsEmptyView(
            type = StatementsEmptyViewType.Completed,
            modifier = Modifier
        )
    }
}

@Preview
@Composable
private fun StatementsEmptyViewFilteredPreview() {
    RTThemePreview(
        "StatementsEmptyView",
        Modifier.fillMaxSize()
    ) {
        StatementsEmptyView(
            type = StatementsEmptyViewType.Filtered,
            modifier = Modifier
        )
    }
}

@Composable
fun StatementsEmptyView(
    type: StatementsEmptyViewType,
    modifier: Modifier
) {
    // stringResource turns the ids into text for the current configuration. The icon id is passed
    // on as it is, including the null carried by Filtered.
    NoContentView(
        modifier = modifier,
        icon = type.iconId,
        title = stringResource(type.titleId),
        description = stringResource(type.descriptionId)
    )
}
