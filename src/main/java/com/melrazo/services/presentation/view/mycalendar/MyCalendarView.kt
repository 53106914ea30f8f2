/*
 * Shows the user's calendar of service tasks as tabs, one per CalendarServiceState, with a paged
 * list under the selected tab. The view-model overload builds one paging flow per state and stable
 * callback references, then hands everything to the stateless overload. The stateless overload
 * keeps the selected tab in local state, starting on Active, and renders RTTabs. On each
 * composition it collects only the selected state's flow and passes the items to
 * MyCalendarPageView. The preview feeds that same stateless overload fixed, single-emission paging
 * data, so no view model is needed.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTTabs
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod
import com.melrazo.core.domain.models.services.ServiceTagTDO
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState
import com.melrazo.core.domain.models.services.mycalendar.ServiceTaskTDO
import com.melrazo.services.R
import com.melrazo.services.presentation.viewmodel.mycalendar.MyCalendarViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Composable
fun MyCalendarView(
    modifier: Modifier,
    myCalendarViewModel: MyCalendarViewModel,
) {
    // The remember has no key, so getItems runs once per state only when this call first enters
    // composition. Later recompositions reuse the same flow instances rather than handing a new
    // flow to the paging collector.
    val calendarPagerMap = remember {
        CalendarServiceState.entries.associateWith { calendarServiceState ->
            myCalendarViewModel.getItems(calendarServiceState)
        }
    }

    // Keyed on the view model, so the bound reference keeps one identity across recompositions and
    // is rebuilt only when a different view model instance arrives.
    val onClickSupportMeasures = remember(myCalendarViewModel) {
        myCalendarViewModel::onClickSupportMeasures
    }

    val onDownloadResult = remember(myCalendarViewModel) {
        myCalendarViewModel::onDownloadResult
    }

    // The work is delegated to the overload that takes plain data, so it can also be driven by the
    // preview.
    MyCalendarView(
        modifier = modifier,
        calendarPagerMap = calendarPagerMap,
        onClickSupportMeasures = onClickSupportMeasures,
        onDownloadResult = onDownloadResult,
    )
}

@Composable
fun MyCalendarView(
    modifier: Modifier,
    calendarPagerMap: Map<CalendarServiceState, Flow<PagingData<ServiceTaskTDO>>>,
    onClickSupportMeasures: () -> Unit,
    onDownloadResult: (bffRequest: FJBffRequest) -> Unit,
) {
    // The selection lives in this composition, not in the view model. It is held with remember,
    // not rememberSaveable, so it falls back to Active when the composable leaves composition.
    val state = remember {
        mutableStateOf(CalendarServiceState.Active)
    }
    // The tab title lambda below captures this context and is rebuilt only when the context
    // changes.
    val context = LocalContext.current

    Column(modifier = modifier) {
        RTTabs(
            modifier = Modifier.fillMaxWidth(),
            tabItems = CalendarServiceState.entries,
            selectedTab = state.value,
            converter = remember(context) {
                { calendarServiceState ->
                    when (calendarServiceState) {
                        // The when covers every enum entry with no else branch, so adding a new
                        // CalendarServiceState will not compile until it gets a title here.
                        CalendarServiceState.Active     -> {
                            context.getString(R.string.my_calendar_active_tab_title)
                        }

                        // The Expect state takes its label from the waiting title resource.
                        CalendarServiceState.Expect     -> {
                            context.getString(R.string.my_calendar_waiting_tab_title)
                        }

                        CalendarServiceState.Completed  -> {
                            context.getString(R.string.my_calendar_completed_tab_title)
                        }
                    }
                }
            },
            onItemClick = remember {
                {
                    // Writing the state triggers a recomposition, which picks a different flow
                    // from calendarPagerMap for the list below.
                    state.value = it
                }
            },
            error = null,
            linkInteractionListener = remember {
                // The listener body is empty, so link clicks inside the tabs have no effect.
                LinkInteractionListener {
                }
            },
        )
        // The `!!` assumes the map has a key for every state. Maps built with associateWith over
        // entries always do, but a caller passing a partial map gets a NullPointerException on the
        // missing tab. Switching tabs collects a different flow, so each tab has its own
        // LazyPagingItems.
        val items = calendarPagerMap[state.value]!!.collectAsLazyPagingItems()
        // The current state is passed along so the page can tell which tab its items belong to.
        MyCalendarPageView(
            modifier = Modifier.fillMaxSize(),
            items = items,
            serviceState = state.value,
            onClickSupportMeasures = onClickSupportMeasures,
            onDownloadResult = onDownloadResult,
        )
    }
}

/**
 * In the preview, every tab shows the same four identical tasks.
 */
