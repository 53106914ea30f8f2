/*
 * Shows a filter form for document requests that can be refreshed by a pull gesture. Service and
 * state lists, error, progress and document number are collected from the view model's flows.
 * These feed the shared statement filter view, and applying it calls the view model's applyFilter.
 * A document number field is added at the end of that form. Pulling down calls loadEntities, and
 * the refresh indicator follows inProgressStateFlow.
 */
package com.melrazo.services.presentation.view.docrequests

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.view.RTContentTitle
import com.melrazo.compose.design.view.RTOutlinedTextField
import com.melrazo.services.R
import com.melrazo.services.presentation.view.statements.StatementFilterView
import com.melrazo.services.presentation.view.statements.filterSmallTitleStyle
import com.melrazo.services.presentation.viewmodel.docrequests.DocRequestFilterViewModel

@Composable
fun DocRequestFilterView(
    modifier: Modifier,
    viewModel: DocRequestFilterViewModel,
) {
    val services by viewModel.servicesStateFlow.collectAsState()
    val states by viewModel.statesStateFlow.collectAsState()
    // These two flows are collected with explicit initial values, so until their first emission no
    // error is shown and no refresh runs.
    val error by viewModel.errorStateFlow.collectAsState(null)
    val inProgress by viewModel.inProgressStateFlow.collectAsState(false)
    val docNumber by viewModel.model.docNumberFlow.collectAsState()

    // The first argument drives the refresh indicator, and the second is called each time the user
    // pulls to refresh.
    PullToRefreshBox(
        inProgress,
        viewModel::loadEntities,
        modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // Pull to refresh relies on nested scrolling, so the content is made vertically scrollable
        // and fills the box.
        val scrollModifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
        StatementFilterView(
            scrollModifier,
            viewModel.model.statementModel,
            services.orEmpty(),
            states.orEmpty(),
            error,
            viewModel::applyFilter,
            stringResource(R.string.certificates_and_extracts_doc_type),
            stringResource(R.string.certificates_and_extracts_created),
            filterSmallTitleStyle, true,
            stringResource(R.string.show_uppercase)
        ) {
            val label = stringResource(R.string.certificates_and_extracts_doc_number)
            // The title carries no link, so clicks are ignored
            val onClick = remember { LinkInteractionListener {} }
            RTContentTitle(Modifier, label, false, false, onClick)
            Spacer(Modifier.size(6.dp))
            // The field shows only what docNumberFlow emits, so typed text appears once
            // selectDocNumber is reflected back through that flow; null shows as an empty field.
            RTOutlinedTextField(
                Modifier.fillMaxWidth(),
                docNumber.orEmpty(),
                viewModel.model::selectDocNumber,
                stringResource(com.melrazo.core.R.string.enter_value),
                false, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            )
            Spacer(Modifier.size(20.dp))
        }
    }
}
