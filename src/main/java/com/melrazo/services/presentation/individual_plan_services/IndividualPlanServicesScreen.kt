/*
 * Shows individual plan services on two tabs, each backed by its own paged list. The public screen
 * turns the view model's required and recommended flows into LazyPagingItems. It passes them, with
 * the view model's download handler, to a private view. That view keeps the selected tab in
 * remembered state and renders the page for that tab. The preview gives both tabs the same
 * one-item static paging list, so it needs no view model.
 */
package com.melrazo.services.presentation.individual_plan_services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTabs
import com.melrazo.core.domain.models.services.plan.IndividualPlansStateColorType
import com.melrazo.core.extension.toDate
import com.melrazo.services.data.dto.plan.IndividualPlanServiceDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Preview
@Composable
fun IndividualPlanServicesScreenPreview() {
    // The dates are parsed with the "dd.MM.yyyy HH:mm" pattern, and ?.time leaves the field null
    // whenever toDate yields null.
    val data: List<IndividualPlanServiceDTO> = listOf(
        IndividualPlanServiceDTO(
            name = "Траектория адаптации на рынке труда",
            partOf = "Оказывается в рамках меры государственной поддержки Организация профессиональной ориентации граждан",
            formProviding = "Очно/Дистанционно",
            receiptDate = "22.08.2024 12:00".toDate("dd.MM.yyyy HH:mm")?.time,
            czn = "Отдел по Думиничскому району «ЦЗН Сухиничского и Думиничского районов»",
            comment = "Тут будет комментарий",
            result = "Тут будет какой‑то текст",
            endPlan = "26.08.2024 18:00".toDate("dd.MM.yyyy HH:mm")?.time,
            state = "Назначен",
            stateColorType = IndividualPlansStateColorType.StatusSuccess,
            serviceInfoUrl = "url"
        )
    )
    // flowOf emits one fixed PagingData, so no further pages ever load in the preview.
    val paginationFlow: Flow<PagingData<IndividualPlanServiceDTO>> = flowOf(PagingData.from(data))
    // One collected list is passed to both tabs, so switching tabs in the preview shows the same
    // item.
    val dataReview = paginationFlow.collectAsLazyPagingItems()

    RTThemePreview(Modifier.fillMaxSize()) {
        IndividualPlanServicesView(
            modifier = it,
            requiredItems = dataReview,
            recommendedItems = dataReview
        )
    }
}

/**
 * The tab choice is not kept in the view model, so it is not shared outside this composable.
 */
@Composable
fun IndividualPlanServicesScreen(
    modifier: Modifier,
    viewModel: IndividualPlanServicesViewModel
) {
    // Each flow is collected into LazyPagingItems, so the list refreshes whenever the view model
    // emits new PagingData.
    val requiredItems = viewModel.requiredItems.collectAsLazyPagingItems()
    val recommendedItems = viewModel.recommendedItems.collectAsLazyPagingItems()

    IndividualPlanServicesView(
        onDownloadButtonClick = viewModel::onDownloadButtonClick,
        modifier = modifier,
        requiredItems = requiredItems,
        recommendedItems = recommendedItems
    )
}


/**
 * onDownloadButtonClick defaults to a no-op so the preview can leave it out.
 */
@Composable
private fun IndividualPlanServicesView(
    modifier: Modifier,
    requiredItems: LazyPagingItems<IndividualPlanServiceDTO>,
    recommendedItems: LazyPagingItems<IndividualPlanServiceDTO>,
    onDownloadButtonClick: (IndividualPlanServiceDTO) -> Unit = {}
) {
    // The tab starts at Required and survives recomposition; because it uses remember rather than
    // rememberSaveable, it resets when the composable leaves composition or the activity is
    // recreated.
    var activeTabs by remember { mutableStateOf(IndividualPlanServicesTabs.Required) }
    val context = LocalContext.current
    // The lambda is rebuilt only when the context instance changes, so labels resolve against the
    // current context's resources.
    val tabLabelResolver: (IndividualPlanServicesTabs) -> String = remember(context) {
        { tab -> context.getString(tab.stringResId) }
    }
    // It has no keys, so one lambda instance is reused; it writes through the activeTabs delegate,
    // and that triggers recomposition.
    val changeViewListener: (IndividualPlanServicesTabs) -> Unit = remember {
        { tab -> activeTabs = tab }
    }
    // An empty listener, so link interactions inside the tabs have no effect here.
    val linkInteractionListener = remember { LinkInteractionListener {  } }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Tabs appear in the enum's declaration order.
        RTTabs(
            modifier = Modifier.fillMaxWidth(),
            tabItems = IndividualPlanServicesTabs.entries,
            selectedTab = activeTabs,
            converter = tabLabelResolver,
            onItemClick = changeViewListener,
            error = null,
            linkInteractionListener = linkInteractionListener
        )

        // The when covers every enum entry, so a new tab entry needs its own branch here; both
        // branches share the download callback and differ only in their data.
        when (activeTabs) {
            IndividualPlanServicesTabs.Required -> IndividualPlanServicesPageView(
                modifier = Modifier.fillMaxWidth(),
                items = requiredItems,
                onDownloadButtonClick = onDownloadButtonClick
            )

            IndividualPlanServicesTabs.Recommended -> IndividualPlanServicesPageView(
                modifier = Modifier.fillMaxWidth(),
                items = recommendedItems,
                onDownloadButtonClick = onDownloadButtonClick
            )
        }
    }
}
