/*
 * Renders one calendar event as a card and wires a ServiceTaskTDO's fields into the tag, header,
 * body and footer sub-views. A single remembered flag switches between a collapsed layout, which
 * shows only the "Подробнее" button, and an expanded layout, which shows the body and the "Скрыть"
 * button. The download button and the status note appear only when their fields are non-null. The
 * download click hands the stored request to the caller through onDownloadResult, and this view
 * performs no request itself. A preview renders a fixed sample task in the AVAILABLE_FOR_RESPONSE
 * state.
 */
package com.melrazo.services.presentation.view.mycalendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.compose.design.view.RTButtonText
import com.melrazo.compose.design.view.RTStatusView
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod
import com.melrazo.core.domain.models.services.ServiceTagTDO
import com.melrazo.core.domain.models.services.mycalendar.CalendarServiceState
import com.melrazo.core.domain.models.services.mycalendar.ServiceTaskTDO
import com.melrazo.services.R

/**
 * Вёрстка события в календаре "Календарь событий / Моя календарь"
 *
 * @param modifier Модификатор для View
 * @param item Событие из каленадаря
 * @param serviceState Статус события из календаря
 * @param onDownloadResult Обработчик нажатия на кнопку скачивания результата
 */
@Composable
internal fun MyCalendarItemView(
    modifier: Modifier,
    item: ServiceTaskTDO,
    serviceState: CalendarServiceState,
    onDownloadResult: (FJBffRequest) -> Unit
) {
    // true — подробности события свёрнуты, показывается кнопка "Подробнее"
    var expanded by remember { mutableStateOf(true) }

    // The Card supplies only the 2 dp shadow, while the white background and 12 dp padding are set
    // on the inner Column.
    Card(
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // spacedBy adds 12 dp only between children that are actually emitted, so a skipped
        // download button or status note leaves no extra gap.
        Column(
            modifier = modifier
                .background(RTColors.white)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Null tags are replaced with an empty list, so the tag view always receives a
            // non-null list.
            MyCalendarItemTagsView(
                modifier = modifier,
                tags = item.tags.orEmpty(),
            )

            // The header is shown in both states and is the only consumer of serviceState here;
            // its serviceName parameter is filled from item.serviceName.
            MyCalendarItemHeaderView(
                modifier = modifier,
                serviceDate = item.serviceDate,
                serviceName = item.serviceName,
                arrangementName = item.arrangementName,
                serviceState = serviceState,
            )

            // The flag is kept with remember rather than rememberSaveable, so the chosen state
            // resets to collapsed when this item leaves composition or the configuration changes.
            if (expanded) {
                // Setting the flag to false recomposes the Column into the else branch, which
                // replaces this button with the body and the "Скрыть" button.
                RTButtonText(
                    modifier = Modifier.padding(vertical = 10.dp),
                    text = "Подробнее",
                    onClick = { expanded = false }
                )
            } else {
                // The body receives the same serviceDate value as the header, together with the
                // place and form fields, which are shown only while expanded.
                MyCalendarItemBodyView(
                    modifier = modifier,
                    serviceDate = item.serviceDate,
                    cznName = item.cznName,
                    cznAddress = item.cznAddress,
                    serviceForm = item.serviceForm,
                )

                // Setting the flag back to true returns to the collapsed layout on the next
                // recomposition.
                RTButtonText(
                    modifier = Modifier.padding(vertical = 10.dp),
                    text = "Скрыть",
                    onClick = { expanded = true }
                )
            }

            // The footer is shown in both states and receives eventEndDate and eventResult as they
            // are, so any null handling is left to the footer.
            MyCalendarItemFooterView(
                modifier = Modifier.fillMaxWidth(),
                eventEndDate = item.eventEndDate,
                result = item.eventResult,
            )

            // The button appears only when urlMethodSaveBff is non-null, and the captured request
            // is passed unchanged to onDownloadResult on each click.
            item.urlMethodSaveBff?.let { urlMethodSaveBff ->
                RTButtonSecondary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.my_calendar_download_result),
                    onClick = { onDownloadResult(urlMethodSaveBff) }
                )
            }

            // A non-null stateComment is shown as a blue status note at the bottom of the card.
            item.stateComment?.let { comment ->
                RTStatusView(
                    modifier = modifier,
                    statusColor = RTStatusColor.Blue,
                    text = comment
                )
            }
        }
    }
}

/**
 * The preview wraps the item in the preview theme at full width.
 */
@Composable
@Preview
private fun MyCalendarItemViewPreview() {
    RTThemePreview(modifier = Modifier.fillMaxWidth()) {
        // In the sample, urlMethodSaveBff and stateComment are null, so the preview shows neither
        // the download button nor the status note, but it does show the two tags.
        MyCalendarItemView(
            modifier = Modifier.fillMaxWidth(),
            item = createServiceTaskTDO(),
            serviceState = CalendarServiceState.Active,
            onDownloadResult = { }
        )
    }
}

/**
 * Builds the preview's sample task entirely from literal values, and nothing is fetched.
 */
private fun createServiceTaskTDO(): ServiceTaskTDO {
    // eventEndDate and eventResult are null here, so the preview exercises the footer's empty
    // case, while cznName, cznAddress and serviceForm fill the body once it is expanded.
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
            urlMethod = FJUrlMethod.GET,
            urlMethodBff = FJUrlMethod.GET,
            mnemonic = "configurableForm",
            serviceCode = null
        ),
        serviceName = "Востребованные квалификации и навыки",
        docId = "661a6f0e-258a-4c3e-a63b-7c3484765205",

        receiptDate = 1775230428772L,
        serviceDate = 1775230428772L,
        eventEndDate = null,

        arrangementName = "Проведение профессионального обучения отдельных категорий граждан",
        docNumber = "16c1b380-30e0-4176-85b9-23e259efc21e",
        cznName = "Отдел поддержки №1",
        cznAddress = "000000, Город, ул. Примерная, д.1",
        cznCode = "Сервис «Востребованные квалификации и навыки» назначен. Сотрудник центра занятости населения приступит к предоставлению сервиса с 03.04.2026",
        eventResult = null,
        commentUserCzn = null,
        serviceForm = "Очно/Дистанционно",
        stateComment = null,
        eventLocation = null,
        eventDate = null,
        conclusionFileId = null,
        urlMethodSave = null,
        urlMethodSaveArchiveBff = FJBffRequest(
            url = "%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F",
            targetSystem = "SZN",
            urlBff = "\"/forms?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F\"",
            urlMethod = FJUrlMethod.GET,
            urlMethodBff = FJUrlMethod.GET,
        ),
        urlMethodSaveBff = null,
        urlMethodSaveArchive = null,
        tags = listOf(
            ServiceTagTDO(
                name = "Рекомендуется",
                code = "recommendedService",
                colorStr = "#E7F3FF"
            ),
            ServiceTagTDO(
                name = "В обработке сотрудником ЦЗН",
                code = "cznUserAction",
                colorStr = "#E7F3FF"
            )
        ),
        actions = null
    )
}
