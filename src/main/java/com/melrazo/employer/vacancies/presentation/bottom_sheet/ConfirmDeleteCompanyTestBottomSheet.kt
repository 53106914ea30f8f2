/*
 * Asks the user to confirm deleting a company test and reports the choice back to the caller as a
 * fragment result. The companion's show creates the sheet with the model and shows it in the
 * calling fragment's child fragment manager. It routes results under REQUEST_KEY to handleResult.
 * Tapping delete puts the same model into the result bundle and dismisses. Cancel only dismisses,
 * so no result is set and the callback never runs.
 */
package com.melrazo.employer.vacancies.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.databinding.BottomSheetConfirmDeleteCompanyTestBinding

class ConfirmDeleteCompanyTestBottomSheet : BaseBottomSheetDialogFragment<BottomSheetConfirmDeleteCompanyTestBinding>() {

    /**
     * Set by getInstance before the sheet is shown, and sent back unchanged as the delete result,
     * so the caller gets the same test it asked about.
     */
    private var modelArgument by argument<CompanyTestModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetConfirmDeleteCompanyTestBinding
        get() = BottomSheetConfirmDeleteCompanyTestBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            buttonDelete.setOnSingleClickListener { onDeleteButtonClick() }
            buttonCancel.setOnSingleClickListener { onCancelButtonClick() }
        }
    }

    private fun onDeleteButtonClick() {
        // The model is stored under RESULT_KEY_DELETE_CLICK, the key handleResult checks, and
        // under the same REQUEST_KEY that show passes when the sheet is opened.
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(RESULT_KEY_DELETE_CLICK to modelArgument)
        )

        dismiss()
    }

    private fun onCancelButtonClick() {
        dismiss()
    }

    companion object {

        private val REQUEST_KEY = ConfirmDeleteCompanyTestBottomSheet::class.simpleName.toString()

        private const val RESULT_KEY_DELETE_CLICK = "result_delete_click"

        fun getInstance(model: CompanyTestModel) =
            ConfirmDeleteCompanyTestBottomSheet().also { it.modelArgument = model }

        fun show(
            fragment: Fragment,
            model: CompanyTestModel,
            onDeleteButtonClick: (CompanyTestModel) -> Unit
        ) {
            getInstance(model).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = { handleResult(it, onDeleteButtonClick) })
        }

        fun handleResult(
            result: Bundle,
            onDeleteButtonClick: (CompanyTestModel) -> Unit
        ) {
            // Only the delete key is handled, so any other bundle, including an empty one, does
            // nothing.
            when {
                result.containsKey(RESULT_KEY_DELETE_CLICK) -> {
                    val argument = BundleCompat.getParcelable(
                        /* bundle = */ result,
                        /* key = */ RESULT_KEY_DELETE_CLICK,
                        /* clazz = */ CompanyTestModel::class.java
                    )

                    // Only onDeleteButtonClick writes this key, and it always writes the model, so
                    // the value is expected to be present here.
                    onDeleteButtonClick.invoke(argument!!)
                }
            }
        }
    }
}
