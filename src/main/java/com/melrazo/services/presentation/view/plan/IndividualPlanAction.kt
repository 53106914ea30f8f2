/*
 * Defines the actions a user can take on an individual plan, each paired with the string resource
 * for its button label.
 */
package com.melrazo.services.presentation.view.plan

import com.melrazo.services.R

/**
 * Declaration order sets the order in which the filtered action lists are returned.
 */
enum class IndividualPlanAction(val resId: Int) {
    Approve(R.string.fragment_individual_button_approve),
    StartAppeal(R.string.fragment_individual_button_send_appeal),
    Reject(R.string.fragment_individual_button_reject),
    NeedCall(R.string.fragment_individual_button_need_call),
    ToMyCalendar(R.string.fragment_individual_button_to_my_calendar)
}
