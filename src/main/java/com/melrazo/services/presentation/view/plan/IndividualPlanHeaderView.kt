/*
 * Renders the header of an individual plan as a Compose column: an optional state badge, a title,
 * and an optional card that holds a state-specific heading, a comment and action buttons. Data
 * flows one way, from the plan DTO and stateComment into the layout. Button taps go back through
 * onAction with the plan and the tapped action, and actionProcessing disables every button at
 * once. The badge text and color, and the action list, come from extension functions on the plan
 * and its state types. Two previews cover the Approved and Approval states.
 */
package com.melrazo.services.presentation.view.plan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp500w
import com.melrazo.compose.design.theme.textStyle20sp600w
import com.melrazo.compose.design.view.RTBadgeText
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.core.domain.models.services.plan.IndividualPlanCardDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlansState
import com.melrazo.core.domain.models.services.plan.IndividualPlansStateColorType
import com.melrazo.services.R
import com.melrazo.services.presentation.view.plans.stateColor
import com.melrazo.services.presentation.view.plans.getTitleResId

/**
 * Хедер индивидуального плана
 */
@Composable
fun IndividualPlanHeaderView(
    modifier: Modifier,
    plan: IndividualPlanCardDTO,
    onAction: (IndividualPlanCardDTO, IndividualPlanAction) -> Unit,
    actionProcessing: Boolean,
    stateComment: String?
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // An explicit stateName on the plan always wins. Only when it is null is a title resolved
        // from state, and if that also yields null, no badge is drawn. The previews pass stateName
        // "Не согласован", so that text shows whatever the state is.
        val stateName = plan.stateName ?: plan.state?.getTitleResId()?.let { resId -> stringResource(resId) }
        if (stateName != null) {
            // The Box pins the badge to the top start, so it keeps its own width instead of
            // stretching across the column.
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                RTBadgeText(text = stateName, color = plan.stateColorType.stateColor)
            }
        }
        // A non-null name is inserted into a fixed phrase; otherwise the string resource is used,
        // which is what both previews show because they set name = null.
        val title = plan.name?.let { "Индивидуальный план от $it" } ?: stringResource(R.string.individual_plan_title)
        Text(title, style = nameStyle,
            modifier = Modifier.fillMaxWidth())

        // Actions are read once and used twice: in the visibility rule below and for the buttons,
        // so the two always agree.
        val actions = plan.actions
        // The card is hidden when there is nothing to show in it
        val isInvisibleActionCard = plan.state != IndividualPlansState.Approval &&
            plan.state != IndividualPlansState.Approved &&
            actions.isEmpty() &&
            stateComment.isNullOrBlank()

        // This returns only from the Column's content lambda, so the badge and title stay and only
        // the card is skipped. Approval and Approved always get the card because each has its own
        // heading, even with no actions and no comment.
        if (isInvisibleActionCard) return@Column

        Card(elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)) {
            Column(
                Modifier.background(RTColors.white).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Only these two states get a heading. For any other state, the visibility rule
                // guarantees that a comment or at least one action is present, so the card is
                // never empty.
                when (plan.state) {
                    IndividualPlansState.Approved -> {
                        Text("Мой календарь", modifier = Modifier.fillMaxWidth(), style = titleStyle)
                    }
                    IndividualPlansState.Approval -> {
                        Text("Согласование индивидуального плана", modifier = Modifier.fillMaxWidth(), style = titleStyle)
                    }
                    else -> {}
                }
                // A blank comment is treated like null, matching the visibility rule, so
                // whitespace alone never adds an empty text row.
                if (!stateComment.isNullOrBlank()) {
                    Text(stateComment, style = descriptionStyle,
                        modifier = Modifier.fillMaxWidth())
                }
                // The first action becomes the main button and every later one a secondary button,
                // so the order from getActions decides which action is emphasized. The click
                // lambda is remembered per onAction, plan and action, so a recomposition with
                // unchanged inputs passes the same callback.
                actions.forEachIndexed { idx, action ->
                    val onClick = remember(onAction, plan, action) { { onAction(plan, action) } }
                    if (idx > 0) {
                        RTButtonSecondary(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(action.resId),
                            enabled = !actionProcessing,
                            onClick = onClick
                        )
                    } else {
                        RTButtonMain(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(action.resId),
                            enabled = !actionProcessing,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * These styles are built once at file level by copying shared theme styles with a black color, so
 * every composition reuses the same instances.
 */
private val nameStyle: TextStyle = textStyle20sp600w.copy(color = RTColors.black)

private val titleStyle: TextStyle = textStyle14sp500w.copy(color = RTColors.black)

private val descriptionStyle: TextStyle = textStyle14sp400w.copy(color = RTColors.black)

@Composable
@PreviewLightDark
private fun IndividualPlanHeaderViewPreview() {
    // remember keeps one sample DTO across preview recompositions, which keeps the remembered
    // click lambdas stable.
    val plan = remember {
        IndividualPlanCardDTO(
            description = "16 декабря 2025",
            modified = null,
            stateComment = "Ваш план не был согласован по причине: не принятия решения в установленный срок",
            state = IndividualPlansState.Approved,
            stateColorType = IndividualPlansStateColorType.Default,
            stateName = "Не согласован",
            dateOfApproval = 1765918780943,
            claimUnemploymentBenefits = true,
            isAppealPossible = true,
            changePaymentsTimeline = null,
            changeAssignedServices = null,
            name = null,
            changeCitizensRightsAndDuties = null,
            changeSpecialistsRightsAndDuties = null
        )
    }
    RTTheme {
        // Approved state with actionProcessing = false, so any actions render enabled under the
        // "Мой календарь" heading.
        IndividualPlanHeaderView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            plan = plan,
            onAction = remember { { _, _ -> } },
            actionProcessing = false,
            stateComment = "Ознакомьтесь с индивидуальным планом и согласуйте его не позднее 25.02.2026"
        )
    }
}

@Composable
@PreviewLightDark
private fun IndividualPlanHeaderViewIsAppealPreview() {
    val plan = remember {
        IndividualPlanCardDTO(
            description = "16 декабря 2025",
            modified = null,
            stateComment = "Ваш план не был согласован по причине: не принятия решения в установленный срок",
            state = IndividualPlansState.Approval,
            stateColorType = IndividualPlansStateColorType.Default,
            stateName = "Не согласован",
            dateOfApproval = 1765918780943,
            claimUnemploymentBenefits = true,
            isAppealPossible = true,
            changePaymentsTimeline = null,
            changeAssignedServices = null,
            name = null,
            changeCitizensRightsAndDuties = null,
            changeSpecialistsRightsAndDuties = null
        )
    }
    RTTheme {
        // Approval state with actionProcessing = true, so any actions returned for this plan
        // render disabled.
        IndividualPlanHeaderView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            plan = plan,
            onAction = remember { { _, _ -> } },
            actionProcessing = true,
            stateComment = "Ознакомьтесь с индивидуальным планом и согласуйте его не позднее 25.02.2026"
        )
    }
}
