/*
 * Shows a bottom sheet that asks the user to confirm deleting a resume or vacancy, using a
 * caller-supplied title and text. Clicking Delete sends a result bundle, and clicking Cancel only
 * dismisses the sheet without sending anything. The companion offers two ways to open the sheet:
 * as a child dialog of a fragment, or through NavigationManager with a navigation action. Both
 * ways listen on the same result key, and both route the bundle into handleResult.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.BottomSheetDeleteResumeOrVacancyBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class DeleteResumeOrVacancyBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetDeleteResumeOrVacancyBinding>() {

    /**
     * Set by getInstance before the sheet is shown and read in onViewCreated to fill in the
     * labels.
     */
    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDeleteResumeOrVacancyBinding
        get() = BottomSheetDeleteResumeOrVacancyBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the delegate once so that both labels use the same value.
        val argument = argument
        binding.labelTitle.text = argument.title
        binding.labelText.text = argument.text
        binding.buttonDelete.setOnSingleClickListener(::onDeleteButtonClick)
        binding.buttonCancel.setOnSingleClickListener(::onCancelButtonClick)
    }

    private fun onDeleteButtonClick() {
        // Dismissed first: a sheet that a handler opens next would close with this one if it were
        // dismissed after, as a dismissed dialog pops the dialogs above it.
        dismiss()
        val result = bundleOf(RESULT_DELETE_CLICK_KEY to null)
        // Sends the result through both channels because the sheet cannot tell which show overload
        // opened it, and each overload listens on only one channel.
        setFragmentResult(NAVIGATION_RESULT_KEY, result)
        navigationManager.sendResult(NAVIGATION_RESULT_KEY, result)
    }

    private fun onCancelButtonClick() {
        // Cancel sends no result, so onDeleteClick never runs when the user cancels.
        dismiss()
    }

    @Parcelize
    private data class Argument(
        val title: String,
        val text: String
    ) : Parcelable

    companion object {

        private const val RESULT_DELETE_CLICK_KEY = "result_delete_click"
        /**
         * This key is shared by the fragment-result channel, the NavigationManager channel and
         * both listeners, so all of them must use this same value.
         */
        private val NAVIGATION_RESULT_KEY = DeleteResumeOrVacancyBottomSheet::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(title: String, text: String): DeleteResumeOrVacancyBottomSheet {
            return DeleteResumeOrVacancyBottomSheet().apply {
                argument = Argument(title = title, text = text)
            }
        }

        fun getArgumentsBundle(title: String, text: String): Bundle {
            // Used by the navigation path, where the sheet is created from FragmentScreen
            // arguments instead of by getInstance.
            return bundleOf(ARGUMENT_KEY to Argument(title = title, text = text))
        }

        // The presence of the key alone signals that delete was clicked
        fun handleResult(result: Bundle, onDeleteClick: () -> Unit) {
            if (result.containsKey(RESULT_DELETE_CLICK_KEY)) {
                onDeleteClick()
            }
        }

        fun show(
            fragment: Fragment,
            title: String,
            text: String,
            onDeleteClick: () -> Unit
        ) {
            getInstance(title, text).show(
                fragment.childFragmentManager,
                fragment,
                NAVIGATION_RESULT_KEY,
                { handleResult(it, onDeleteClick) }
            )
        }

        fun show(
            navigationManager: NavigationManager,
            title: String,
            text: String,
            onDeleteClick: () -> Unit
        ) {
            // The listener is registered before navigating, so that a result sent by the newly
            // shown sheet has a receiver.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY) { handleResult(it, onDeleteClick) }
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowDeleteResumeOrVacancyBottomSheet,
                    getArgumentsBundle(title, text)
                )
            }
        }
    }
}
