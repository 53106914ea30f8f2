/*
 * Shows a bottom sheet that offers two choices and reports the chosen one back to the caller
 * through the navigation manager's result mechanism rather than direct callbacks. show first
 * registers a listener under NAVIGATION_RESULT_KEY and then navigates to the sheet. A button click
 * dismisses the sheet and sends a bundle that holds only the chosen result key. handleResult then
 * maps that key onto one of the two lambdas given to show.
 */
package com.melrazo.candidate.cvs.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.BottomSheetResumeCreateOrImportFromProfileBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import org.koin.android.ext.android.inject

class ResumeCreateOrImportFromProfileBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetResumeCreateOrImportFromProfileBinding>() {

    private val navigationManager: NavigationManager by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetResumeCreateOrImportFromProfileBinding
        get() = BottomSheetResumeCreateOrImportFromProfileBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCreateNew.setOnSingleClickListener(::onCreateNewButtonClick)
        binding.buttonImportFromProfile.setOnSingleClickListener(::onImportFromProfileButtonClick)
    }

    private fun onCreateNewButtonClick() {
        onButtonClick(RESULT_CREATE_NEW_KEY)
    }

    private fun onImportFromProfileButtonClick() {
        onButtonClick(RESULT_IMPORT_FROM_PROFILE_KEY)
    }

    // The presence of the key in the result bundle tells which button was clicked
    private fun onButtonClick(key: String) {
        dismiss()
        // Sends under the same NAVIGATION_RESULT_KEY that show registered its listener for, so the
        // result reaches the callbacks passed to show.
        navigationManager.sendResultBundle(NAVIGATION_RESULT_KEY, key to null)
    }

    companion object {

        private const val RESULT_CREATE_NEW_KEY = "result_create_new"
        private const val RESULT_IMPORT_FROM_PROFILE_KEY = "result_import_from_profile"
        /**
         * Derived from the class's simple name, so the sender and the listener agree on the key
         * without a separate string literal.
         */
        private val NAVIGATION_RESULT_KEY = ResumeCreateOrImportFromProfileBottomSheet::class.simpleName.toString()

        fun getInstance(): ResumeCreateOrImportFromProfileBottomSheet = ResumeCreateOrImportFromProfileBottomSheet()

        fun show(
            navigationManager: NavigationManager,
            onCreateNewButtonClick: () -> Unit,
            onImportFromProfileButtonClick: () -> Unit,
        ) {
            // The listener is registered before navigating, so it is already in place when the
            // sheet sends its result.
            navigationManager.setResultListener(
                key = NAVIGATION_RESULT_KEY,
                listener = { result -> handleResult(result, onCreateNewButtonClick, onImportFromProfileButtonClick) },
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowResumeCreateOrImportFromProfileBottomSheet,
                )
            }
        }

        fun handleResult(
            result: Bundle,
            onCreateNewButtonClick: () -> Unit,
            onImportFromProfileButtonClick: () -> Unit,
        ) {
            // If both keys were present, the create-new branch wins because it comes first. A
            // bundle with neither key triggers no callback.
            when {
                result.containsKey(RESULT_CREATE_NEW_KEY) -> onCreateNewButtonClick()
                result.containsKey(RESULT_IMPORT_FROM_PROFILE_KEY) -> onImportFromProfileButtonClick()
            }
        }
    }
}
