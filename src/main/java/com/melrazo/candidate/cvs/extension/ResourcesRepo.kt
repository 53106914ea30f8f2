/*
 * Shows a two-button employment-type alert through ResourcesRepo.showAlert, filling its texts from
 * string resources and its layout from the core module. Only the positive button is given a
 * handler.
 */
package com.melrazo.candidate.cvs.extension

import com.melrazo.candidate.cvs.R
import com.melrazo.core.domain.repo.ResourcesRepo

fun ResourcesRepo.showEmploymentTypeAlert(
    onPositiveClick: () -> Unit
) {
    showAlert {
        title = getString(R.string.fragment_resume_create_employment_type_alert_title)
        message = getString(R.string.fragment_resume_create_employment_type_alert_message)
        positiveButtonText = getString(R.string.fragment_resume_create_employment_type_alert_positive_button)
        // The cancel text and the layout come from com.melrazo.core.R, not this module's R.
        negativeButtonText = getString(com.melrazo.core.R.string.cancel)
        this.onPositiveClick = onPositiveClick
        dialogLayout = com.melrazo.core.R.layout.dialog_simple_rounded_alert
    }
}
