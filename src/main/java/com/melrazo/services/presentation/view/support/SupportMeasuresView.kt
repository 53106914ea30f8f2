/*
 * Shows a pull-to-refresh, paged list of support measures below an optional region picker. The
 * public composable collects three flows from SupportMeasuresViewModel: the paged items, the
 * region field state and the region search state. It passes their current values and adapted
 * callbacks to a private stateless overload that does all the drawing. Region selection and search
 * text go back to the view model through setRegion and setRegionSearch, so the field only changes
 * when regionState emits again. The preview drives the same private overload with in-memory state
 * and one fixed page of two items.
 */
package com.melrazo.services.presentation.view.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.view.RTStraightThemedPreviews
import com.melrazo.compose.design.view.RTWarningView
import com.melrazo.compose.forms.item.ReferenceField
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJTargetAction
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryInfo
import com.melrazo.dictionary.FJDictionaryItem
import com.melrazo.dictionary.FJDictionarySearch
import com.melrazo.dictionary.FJDictionaryType
import com.melrazo.services.R
import com.melrazo.services.domain.models.support.SupportMeasuresItem
import com.melrazo.services.presentation.viewmodel.support.SupportMeasuresViewModel
import kotlinx.coroutines.flow.flowOf

/**
 * Module-wide text style: the 14sp/400 design style with its colour replaced by black, built once
 * at class-load time.
 */
internal val textStyle = textStyle14sp400w.copy(color = RTColors.black)

/**
 * Nothing in the code calls this private preview, so the unused warning is suppressed.
 */
@Suppress("unused")
@RTStraightThemedPreviews
@Composable
private fun SupportMeasuresViewPreview() {
    // This single region serves as both the whole dictionary and the selected item, so the field
    // opens with a selection already shown.
    val region = remember { mutableStateOf(FJDictionaryItem("3000000000000", "Астраханская область", emptyMap())) }
    // Held in remembered state so the preview's onStateChange can replace it and the field
    // recomposes with the new selection.
    val regionState = remember { mutableStateOf(FJReferenceFieldState(
        name = "",
        label = "Регион обращения за мерой поддержки",
        required = false,
        readonly = false,
        visible = true,
        dictionary = FJDictionary(listOf(region.value)),
        selectedItem = region.value,
        error = null,
        alternativeDataField = null,
        dataFieldName = null,
        dataConstraint = null
    )) }

    // Only searchTerm changes later: onTermChange copies this object with the new term and keeps
    // the dictionary info as built here.
    val regionSearch = remember { mutableStateOf(FJDictionarySearch(FJDictionaryInfo(
        type = FJDictionaryType.DEFAULT,
        name = "region",
        parent = null,
        filterKeyPrefix = null,
        serviceCode = null,
        params = emptyMap(),
    ), term = "")) }

    // remember builds the list once, so recompositions reuse the same item instances.
    val items = remember {
        listOf(
            SupportMeasuresItem(
                code = "findingSuitableJobProcess",
                name = "Содействие гражданам в поиске подходящей работы",
                startFormName = "\"Заявление о предоставлении меры государственной поддержки по содействию гражданам в поиске подходящей работы, включая оказание содействия в составлении анкеты\"",
                manualBff = null,
                manual = "/information-pages/service-assistance-finding-job/info",
                actions = listOf(
                    FJAction(
                        null,
                        code = "submitApplication",
                        name = "Подать заявление",
                        readOnly = false,
                        url = "/auth/candidate/services/application?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F",
                        roReason = null,
                        urlMethod = FJUrlMethod.GET,
                        targetAction = FJTargetAction.REDIRECT,
                        actionBffRequest = FJBffRequest(
                            url = "%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F",
                            targetSystem = "SZN",
                            urlBff = "\"/forms?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F\"",
                            urlMethod = FJUrlMethod.GET,
                            urlMethodBff = FJUrlMethod.GET
                        ),
                        actionsType = null
                    )
                ),
                category = "cznToCitizen"
            ),
            SupportMeasuresItem(
                code = "forCareerGuidance",
                name = "Организация профессиональной ориентации граждан",
                startFormName = "Заявление о предоставлении меры государственной поддержки по организации профессиональной ориентации граждан в целях выбора сферы профессиональной деятельности (профессии), трудоустройства, прохождения профессионального обучения, получения дополнительного профессионального образования",
                manualBff = FJBffRequest(),
                manual = "/information-pages/service-professional-orientation/info",
                actions = listOf(
                    FJAction(
                        null,
                        code = "submitApplication",
                        name = "Подать заявление",
                        readOnly = false,
                        url = "/auth/candidate/services/application?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FforCareerGuidance%2FstartForm%3F",
                        roReason = null,
                        urlMethod = FJUrlMethod.GET,
                        targetAction = FJTargetAction.REDIRECT,
                        actionBffRequest = FJBffRequest(
                            url = "%2Fapp%2Fapi%2Fservices%2FforCareerGuidance%2FstartForm%3F",
                            targetSystem = "SZN",
                            urlBff = "/forms?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FforCareerGuidance%2FstartForm%3F",
                            urlMethod = FJUrlMethod.GET,
                            urlMethodBff = FJUrlMethod.GET
                        ),
                        actionsType = null
                    )
                ),
                category = "cznToCitizen"
            )
        )
    }
    // flowOf(PagingData.from(...)) emits one static page. Collecting it as LazyPagingItems lets
    // the private overload read it exactly as it reads a real pager.
    val itemsFlow = flowOf(PagingData.from(items)).collectAsLazyPagingItems()

    RTThemePreview(title = "SupportMeasuresView") {
        SupportMeasuresView(
            modifier = Modifier.fillMaxSize(),
            items = itemsFlow,
            onClickAction = {},
            state = regionState.value,
            onStateChange = { regionState.value = it },
            searchState = regionSearch.value,
            onTermChange = { _, searchTerm -> regionSearch.value = regionSearch.value.copy(term = searchTerm) },
        )
    }
}

