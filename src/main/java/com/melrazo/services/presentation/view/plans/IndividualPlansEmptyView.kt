/*
 * Renders the empty state for individual plans by filling NoContentView with a fixed icon and
 * three string resources for the title, description and support button label. The support button's
 * click goes straight to the caller's onClickSupport. A private composable shows it inside
 * RTThemePreview with a full-size modifier and a no-op callback.
 */
package com.melrazo.services.presentation.view.plans

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.services.R
import com.melrazo.services.presentation.view.NoContentView

@Composable
private fun IndividualPlansEmptyViewPreview() {
    RTThemePreview("IndividualPlanEmptyView") {
        IndividualPlansEmptyView(
            modifier = Modifier.fillMaxSize(),
            onClickSupport = {},
        )
    }
}

/**
 * The caller supplies the modifier, so the parent decides size and placement. Only the support
 * click leaves this view.
 */
@Composable
fun IndividualPlansEmptyView(
    modifier: Modifier,
    onClickSupport: () -> Unit,
) {
    NoContentView(
        modifier = modifier,
        icon = R.drawable.ic_plan_empty,
        title = stringResource(R.string.fragment_individual_plan_no_plan),
        description = stringResource(R.string.fragment_individual_plan_can_create_message),
        buttonTitle = stringResource(R.string.fragment_individual_go_to_support),
        onClick = onClickSupport,
    )
}