@Preview
@Composable
private fun MyCalendarViewPreview() {
    val calendarPagerMap = remember {
        // flowOf emits one ready PagingData and completes, so the preview never reaches a loading
        // or error state.
        CalendarServiceState.entries.associateWith {
            flowOf(
                PagingData.from(
                    listOf(
                        createServiceTaskTDO(),
                        createServiceTaskTDO(),
                        createServiceTaskTDO(),
                        createServiceTaskTDO(),
                    )
                )
            )
        }
    }

    RTThemePreview(
        modifier = Modifier.fillMaxSize(),
    ) { innerModifier ->
        MyCalendarView(
            modifier = innerModifier,
            calendarPagerMap = calendarPagerMap,
            onClickSupportMeasures = {},
            onDownloadResult = {},
        )
    }
}

/**
 * Builds one fixed sample task. The unnamed trailing arguments fill the constructor parameters
 * that follow fullFormUri, in declaration order, and include a second FJBffRequest and a list of
 * two ServiceTagTDO entries.
 */
private fun createServiceTaskTDO(): ServiceTaskTDO {
    return ServiceTaskTDO(
        createdDate = 1775230428484L,
        serviceCode = "VocationTrainingForPregnant",
        serviceId = "43cf7b3a-3cbe-41c8-85fc-cffd965e8a2f",
        individualPlanId = null,
        detailedInformationUrl = "/information-pages/service-training-and-education-non-unemployed/info",
        detailedInformation = null,
        serviceInfoUrl = "/information-pages/service-training-and-education-non-unemployed",
        applicationUrl = "/auth/candidate/services/application?targetSystem=SZN&urlMethod=GET&url=/app/api/docs/VocationTrainingForPregnant/661a6f0e-258a-4c3e-a63b-7c3484765205",
        applicationUrlBff = FJBffRequest(
            url = "/app/api/docs/VocationTrainingForPregnant/661a6f0e-258a-4c3e-a63b-7c3484765205",
            targetSystem = "SZN",
            urlBff = "/forms?targetSystem=SZN&urlMethod=GET&url=/app/api/docs/VocationTrainingForPregnant/661a6f0e-258a-4c3e-a63b-7c3484765205",
            urlOriginal = null,
            urlMethodBff = FJUrlMethod.GET,
            urlMethod = FJUrlMethod.GET,
            mnemonic = "configurableForm",
            serviceCode = null,
        ),
        serviceName = "Востребованные квалификации и навыки",
        docId = "661a6f0e-258a-4c3e-a63b-7c3484765205",
        receiptDate = 1775230428772L,
        serviceDate = 1775230428772L,
        docNumber = null,
        arrangementName = "Проведение профессионального обучения отдельных категорий граждан",
        cznCode = "16c1b380-30e0-4176-85b9-23e259efc21e",
        cznName = "Учреждение «Пример»",
        cznAddress = "000000, Город, Примерная ул, д.1 (первичный прием)",
        stateComment = "Сервис «Востребованные квалификации и навыки» назначен. Сотрудник центра занятости населения приступит к предоставлению сервиса с 03.04.2026",
        commentUserCzn = null,
        serviceForm = "Очно/Дистанционно",
        eventLocation = null,
        eventDate = null,
        eventEndDate = null,
        eventResult = null,
        conclusionFileId = null,
        urlMethodSave = null,
        FJBffRequest(
            url = "%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F",
            targetSystem = "SZN",
            urlBff = "\"/forms?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F\"",
            urlMethodBff = FJUrlMethod.GET,
            urlMethod = FJUrlMethod.GET,
        ),
        null,
        null,
        listOf(
            ServiceTagTDO(
                name = "Рекомендуется",
                code = "recommendedService",
                colorStr = "#E7F3FF",
            ),
            ServiceTagTDO(
                name = "В обработке сотрудником ЦЗН",
                code = "cznUserAction",
                colorStr = "#E7F3FF",
            ),
        ),
        null,
    )
}
