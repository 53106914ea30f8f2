/*
 * Renders one individual plan as a card: a status badge, then an optional update timestamp, title,
 * progress bar and description, then one full-width button per action. Each optional field that is
 * null is left out entirely, so the card holds only the rows that have data. Tapping a button
 * hands that exact action back through onAction, and the caller decides what happens. The text
 * styles sit at file level and are built once, and a light and dark preview shows a filled-in
 * card.
 */
package com.melrazo.services.presentation.view.plans

import androidx.compose.foundation.background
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTBadgeText
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTLineProgress
import com.melrazo.core.domain.models.services.plan.IndividualPlansState
import com.melrazo.services.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun IndividualPlanItemView(
    modifier: Modifier,
    status: String,
    statusColor: RTStatusColor,
    progress: Int?,
    title: String?,
    description: String?,
    updateDate: Long?,
    actions: List<IndividualAllPlansAction>,
    onAction: (IndividualAllPlansAction) -> Unit,
) {
    // remember keeps both formatters across recompositions instead of rebuilding them on each
    // pass. The locale is read once, at first composition.
    val dateFormat = remember { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }
    val timeFormat = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }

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
        ) {
            RTBadgeText(
                text = status,
                color = statusColor,
            )

            // updateDate is epoch milliseconds. SimpleDateFormat.format accepts a Number and
            // formats it in the default time zone. The date part and the time part fill the string
            // resource's two arguments, in that order.
            if (updateDate != null) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(
                        id = R.string.fragment_individual_update_date_time,
                        dateFormat.format(updateDate),
                        timeFormat.format(updateDate),
                    ),
                    style = updateStyle,
                )
            }

            if (title != null) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    style = titleStyle,
                )
            }

            // The value goes to RTLineProgress as a percentage unchanged. This view does not clamp
            // it, so the caller must keep it in range.
            if (progress != null) {
                RTLineProgress(
                    modifier = Modifier.fillMaxWidth(),
                    progress = progress,
                )
            }

            if (description != null) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = description,
                    style = descriptionStyle,
                )
            }

            // Buttons appear in list order, and an empty list shows no buttons. Each onClick
            // captures its own action, so a tap always reports the button that was pressed.
            actions.forEach { action ->
                RTButtonMain(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = action.resId),
                    onClick = { onAction(action) },
                )
            }
        }
    }
}

/**
 * These private styles are evaluated once at file load and shared by every card.
 */
private val titleStyle = textStyle14sp600w.copy(color = RTColors.black)
private val descriptionStyle = textStyle14sp400w.copy(color = RTColors.black)
private val updateStyle = textStyle14sp400w.copy(color = RTColors.black30)

@PreviewLightDark
@Composable
private fun IndividualPlanItemViewPreview() {
    // Calendar months are zero-based, and the seconds and milliseconds fields are never set, so
    // they keep the current time's values and timeInMillis differs slightly between runs.
    val calendar = remember {
        java.util.Calendar.getInstance().apply {
            set(Calendar.YEAR, 2025)
            set(Calendar.MONTH, 6)
            set(Calendar.DAY_OF_MONTH, 12)
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 45)
        }
    }
    // The state only supplies the badge text through getTitleResId; the badge colour is set
    // separately below.
    val state = remember { IndividualPlansState.Correction }
    RTTheme {
        // take(1) gives the preview a single button, from the first enum entry.
        IndividualPlanItemView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            status = stringResource(state.getTitleResId()),
            statusColor = RTStatusColor.Orange,
            progress = 50,
            title = "Индивидуальный план от\u00A030\u00A0сентября 2024\u00A0г.",
            description = "Ознакомьтесь с\u00A0индивидуальным планом и\u00A0согласуйте его\u00A0не\u00A0позднее 16.08.2024",
            updateDate = calendar.timeInMillis,
            actions = IndividualAllPlansAction.entries.take(1),
            onAction = {},
        )
    }
}
