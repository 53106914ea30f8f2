/*
 * Shows a bottom sheet that asks the user to confirm deleting a company test or one of its
 * questions, and reports a confirmed delete back to the calling fragment. The companion's show
 * builds the sheet with the question index and opens it on the caller's child fragment manager
 * under REQUEST_KEY. It then passes the returned bundle to handleResult. onViewCreated picks the
 * delete label from the index. The delete click posts a result and then dismisses the sheet, while
 * cancel only dismisses it.
 */
package com.melrazo.employer.vacancies.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.BottomSheetDeleteCompanyTestBinding

class DeleteCompanyTestBottomSheet : BaseBottomSheetDialogFragment<BottomSheetDeleteCompanyTestBinding>() {

    companion object {

        /**
         * Sentinel index meaning the whole test is deleted rather than one question; the defaults
         * of getInstance and show use the same -1.
         */
        const val NO_QUESTIONS = -1

        private const val RESULT_DELETE_KEY = "result_delete"
        private val REQUEST_KEY = DeleteCompanyTestBottomSheet::class.simpleName.toString()

        fun getInstance(questionIndex: Int = -1): DeleteCompanyTestBottomSheet {
            return DeleteCompanyTestBottomSheet().apply {
                questionIndexArgument = questionIndex
            }
        }

        fun handleResult(result: Bundle, onDeleteButtonClick: () -> Unit) {
            // Only the presence of the key matters, not its boolean value; onCancelButtonClick
            // sets no result, so cancelling never reaches the callback.
            if (result.containsKey(RESULT_DELETE_KEY)) {
                onDeleteButtonClick()
            }
        }

        fun show(fragment: Fragment, questionIndex: Int = -1, onDeleteButtonClick: () -> Unit) {
            getInstance(questionIndex).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onDeleteButtonClick)
            })
        }
    }

    private var questionIndexArgument by argument<Int>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDeleteCompanyTestBinding
        get() = BottomSheetDeleteCompanyTestBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            deleteButton.apply {
                setText(
                    if (questionIndexArgument == NO_QUESTIONS) {
                        R.string.bottom_sheet_delete_company_test_delete
                    } else {
                        R.string.bottom_sheet_delete_company_test_delete_question
                    }
                )
                setOnSingleClickListener(::onDeleteButtonClick)
            }
            cancelButton.setOnSingleClickListener(::onCancelButtonClick)
        }
    }

    private fun onDeleteButtonClick() {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_DELETE_KEY to true))
        dismiss()
    }

    private fun onCancelButtonClick() {
        dismiss()
    }
}
