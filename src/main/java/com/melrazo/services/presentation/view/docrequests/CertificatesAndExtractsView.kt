/*
 * Renders a two-tab screen of document requests. The public overload collects the view model's
 * selected tab, empty-state type and two paging flows, then hands plain state and callbacks to a
 * private overload that draws the tabs and the current page. Picking a tab calls selectTab, and
 * the screen recomposes with the other list when selectedTabFlow emits the new tab. Item actions
 * from both lists go to the same onAction handler.
 */
package com.melrazo.services.presentation.view.docrequests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkInteractionListener
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.melrazo.compose.design.view.RTTabs
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.DocRequestsTab
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.services.presentation.viewmodel.CertificatesAndExtractsViewModel

@Composable
fun CertificatesAndExtractsView(
    viewModel: CertificatesAndExtractsViewModel,
    modifier: Modifier
) {
    val tab by viewModel.selectedTabFlow.collectAsState()
    // An initial value is required here, so the My tab shows the NoRequests empty state until this
    // flow first emits.
    val type by viewModel.myEmptyTypeFlow.collectAsState(initial = DocRequestsEmptyType.NoRequests)

    CertificatesAndExtractsView(
        tab = tab,
        type = type,
        items = viewModel.catalogItems.collectAsLazyPagingItems(),
        myItems = viewModel.myItems.collectAsLazyPagingItems(),
        onSelectTab = remember(viewModel) { viewModel::selectTab },
        onAction = remember(viewModel) { viewModel::onAction },
        onAboutService = remember(viewModel) { viewModel::onAboutService },
        modifier = modifier
    )
}

@Composable
private fun CertificatesAndExtractsView(
    tab: DocRequestsTab,
    type: DocRequestsEmptyType,
    items: LazyPagingItems<SznServicesDTO>,
    myItems: LazyPagingItems<SznApplicationDTO>,
    onSelectTab: (DocRequestsTab) -> Unit,
    onAction: (ActionDTO) -> Unit,
    onAboutService: (FJBffRequest) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RTTabs(
            Modifier.fillMaxWidth(),
            DocRequestsTab.entries,
            tab,
            remember(context) { { context.getString(it.titleId) } },
            onSelectTab,
            null,
            remember { LinkInteractionListener {} }
        )
        when(tab) {
            // Modifier.weight(1f) lets the page fill the height left below the tabs. The All tab
            // always uses RegionUnavailable as its empty state, while the My tab uses the view
            // model's type.
            DocRequestsTab.All -> DocRequestsPageView(
                items = items,
                emptyType = DocRequestsEmptyType.RegionUnavailable,
                modifier = Modifier.weight(1f),
                itemContent = { DocRequestCatalogItemView(it, onAction, onAboutService, Modifier.fillMaxWidth()) }
            )
            DocRequestsTab.My -> DocRequestsPageView(
                items = myItems,
                emptyType = type,
                modifier = Modifier.weight(1f),
                itemContent = { DocRequestItemView(it, onAction, Modifier.fillMaxWidth()) }
            )
        }
    }
}
