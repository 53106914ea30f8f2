/*
 * The rules the individual plan screens rest on: a plan as the server sends it, read with Gson, shows the
 * title, colour and progress of its state, and offers only the actions that its state and flags allow, on the
 * plans list and on the plan card.
 */
package com.melrazo.services

import com.google.gson.Gson
import com.melrazo.compose.design.RTStatusColor
import com.melrazo.core.domain.models.services.plan.IndividualPlanCardDTO
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.services.domain.models.plan.progressPercent
import com.melrazo.services.domain.models.plan.stateOrDraft
import com.melrazo.services.presentation.view.plan.IndividualPlanAction
import com.melrazo.services.presentation.view.plans.IndividualAllPlansAction
import com.melrazo.services.presentation.view.plans.stateColor
import com.melrazo.services.presentation.view.plans.getTitleResId
import org.junit.Assert.assertEquals
import org.junit.Test
import com.melrazo.services.presentation.view.plan.actions as cardActions
import com.melrazo.services.presentation.view.plans.actions as listActions

/**
 * Runs on the plain JVM with no runner. Gson reads the JSON into the core DTOs, and each assertion
 * goes through the extension properties that the screens use.
 */
class IndividualPlanStatesTest {

    /**
     * Plain Gson with no adapters. Gson leaves fields unset when they are absent from the JSON,
     * which is how the bare plan and the cards without flags are built.
     */
    private val gson = Gson()

    /**
     * The plans list row. Among its fields, dateOfApproval changes which list action an approval
     * plan gets.
     */
    private fun item(json: String): IndividualPlanItem = gson.fromJson(json, IndividualPlanItem::class.java)

    /**
     * The plan card. Its isAppealPossible and claimUnemploymentBenefits flags change which card
     * actions an approval plan gets.
     */
    private fun card(json: String): IndividualPlanCardDTO = gson.fromJson(json, IndividualPlanCardDTO::class.java)

    @Test
    fun planStateGivesColourTitleAndProgress() {
        // status_danger maps to Red, the notApproved state to its own title, and completionPercent
        // 40 passes through as the progress.
        val notApproved = item("""{"planId":"1","state":"notApproved","stateColorType":"status_danger","completionPercent":40}""")
        assertEquals(RTStatusColor.Red, notApproved.stateColorType.stateColor)
        assertEquals(R.string.individual_plan_status_not_approved, notApproved.stateOrDraft.getTitleResId())
        assertEquals(40, notApproved.progressPercent)

        // status_warning maps to Orange. This plan has no completionPercent, so only its colour
        // and title are checked.
        val warning = item("""{"planId":"2","state":"approval","stateColorType":"status_warning"}""")
        assertEquals(RTStatusColor.Orange, warning.stateColorType.stateColor)
        assertEquals(R.string.individual_plan_status_approval, warning.stateOrDraft.getTitleResId())

        // A plan without state or colour reads as a draft in the default blue.
        val bare = item("""{"planId":"3"}""")
        assertEquals(RTStatusColor.Blue, bare.stateColorType.stateColor)
        assertEquals(R.string.individual_plan_status_draft, bare.stateOrDraft.getTitleResId())

        // A completed plan is always full, whatever the server counted.
        val completed = item("""{"planId":"4","state":"completed","completionPercent":10}""")
        // Trace: state completed with completionPercent 10 gives 100.
        assertEquals(100, completed.progressPercent)
    }

    @Test
    fun planActionsFollowStateAndFlags() {
        // Lists are compared whole, so both the set of actions and their order are part of the
        // rule. With both flags set, an approval card offers StartAppeal between Approve and
        // Reject, and no NeedCall.
        assertEquals(
            listOf(IndividualPlanAction.Approve, IndividualPlanAction.StartAppeal, IndividualPlanAction.Reject),
            card("""{"state":"approval","isAppealPossible":true,"claimUnemploymentBenefits":true}""").cardActions
        )
        // Without the flags, the same state offers NeedCall after Reject, and no StartAppeal.
        assertEquals(
            listOf(IndividualPlanAction.Approve, IndividualPlanAction.Reject, IndividualPlanAction.NeedCall),
            card("""{"state":"approval"}""").cardActions
        )
        // An approved plan only leads to the calendar. A completed card offers nothing.
        assertEquals(listOf(IndividualPlanAction.ToMyCalendar), card("""{"state":"approved"}""").cardActions)
        assertEquals(emptyList<IndividualPlanAction>(), card("""{"state":"completed"}""").cardActions)

        // A list row in approval with no dateOfApproval goes to approval. The same row with a
        // dateOfApproval goes to approving changes instead.
        assertEquals(listOf(IndividualAllPlansAction.GoToApproval), item("""{"planId":"1","state":"approval"}""").listActions)
        assertEquals(
            listOf(IndividualAllPlansAction.GoToApproveChanges),
            item("""{"planId":"1","state":"approval","dateOfApproval":1765918780943}""").listActions
        )
        // A draft offers both the draft and the details, in that order. A completed plan offers
        // only the details, and a plan in correction offers no action from the list.
        assertEquals(
            listOf(IndividualAllPlansAction.GoToDraft, IndividualAllPlansAction.GoToDetails),
            item("""{"planId":"1","state":"draft"}""").listActions
        )
        assertEquals(listOf(IndividualAllPlansAction.GoToDetails), item("""{"planId":"1","state":"completed"}""").listActions)
        assertEquals(emptyList<IndividualAllPlansAction>(), item("""{"planId":"1","state":"correction"}""").listActions)
    }
}
