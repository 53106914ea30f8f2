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
        setTitle(getString(R.string.fragment_resume_create_employment_type_alert_title))
        setMessage(getString(R.string.fragment_resume_create_employment_type_alert_message))
        setPositiveButtonText(getString(R.string.fragment_resume_create_employment_type_alert_positive_button))
        // The cancel text and the layout come from com.melrazo.core.R, not this module's R.
        setNegativeButtonText(getString(com.melrazo.core.R.string.cancel))
        setOnPositiveClick(onPositiveClick)
        setDialogLayout(com.melrazo.core.R.layout.dialog_simple_rounded_alert)
    }
}
