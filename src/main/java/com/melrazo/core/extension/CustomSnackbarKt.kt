/*
 * Snackbar shortcuts on ResourcesRepo that pick candidate or employer wording from an AppType and
 * hand the resolved strings to showSnackbar or showCustomSnackbar. The first two show text with an
 * action button that runs the given callback, and the rest show a title and a message with no
 * action. Each when must cover every AppType, so a new type needs a string resource in every
 * helper. All helpers pass 0 as the last argument.
 */
package com.melrazo.core.extension

import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.repo.ResourcesRepo

fun ResourcesRepo.showHasApplicationSnackbar(appType: AppType, docNumber: String, action: () -> Unit) {
    val text = when(appType) {
        // docNumber is formatted into the string resource, so that resource must hold a matching
        // placeholder.
        AppType.CANDIDATE -> getString(R.string.snackbar_candidate_has_application_text, docNumber)
        AppType.EMPLOYER -> getString(R.string.snackbar_employer_has_application_text, docNumber)
    }

    showSnackbar(
        text = text,
        actionText = getString(R.string.snackbar_has_application_action_text),
        action = action,
        0,
    )
}

fun ResourcesRepo.showHaveApplicationsSnackbar(appType: AppType, action: () -> Unit) {
    // Unlike the single-application helper above, these texts take no document number.
    val text = when(appType) {
        AppType.CANDIDATE -> getString(R.string.snackbar_candidate_have_applications_text)
        AppType.EMPLOYER -> getString(R.string.snackbar_employer_have_applications_text)
    }

    showSnackbar(
        text = text,
        actionText = getString(R.string.snackbar_have_applications_action_text),
        action = action,
        0,
    )
}

fun ResourcesRepo.showRequiredFieldsSnackbar(appType: AppType) {
    // Here the title is shared and only the message depends on the app type; the no-internet
    // helper works the same way.
    val messageRes = when(appType) {
        AppType.CANDIDATE -> R.string.snackbar_candidate_required_fields_message
        AppType.EMPLOYER -> R.string.snackbar_employer_required_fields_message
    }

    showCustomSnackbar(
        getString(R.string.snackbar_required_fields_title),
        getString(messageRes),
        0,
    )
}

fun ResourcesRepo.showNotSentToServerSnackbar(appType: AppType) {
    // In the not-sent-to-server helpers the reverse holds: the title varies by app type and the
    // message is shared.
    val titleRes = when(appType) {
        AppType.CANDIDATE -> R.string.snackbar_candidate_not_sent_to_server_title
        AppType.EMPLOYER -> R.string.snackbar_employer_not_sent_to_server_title
    }

    showCustomSnackbar(
        getString(titleRes),
        getString(R.string.snackbar_not_sent_to_server_message),
        0,
    )
}

fun ResourcesRepo.showNoInternetSnackbar(appType: AppType) {
    val messageRes = when(appType) {
        AppType.CANDIDATE -> R.string.snackbar_candidate_no_internet_message
        AppType.EMPLOYER -> R.string.snackbar_employer_no_internet_message
    }

    showCustomSnackbar(
        getString(R.string.snackbar_no_internet_title),
        getString(messageRes),
        0,
    )
}

fun ResourcesRepo.showOneNotSentToServerSnackbar(appType: AppType) {
    val titleRes = when(appType) {
        AppType.CANDIDATE -> R.string.snackbar_candidate_one_not_sent_to_server_title
        AppType.EMPLOYER -> R.string.snackbar_employer_one_not_sent_to_server_title
    }

    showCustomSnackbar(
        getString(titleRes),
        getString(R.string.snackbar_one_not_sent_to_server_message),
        0,
    )
}

fun ResourcesRepo.showSomeNotSentToServerSnackbar(appType: AppType) {
    val titleRes = when(appType) {
        AppType.CANDIDATE -> R.string.snackbar_candidate_some_not_sent_to_server_title
        AppType.EMPLOYER -> R.string.snackbar_employer_some_not_sent_to_server_title
    }

    showCustomSnackbar(
        getString(titleRes),
        getString(R.string.snackbar_some_not_sent_to_server_message),
        0,
    )
}