/**
 * Stateless renderer: every value and callback arrives as a parameter, so both the preview and the
 * view-model overload share one layout.
 */
@Composable
private fun SupportMeasuresView(
    modifier: Modifier,
    items: LazyPagingItems<SupportMeasuresItem>,
    onClickAction: (FJAction) -> Unit,
    state: FJReferenceFieldState?,
    onStateChange: (FJReferenceFieldState) -> Unit,
    searchState: FJDictionarySearch,
    onTermChange: (FJDictionaryInfo, String?) -> Unit,
) {
    // Only the refresh load state drives the indicator. Loading more pages at the end of the list
    // never shows the pull-to-refresh spinner.
    val refreshing = items.loadState.refresh is LoadState.Loading
    // A pull calls items.refresh, and the spinner stays until the refresh state leaves Loading.
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = items::refresh,
        modifier = modifier,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // With a null state the region field is left out entirely and only the list is drawn.
            state?.let {
                // onSelectAlternative is a no-op here. A selection reaches the caller through
                // onStateChange, carried in the new state's selectedItem.
                ReferenceField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    state = state,
                    onStateChange = onStateChange,
                    searchState = searchState,
                    onTermChange = onTermChange,
                    onSelectAlternative = {},
                    linkInteractionListener = {},
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Read inside the list builder, so a new page that changes itemCount rebuilds the
                // item list.
                val itemsCount = items.itemCount
                // With items present, one extra leading slot comes before them, so the lazy list
                // holds itemCount + 1 entries.
                if (itemsCount > 0) {
                    // The heading text comes from a string resource, so it follows the device locale.
                    item {
                        Text(
                            text = stringResource(R.string.fragment_support_title_list_of_measures),
                            modifier = Modifier.fillMaxWidth(),
                            style = textStyle
                        )
                    }
                    items(itemsCount) {
                        // Indexed access on LazyPagingItems also tells the pager which position is
                        // in view, so loading the next page happens here. A null result, such as a
                        // placeholder, draws nothing for that slot.
                        items[it]?.let { item ->
                            SupportMeasuresItemView(
                                modifier = Modifier.fillMaxWidth(),
                                title = item.name,
                                description = item.startFormName,
                                actions = item.actions,
                                manualBffRequest = item.manualBff,
                                onClickAction = onClickAction,
                            )
                        }
                    }
                } else {
                    // With zero items, the single slot is added only once the refresh has
                    // finished. During the first load, or a refresh, the list stays empty while
                    // the spinner shows.
                    if (refreshing.not()) {
                        // The placeholder text is hardcoded in Russian and does not follow the device locale.
                        // A failed refresh shows its message in its place.
                        val message = (items.loadState.refresh as? LoadState.Error)?.error?.localizedMessage
                        item {
                            message?.let { RTWarningView(Modifier.fillMaxWidth(), message = it) } ?: Text(
                                text = "В вашем регионе меры не предоставляются",
                                modifier = Modifier.fillMaxWidth(),
                                style = textStyle
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Public entry point. It connects the view model's flows and methods to the stateless overload.
 */
@Composable
fun SupportMeasuresView(modifier: Modifier, viewModel: SupportMeasuresViewModel) {
    // The paging flow is collected here, so pull-to-refresh and page loads act on the view model's
    // pager.
    val items = viewModel.items.collectAsLazyPagingItems()
    // collectAsState is called with no initial value, which compiles only for StateFlow. The first
    // frame therefore uses the flow's current value.
    val state = viewModel.regionState.collectAsState()
    val searchState = viewModel.regionSearch.collectAsState()
    SupportMeasuresView(
        modifier = modifier,
        items = items,
        onClickAction = viewModel::onClickAction,
        state = state.value,
        onStateChange = { newState -> newState.selectedItem?.let { item -> viewModel.setRegion(item) } },
        searchState = searchState.value,
        onTermChange = { _, query -> viewModel.setRegionSearch(query) },
    )
}
