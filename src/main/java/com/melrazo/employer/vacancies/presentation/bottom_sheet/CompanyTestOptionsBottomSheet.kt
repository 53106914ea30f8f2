/*
 * Shows a bottom sheet of actions for one company test and reports which action was picked. The
 * model passed in decides which buttons appear. A click puts the model into a fragment result
 * under the shared request key, using a result key for that action, and then closes the sheet. The
 * companion's show builds the sheet, attaches a listener for that request key and routes the
 * returned bundle through handleResult to the matching callback. The model argument must be set
 * before the view is created, which getInstance does.
 */
package com.melrazo.employer.vacancies.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.data.network.enums.CompanyTestStatus
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.databinding.BottomSheetCompanyTestOptionsBinding

internal class CompanyTestOptionsBottomSheet : BaseBottomSheetDialogFragment<BottomSheetCompanyTestOptionsBinding>() {

    /**
     * Kept by the argument delegate rather than a plain field, and read each time a button is
     * configured or clicked.
     */
    private var modelArgument: CompanyTestModel by argument()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCompanyTestOptionsBinding
        get() = { inflater, container, attachToParent ->
            BottomSheetCompanyTestOptionsBinding.inflate(inflater, container, attachToParent)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureContent()
        configureButtons()
    }

    /**
     * Visibility depends only on the model's ready, active and status values, so the buttons shown
     * are fixed for the sheet's lifetime.
     */
    private fun configureContent() {
        binding.apply {
            // For example, an active test that is not ready and not ACCEPTED shows Edit and
            // Delete. An inactive ACCEPTED test shows only Restore. An inactive, not-ready,
            // non-ACCEPTED test shows Edit and Restore.
            editButton.isVisible = !modelArgument.ready && modelArgument.status != CompanyTestStatus.ACCEPTED
            archiveButton.isVisible = modelArgument.active && modelArgument.status == CompanyTestStatus.ACCEPTED
            restoreButton.isVisible = !modelArgument.active
            deleteButton.isVisible = modelArgument.active && modelArgument.status != CompanyTestStatus.ACCEPTED
        }
    }

    private fun configureButtons() {
        binding.apply {
            // Cancel is wired too but sends no result, so the host gets no callback when the sheet
            // is cancelled.
            editButton.setOnRippleClickListener(::onEditButtonClick)
            archiveButton.setOnRippleClickListener(::onArchiveButtonClick)
            restoreButton.setOnRippleClickListener(::onRestoreButtonClick)
            deleteButton.setOnRippleClickListener(::onDeleteButtonClick)
            cancelButton.setOnRippleClickListener(::onCancelButtonClick)
        }
    }

    private fun onEditButtonClick() {
        onButtonClick(RESULT_KEY_EDIT_CLICK)
    }

    private fun onArchiveButtonClick() {
        onButtonClick(RESULT_KEY_ARCHIVE_CLICK)
    }

    private fun onRestoreButtonClick() {
        onButtonClick(RESULT_KEY_RESTORE_CLICK)
    }

    private fun onDeleteButtonClick() {
        onButtonClick(RESULT_KEY_DELETE_CLICK)
    }

    // Sends the clicked model back to the host under the given result key
    private fun onButtonClick(resultKey: String) {
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(resultKey to modelArgument)
        )
        // Dismissal follows the result, so each sheet sends at most one action.
        dismiss()
    }

    private fun onCancelButtonClick() {
        dismiss()
    }

    internal companion object {
        /**
         * The only path shown that sets modelArgument before the sheet is displayed.
         */
        fun getInstance(model: CompanyTestModel) = CompanyTestOptionsBottomSheet()
            .apply {
                modelArgument = model
            }

        fun show(
            fragment: Fragment,
            model: CompanyTestModel,
            onEditButtonClick: (CompanyTestModel) -> Unit,
            onArchiveButtonClick: (CompanyTestModel) -> Unit,
            onRestoreButtonClick: (CompanyTestModel) -> Unit,
            onDeleteButtonClick: (CompanyTestModel) -> Unit,
        ) {
            // Passes the child fragment manager, the host fragment and the request key. The
            // listener forwards whatever bundle comes back to handleResult.
            getInstance(model).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result ->
                    handleResult(
                        result = result,
                        onEditButtonClick = onEditButtonClick,
                        onArchiveButtonClick = onArchiveButtonClick,
                        onRestoreButtonClick = onRestoreButtonClick,
                        onDeleteButtonClick = onDeleteButtonClick,
                    )
                },
            )
        }

        fun handleResult(
            result: Bundle,
            onEditButtonClick: (CompanyTestModel) -> Unit,
            onArchiveButtonClick: (CompanyTestModel) -> Unit,
            onRestoreButtonClick: (CompanyTestModel) -> Unit,
            onDeleteButtonClick: (CompanyTestModel) -> Unit,
        ) {
            // Keys are checked in a fixed order and only the first match runs. onButtonClick puts
            // exactly one key in the bundle, so one callback fires. A bundle with none of these
            // keys does nothing. The !! throws if a key is present but no CompanyTestModel can be
            // read under it.
            when {
                result.containsKey(RESULT_KEY_EDIT_CLICK) -> onEditButtonClick(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_KEY_EDIT_CLICK,
                        CompanyTestModel::class.java
                    )!!
                )

                result.containsKey(RESULT_KEY_ARCHIVE_CLICK) -> onArchiveButtonClick(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_KEY_ARCHIVE_CLICK,
                        CompanyTestModel::class.java
                    )!!
                )

                result.containsKey(RESULT_KEY_RESTORE_CLICK) -> onRestoreButtonClick(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_KEY_RESTORE_CLICK,
                        CompanyTestModel::class.java
                    )!!
                )

                result.containsKey(RESULT_KEY_DELETE_CLICK) -> onDeleteButtonClick(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_KEY_DELETE_CLICK,
                        CompanyTestModel::class.java
                    )!!
                )
            }
        }

        /**
         * Built from the class name, so every instance shares one request key. Only the result
         * keys tell the actions apart.
         */
        private val REQUEST_KEY = CompanyTestOptionsBottomSheet::class.simpleName.toString()
        private const val RESULT_KEY_EDIT_CLICK = "result_edit_click"
        private const val RESULT_KEY_ARCHIVE_CLICK = "result_archive_click"
        private const val RESULT_KEY_RESTORE_CLICK = "result_restore_click"
        private const val RESULT_KEY_DELETE_CLICK = "result_delete_click"
    }
}
