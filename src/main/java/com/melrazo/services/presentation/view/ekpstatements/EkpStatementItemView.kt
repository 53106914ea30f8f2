/*
 * Renders one education-application statement as a card in Compose: an overload taking an
 * EkpEducationApplicationDTO maps its fields onto a field-by-field overload, which draws a badge,
 * title, labelled rows, a status note and action buttons. Every text field is optional and its row
 * is omitted when null or blank. Actions are split by app code: the first EducationListTaskOpen
 * action makes the whole card clickable, and every other action becomes a full-width button. All
 * clicks go through one onAction callback.
 */
package com.melrazo.services.presentation.view.ekpstatements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle20sp600w
import com.melrazo.compose.design.view.RTBadgeText
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTStatusView
import com.melrazo.compose.design.view.RTTitleDescription
import com.melrazo.core.domain.models.services.EkpEducationApplicationDTO
import com.melrazo.core.domain.models.services.ServiceActionAppCode
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.services.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Title text style for the service name: the shared 20sp/600-weight style recoloured black.
 */
private val titleStyle = textStyle20sp600w.copy(
    color = RTColors.black
)

/**
 * Design preview with fixed sample strings and no actions, so the card is not clickable and shows
 * no buttons.
 */
@Composable
@Preview
private fun EkpStatementItemViewPreview() {
    RTThemePreview("StatementItemView") {
        EkpStatementItemView(
            stateName = "Статус",
            serviceName = "Название услуги",
            docNumber = "Номер договора",
            cznName = "Наименование ЦЗН",
            cznPhone = "Телефон ЦЗН",
            creationDate = 1670322831,
            stateComment = "Заявление рассмотрено",
            actions = emptyList(),
            onAction = {},
            modifier = Modifier
        )
    }
}

/**
 * Adapts a statement DTO to the field-based overload, and re-binds the statement to each clicked
 * action so callers get both values.
 */
@Composable
fun EkpStatementItemView(
    statement: EkpEducationApplicationDTO,
    onAction: (EkpEducationApplicationDTO, ActionDTO) -> Unit,
    modifier: Modifier
) {
    // Empty strings are passed for cznName and cznPhone, so the "processing by" and phone rows are
    // never shown for a DTO. Null actions become an empty list.
    EkpStatementItemView(
        stateName = statement.stateName,
        serviceName = statement.programName,
        docNumber = statement.docNumber,
        cznName = "",
        cznPhone = "",
        creationDate = statement.created,
        stateComment = statement.stateComment,
        actions = statement.actions ?: emptyList(),
        onAction = { onAction(statement, it) },
        modifier = modifier
    )
}

/**
 * Stateless card body; all data and click handling come from the caller.
 */
@Composable
fun EkpStatementItemView(
    stateName: String?,
    serviceName: String?,
    docNumber: String?,
    cznName: String?,
    cznPhone: String?,
    creationDate: Long?,
    stateComment: String?,
    actions: List<ActionDTO>,
    onAction: (ActionDTO) -> Unit,
    modifier: Modifier
) {
    // The formatter is created once per composition instance, and its locale is read only at that
    // first composition.
    val format = remember {
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    }

    val cardElevation = CardDefaults.cardElevation(defaultElevation = 2.dp)

    // The "open task list" action is triggered by tapping the card; other actions are shown as buttons
    val listAction = actions.firstOrNull { it.appCode == ServiceActionAppCode.EducationListTaskOpen }
    // The clickable modifier is chained after the caller's modifier. With actions
    // [EducationListTaskOpen, X], tapping the card sends the list action and X appears as a
    // button. Without such an action, the card ignores taps.
    val mod = if (listAction != null) {
        modifier.clickable { onAction(listAction) }
    } else {
        modifier
    }
    Card(
        modifier = mod,
        elevation = cardElevation
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(color = RTColors.white)
            .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each optional row below follows the same rule: null, empty or whitespace-only values
            // skip the row entirely rather than showing an empty label.
            if (!stateName.isNullOrBlank()) {
                RTBadgeText(
                    text = stateName,
                    color = RTStatusColor.Green
                )
            }

            if (!serviceName.isNullOrBlank()) {
                Text(text = serviceName, modifier = Modifier.fillMaxWidth(), style = titleStyle)
            }

            if (!docNumber.isNullOrBlank()) {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_doc_number),
                    description = docNumber
                )
            }

            if (!cznName.isNullOrBlank()) {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_processing_by),
                    description = cznName
                )
            }

            if (!cznPhone.isNullOrBlank()) {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_phone),
                    description = cznPhone
                )
            }

            // DateFormat.format on a Long treats it as milliseconds since the epoch, shown as
            // day.month.year. Only null hides this row; zero still renders a date.
            if (creationDate != null) {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_creation_date),
                    description = format.format(creationDate)
                )
            }

            if (!stateComment.isNullOrBlank()) {
                RTStatusView(
                    text = stateComment,
                    statusColor = RTStatusColor.Blue,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Every EducationListTaskOpen action is removed here, including duplicates beyond the
            // first. Only the first of them is reachable, through the card click. Buttons keep the
            // original list order.
            actions.filter { it.appCode != ServiceActionAppCode.EducationListTaskOpen }.forEach {action ->
                RTButtonMain(
                    text = action.name,
                    onClick = { onAction(action) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
