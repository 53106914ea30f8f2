/*
 * Renders one application as a card for a Compose list. The public StatementItemView unpacks a
 * SznApplicationDTO into plain fields and binds the item to the caller's two-argument callback. It
 * then hands everything to a private overload that does the layout. That overload splits the
 * actions: the TaskListApplicationOpen action becomes a card-wide click, and every other action
 * becomes a full-width button. Each row appears only when its value is present and non-blank, so a
 * missing value drops its row instead of leaving an empty one.
 */
package com.melrazo.services.presentation.view.statements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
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
import com.melrazo.core.domain.models.services.ServiceActionAppCode
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.services.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The caller's modifier is passed through to the Card itself, so sizing and outer padding belong
 * to the caller.
 */
@Composable
fun StatementItemView(
    statement: SznApplicationDTO,
    onAction: (SznApplicationDTO, ActionDTO) -> Unit,
    modifier: Modifier
) {

    val stateName = statement.state.name
    val isActive = statement.state.applicationActive
    val serviceName = statement.serviceName
    val docNumber = statement.docNumber
    val cznName = statement.cznName
    val cznPhone = statement.cznPhone
    val creationDate = statement.created
    val stateComment = statement.stateComment
    // A null action list is treated as empty, so the card then shows no buttons and is not
    // clickable.
    val actions = statement.actions ?: emptyList()

    // Keyed on both statement and onAction, so the lambda keeps the same identity across
    // recompositions while neither changes. It is rebuilt when either changes, which stops the
    // card from reporting a previous statement to the callback.
    val onActionForItem: (ActionDTO) -> Unit = remember(statement, onAction) {
        { action ->
            onAction(statement, action)
        }
    }

    // The named arguments match only the private overload, so this call delegates to it rather
    // than recursing.
    StatementItemView(
        stateName = stateName,
        isActive = isActive,
        serviceName = serviceName,
        docNumber = docNumber,
        cznName = cznName,
        cznPhone = cznPhone,
        creationDate = creationDate,
        stateComment = stateComment,
        actions = actions,
        onAction = onActionForItem,
        modifier = modifier
    )
}

/**
 * Takes nullable plain values instead of the DTO, which lets the preview drive the layout
 * directly.
 */
@Composable
private fun StatementItemView(
    stateName: String?,
    isActive: Boolean,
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

    // Remembered so one formatter survives recomposition. format(Long) reads the value as epoch
    // milliseconds in the device's default time zone, so the printed day can differ between time
    // zones.
    val dateFormat = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }

    val cardElevation = CardDefaults.cardElevation(defaultElevation = 2.dp)

    // The "open" action makes the whole card clickable instead of showing a button
    val detailAction = actions.find { it.appCode == ServiceActionAppCode.TaskListApplicationOpen }
    // Only the first action with the open code is used for the card click, because find stops at
    // the first match.
    val cardModifier = if (detailAction != null) {
        val onClick: () -> Unit = remember(onAction, detailAction) {
            { onAction(detailAction) }
        }
        modifier.clickable(onClick = onClick)
    } else {
        modifier
    }

    Card(
        modifier = cardModifier,
        elevation = cardElevation
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(RTColors.white)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The badge is green when the application is active and red otherwise. It is skipped
            // entirely for a null or blank state name.
            if (!stateName.isNullOrBlank()) {
                RTBadgeText(
                    text = stateName,
                    color = if (isActive) RTStatusColor.Green else RTStatusColor.Red
                )
            }

            if(!serviceName.isNullOrBlank()) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = serviceName,
                    style = titleStyle
                )
            }

            if(!docNumber.isNullOrBlank()) {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_doc_number),
                    description = docNumber
                )
            }

            if(!cznName.isNullOrBlank()) {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_processing_by),
                    description = cznName
                )
            }

            if(!cznPhone.isNullOrBlank()) {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_phone),
                    description = cznPhone
                )
            }

            // This row checks only for null, so a value of 0 is still shown, formatted as the
            // epoch start.
            creationDate?.let {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_creation_date),
                    description = dateFormat.format(it)
                )
            }

            if(!stateComment.isNullOrBlank()) {
                RTStatusView(
                    modifier = Modifier.fillMaxWidth(),
                    statusColor = RTStatusColor.Blue,
                    text = stateComment
                )
            }

            // This uses the same code as the find above. If several open actions exist, none of
            // them becomes a button, and only the first one reacts to a card click.
            val otherActions = actions.filter { it.appCode != ServiceActionAppCode.TaskListApplicationOpen }
            // Each button's lambda is remembered per action. The remember calls sit in list order,
            // so reordering or removing actions changes which cached lambdas are used.
            otherActions.forEach { action ->
                val actionClick: () -> Unit = remember(onAction, action) {
                    { onAction(action) }
                }
                RTButtonMain(
                    modifier = Modifier.fillMaxWidth(),
                    text = action.name,
                    onClick = actionClick
                )
            }
        }
    }
}

/**
 * Defined at top level, so the copied style is built once rather than on every recomposition.
 */
private val titleStyle = textStyle20sp600w.copy(
    color = RTColors.black
)

/**
 * Uses only an open action, so the preview shows a clickable card with no buttons.
 */
@Preview(name = "StatementItemView", showBackground = true)
@Composable
private fun StatementItemViewPreview() {
    RTThemePreview("StatementItemView") {
        val stateName = "В обработке"
        val isActive = true
        val serviceName = "Пример услуги"
        val docNumber = "00-000000000"
        val cznName = "Город, ул. Примерная, 1"
        val cznPhone = "+7 (000) 000-00-00"
        val creationDate = 1704067200000L // 2024-01-01
        val stateComment = "Ваша заявка будет исполнена в ближайшее время"
        val actions = listOf(ActionDTO(code = "open", name = "Подробнее", readOnly = false, url = "", urlMethod = "GET", targetAction = "OPEN", actionBffRequest = FJBffRequest(), mobileAppCodeString = ServiceActionAppCode.TaskListApplicationOpen.name))

        val onAction: (ActionDTO) -> Unit = {}

        StatementItemView(
            stateName = stateName,
            isActive = isActive,
            serviceName = serviceName,
            docNumber = docNumber,
            cznName = cznName,
            cznPhone = cznPhone,
            creationDate = creationDate,
            stateComment = stateComment,
            actions = actions,
            onAction = onAction,
            modifier = Modifier.padding(4.dp)
        )
    }
}
