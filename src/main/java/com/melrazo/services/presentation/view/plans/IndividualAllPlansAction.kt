/*
 * Defines the navigation buttons offered for a plan in the plans list, each carrying the string
 * resource for its label.
 */
package com.melrazo.services.presentation.view.plans

import com.melrazo.services.R

/**
 * Entry order becomes the order of the returned action lists.
 */
enum class IndividualAllPlansAction(val resId: Int) {
    GoToApproval(resId = R.string.fragment_individual_button_go_to_coordination),
    GoToDraft(resId = R.string.fragment_individual_button_go_to_draft),
    GoToApproveChanges(R.string.fragment_individual_button_go_to_approve_changes),
    GoToDetails(R.string.fragment_individual_button_go_to_details)
}
