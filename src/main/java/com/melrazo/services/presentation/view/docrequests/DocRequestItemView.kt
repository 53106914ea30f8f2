/*
 * Renders one document request as a card, with a status badge, the service title, optional detail
 * rows, a creation date, a blue status comment and one full-width button per extra action. The
 * whole card is tappable only when the request has a usable open action. All taps, on the card or
 * on a button, go back through the single onAction callback with the chosen ActionDTO. The
 * openAction, withCaption and docRequestStateColor helpers below decide which actions appear and
 * which badge color is used.
 */
package com.melrazo.services.presentation.view.docrequests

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.textStyle20sp600w
import com.melrazo.compose.design.view.RTBadgeText
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTStatusView
import com.melrazo.compose.design.view.RTTitleDescription
import com.melrazo.core.domain.models.services.ServiceActionAppCode
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.services.R

import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun DocRequestItemView(
    docRequest: SznApplicationDTO,
    onAction: (ActionDTO) -> Unit,
    modifier: Modifier,
) {
    // remember keeps one formatter for this composable's lifetime instead of building a new one on
    // each recomposition; the locale is read once, and the pattern gives day.month.four-digit-year
    // with zero padding.
    val dateFormat = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }

    // Null when the request has no open action, or when every open action is read-only.
    val openAction = docRequest.openAction

    // Filter out open action (shown as whole-card tap) and actions with empty name
    val otherActions = (docRequest.actions ?: emptyList())
        .filter { it.appCode != ServiceActionAppCode.TaskListApplicationOpen }
        .withCaption()

    val elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)

    // Without an open action, no click handler is attached, so tapping the card does nothing.
    val cardModifier = if (openAction != null) {
        modifier.clickable { onAction(openAction) }
    } else {
        modifier
    }

    Card(modifier = cardModifier, elevation = elevation) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(RTColors.white)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            val stateName = docRequest.state?.name
            // The badge is skipped for null or whitespace-only state names; its color comes from
            // stateColorType, not from the name.
            if (!stateName.isNullOrBlank()) {
                RTBadgeText(text = stateName, color = docRequestStateColor(docRequest.stateColorType))
            }

            // This row and the rows below it are skipped entirely when their value is null or
            // blank, so a sparse request yields a short card.
            docRequest.serviceName?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, modifier = Modifier.fillMaxWidth(), style = titleStyle)
            }

            docRequest.docNumber?.takeIf { it.isNotBlank() }?.let {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.certificates_and_extracts_card_doc_number),
                    description = it,
                )
            }

            docRequest.cznName?.takeIf { it.isNotBlank() }?.let {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_processing_by),
                    description = it,
                )
            }

            docRequest.cznPhone?.takeIf { it.isNotBlank() }?.let {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.statements_phone),
                    description = it,
                )
            }

            // The creation date is the one detail row always shown, formatted with the remembered
            // formatter.
            RTTitleDescription(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.statements_creation_date),
                description = dateFormat.format(docRequest.created),
            )

            val detailedInformationTitle = docRequest.detailedInformationTitle
            val detailedInformation = docRequest.detailedInformation
            // Both parts must be non-blank; a title without text, or text without a title, shows
            // nothing.
            if (!detailedInformationTitle.isNullOrBlank() && !detailedInformation.isNullOrBlank()) {
                RTTitleDescription(
                    modifier = Modifier.fillMaxWidth(),
                    title = detailedInformationTitle,
                    description = detailedInformation,
                )
            }

            docRequest.stateComment?.takeIf { it.isNotBlank() }?.let {
                RTStatusView(
                    modifier = Modifier.fillMaxWidth(),
                    statusColor = RTStatusColor.Blue,
                    text = it,
                )
            }

            // Read-only actions still get a button, but it is disabled and its click never fires.
            otherActions.forEach { action ->
                RTButtonMain(
                    modifier = Modifier.fillMaxWidth(),
                    text = action.name,
                    enabled = !action.readOnly,
                    onClick = { onAction(action) },
                )
                val roReason = action.roReason
                // The orange reason appears only under a disabled button, and only when a
                // non-blank reason is given.
                if (action.readOnly && !roReason.isNullOrBlank()) {
                    RTStatusView(
                        modifier = Modifier.fillMaxWidth(),
                        statusColor = RTStatusColor.Orange,
                        text = roReason,
                    )
                }
            }
        }
    }
}

/**
 * Used only for the service name heading.
 */
private val titleStyle = textStyle20sp600w.copy(
    color = RTColors.black,
)

/**
 * Maps the server's color key to a badge color; null or any unlisted key falls back to Blue, so
 * "status_danger" gives Red and "status_other" gives Blue.
 */
fun docRequestStateColor(stateColorType: String?): RTStatusColor = when (stateColorType) {
    "status_muted" -> RTStatusColor.Grey
    "status_warning" -> RTStatusColor.Orange
    "status_success" -> RTStatusColor.Green
    "status_danger" -> RTStatusColor.Red
    else -> RTStatusColor.Blue
}

/**
 * Drops actions whose name is null, empty or whitespace-only, and keeps the rest in their original
 * order.
 */
fun List<ActionDTO>.withCaption(): List<ActionDTO> =
    filter { !it.name.isNullOrBlank() }

/**
 * A read-only open action is not picked here, and it is also filtered out of the button list, so
 * it appears nowhere on the card.
 */
val SznApplicationDTO.openAction: ActionDTO?
    get() = actions?.firstOrNull {
        it.appCode == ServiceActionAppCode.TaskListApplicationOpen && !it.readOnly
    }
