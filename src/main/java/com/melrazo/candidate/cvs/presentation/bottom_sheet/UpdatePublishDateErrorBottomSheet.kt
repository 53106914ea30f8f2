/*
 * Shows a bottom sheet reporting a failed publish-date update for a CV, and tells the caller if
 * the user chose to edit. The show function registers a result listener on the NavigationManager,
 * then navigates to the sheet with a bundle that wraps the CV model in Argument. When the user
 * taps edit, the sheet sends a result bundle in which only the presence of
 * RESULT_EDIT_BUTTON_CLICK_KEY matters. handleResult turns that key into the caller's callback.
 */
package com.melrazo.candidate.cvs.presentation.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.BottomSheetUpdatePublishDateErrorBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argumentNullable
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class UpdatePublishDateErrorBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetUpdatePublishDateErrorBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetUpdatePublishDateErrorBinding
        get() = BottomSheetUpdatePublishDateErrorBinding::inflate

    /**
     * Nullable because it is set either by getInstance directly or in onAttach from a bundle built
     * by getArgumentsBundle.
     */
    private var argument: Argument? by argumentNullable()

    private val navigationManager: NavigationManager by inject()

    /**
     * requireArguments throws if the fragment has no arguments bundle. A bundle without
     * ARGUMENT_KEY leaves argument unchanged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the argument from the fragment arguments when it was passed as a bundle
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonEdit.setOnSingleClickListener { onEditButtonClick() }
        binding.buttonCancel.setOnSingleClickListener { dismiss() }
    }

    // Click listeners

    private fun onEditButtonClick() {
        // Only this path sends a result. Cancel just dismisses, so handleResult never sees a key
        // for it.
        dismiss()
        // The value is null because handleResult checks only containsKey.
        navigationManager.sendResultBundle(RESULT_EDIT_BUTTON_CLICK_KEY to null)
    }

    // Models

    @Parcelize
    private data class Argument(
        val model: CvModel
    ) : Parcelable

    // Companion object

    companion object {

        // Keys

        private const val ARGUMENT_KEY = "argument"

        private const val RESULT_EDIT_BUTTON_CLICK_KEY = "result_edit_button_click"

        // Arguments

        fun getInstance(model: CvModel) =
            UpdatePublishDateErrorBottomSheet().apply {
                argument = Argument(model = model)
            }

        /**
         * Uses the same key that onAttach reads, so both ways of building the sheet end with the
         * same argument.
         */
        fun getArgumentsBundle(model: CvModel) =
            bundleOf(ARGUMENT_KEY to Argument(model = model))

        // Result

        fun handleResult(
            result: Bundle,
            onEditButtonClick: () -> Unit,
        ) {
            // Bundles without this key are ignored and invoke nothing.
            if (result.containsKey(RESULT_EDIT_BUTTON_CLICK_KEY)) {
                onEditButtonClick()
            }
        }

        // Show

        fun show(
            navigationManager: NavigationManager,
            model: CvModel,
            onEditButtonClick: () -> Unit,
        ) {
            // The listener is set before navigating, so it is already in place when the sheet
            // sends its result.
            navigationManager.setResultListener { result ->
                handleResult(
                    result = result,
                    onEditButtonClick = onEditButtonClick,
                )
            }

            navigationManager.navigateTo {
                FragmentScreen(
                    fragmentId = R.id.actionShowUpdatePublishDateErrorBottomSheet,
                    bundle = getArgumentsBundle(model = model),
                )
            }
        }
    }
}
