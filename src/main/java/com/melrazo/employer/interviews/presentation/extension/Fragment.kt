/*
 * Opens the interview-type single-choice dialog as a child of the calling fragment and hands the
 * picked type to a callback, routing the result through the dialog's request key.
 */
package com.melrazo.employer.interviews.presentation.extension

import androidx.fragment.app.Fragment
import com.melrazo.core.data.network.enums.InterviewType
import com.melrazo.core.presentation.extension.show
import com.melrazo.employer.interviews.presentation.dialog.InterviewTypeSingleSelectDialogFragment

/**
 * model is the preselected type given to getInstance; the default null passes none.
 */
fun Fragment.showInterviewTypeSingleSelectDialogFragment(
    model: InterviewType? = null,
    onUpdatedModel: (InterviewType) -> Unit,
) {
    val dialogFragment = InterviewTypeSingleSelectDialogFragment.getInstance(model)
    // The result bundle for REQUEST_KEY is decoded by handleResult, which is given onUpdatedModel.
    dialogFragment.show(
        childFragmentManager,
        this,
        InterviewTypeSingleSelectDialogFragment.REQUEST_KEY,
        { result ->
            InterviewTypeSingleSelectDialogFragment.handleResult(
                result = result,
                onUpdatedModel = onUpdatedModel
            )
        }
    )
}
