/*
 * Renders one individual-plan service entry as an elevated white card. It shows an optional status
 * badge, a bold name line and a plain "part of" line, then a stack of title/value labels, and
 * optionally a download button. Each nullable input is simply left out when null, except the
 * receipt date, which always gets a row. Timestamps arrive as epoch milliseconds and are formatted
 * on the spot. The composable keeps no state beyond a remembered date formatter; what the button
 * does is left entirely to the caller.
 */
package com.melrazo.services.presentation.individual_plan_services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTBadgeText
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.compose.design.view.RTGroupOfLabels
import com.melrazo.services.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.collections.listOfNotNull

/**
 * Preview with every argument at its default, so the card shows only the receipt-date row with its
 * placeholder value.
 */
@Composable
@Preview
fun IndividualPlanServicesItemViewPreview() {
    RTThemePreview(modifier = Modifier.fillMaxSize(),) {
        IndividualPlanServicesItemView(modifier = Modifier.fillMaxSize())
    }
}

@Composable
internal fun IndividualPlanServicesItemView(
    modifier: Modifier,
    status: String? = null,
    statusColor: RTStatusColor? = null,
    name: String? = null,
    partOf: String? = null,
    receiptDate: Long? = null,
    czn: String? = null,
    comment: String? = null,
    formProviding: String? = null,
    endFact: Long? = null,
    result: String? = null,
    isButtonVisible: Boolean = false,
    onButtonClick: () -> Unit = {},
) {
    // remember has no key, so one formatter is reused across recompositions and keeps the default
    // locale read on first composition. The pattern yields day.month.year followed by 24-hour
    // hours:minutes.
    val simpleDateFormat = remember { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()) }
    // The Long is read as milliseconds since the epoch in the default time zone. A null date still
    // produces text, the placeholder string, so this row never disappears.
    val receiptDateText = receiptDate?.let { simpleDateFormat.format(it) }
        ?: stringResource(R.string.fragment_individual_plan_services_receipt_date_empty_value)
    // Unlike the receipt date there is no fallback here, so a null endFact removes its row below.
    val endFactText = endFact?.let { simpleDateFormat.format(it) }

    Card(
        modifier = modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(RTColors.white)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The badge needs both the text and the colour, so if either is null it is hidden.
            if (status != null && statusColor != null) {
                RTBadgeText(text = status, color = statusColor)
            }
            if (name != null) {
                Text(
                    text = name,
                    modifier = Modifier.fillMaxWidth(),
                    color = RTColors.black,
                    style = textStyle14sp600w,
                )
            }
            if (partOf != null) {
                Text(
                    text = partOf,
                    modifier = Modifier.fillMaxWidth(),
                    color = RTColors.black,
                    style = textStyle14sp400w,
                )
            }
            // listOfNotNull drops the pairs for null fields and keeps the order of the rest. For
            // example, with only czn and result given, three rows appear: receipt date, czn,
            // result. The comment title comes from the core module's resources.
            RTGroupOfLabels(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                labelWithValues = listOfNotNull(
                    stringResource(R.string.fragment_individual_plan_services_receipt_date_title) to receiptDateText,
                    czn?.let { stringResource(R.string.fragment_individual_plan_services_czn_title) to it },
                    comment?.let { stringResource(com.melrazo.core.R.string.comment) to it },
                    formProviding?.let { stringResource(R.string.fragment_individual_plan_services_form_providing_title) to it },
                    endFactText?.let { stringResource(R.string.fragment_individual_plan_services_end_fact_title) to it },
                    result?.let { stringResource(R.string.fragment_individual_plan_services_result_title) to it },
                ),
            )
            // Hidden by default. The default onButtonClick does nothing, so callers that show the
            // button should also pass a handler.
            if (isButtonVisible) {
                RTButtonSecondary(
                    modifier = Modifier.fillMaxSize(),
                    text = stringResource(R.string.fragment_individual_plan_services_download_result_button),
                    onClick = onButtonClick,
                )
            }
        }
    }
}
