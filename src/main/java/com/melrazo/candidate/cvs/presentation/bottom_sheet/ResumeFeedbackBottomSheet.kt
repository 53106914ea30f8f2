/*
 * Shows a bottom sheet that asks for resume feedback and reports which of its buttons was pressed.
 * Callers open it through one of the two `show` overloads: one uses the fragment result API on a
 * child fragment manager, the other uses `NavigationManager` results. Each route routes the
 * returned bundle into `handleResult`, which picks a callback. Both routes share
 * `NAVIGATION_RESULT_KEY`, and a click sends the same bundle down both routes.
 */
package com.melrazo.candidate.cvs.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.BottomSheetResumeFeedbackBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import org.koin.android.ext.android.inject

class ResumeFeedbackBottomSheet : BaseBottomSheetDialogFragment<BottomSheetResumeFeedbackBinding>() {

    companion object {
        private const val RESULT_POSITIVE_CLICK: String = "result_positive_click"
        private const val RESULT_NEGATIVE_CLICK: String = "result_negative_click"
        /**
         * Derived from the class's simple name, so both delivery routes and every caller agree on
         * one key without a shared literal.
         */
        private val NAVIGATION_RESULT_KEY: String = ResumeFeedbackBottomSheet::class.simpleName.toString()

        fun getInstance(): ResumeFeedbackBottomSheet {
            return ResumeFeedbackBottomSheet()
        }

        fun handleResult(
            result: Bundle,
            onPositiveClick: () -> Unit,
            onNegativeClick: () -> Unit
        ) {
            // The bundle's values are null, so only which key is present decides the branch.
            // Positive is checked first and wins if both are present; a bundle with neither key
            // runs no callback.
            when {
                result.containsKey(RESULT_POSITIVE_CLICK) -> {
                    onPositiveClick.invoke()
                }
                result.containsKey(RESULT_NEGATIVE_CLICK) -> {
                    onNegativeClick.invoke()
                }
            }
        }

        fun show(
            fragment: Fragment,
            onPositiveClick: () -> Unit,
            onNegativeClick: () -> Unit
        ) {
            getInstance().show(
                fragment.childFragmentManager,
                fragment,
                NAVIGATION_RESULT_KEY,
                { handleResult(it, onPositiveClick, onNegativeClick) })
        }

        fun show(
            navigationManager: NavigationManager,
            onPositiveClick: () -> Unit,
            onNegativeClick: () -> Unit
        ) {
            // The listener is registered before `navigateTo`, so it is already in place when the
            // sheet sends its result on a click.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY) {
                handleResult(it, onPositiveClick, onNegativeClick)
            }
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowResumeFeedbackBottomSheet) }
        }
    }

    private val navigationManager: NavigationManager by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetResumeFeedbackBinding = BottomSheetResumeFeedbackBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            buttonPositive.setOnSingleClickListener { onPositiveButtonClick() }
            buttonNegative.setOnSingleClickListener { onNegativeButtonClick() }
            buttonLater.setOnSingleClickListener { onLaterButtonClick() }
        }
    }

    private fun onPositiveButtonClick() {
        onButtonClick(RESULT_POSITIVE_CLICK)
    }

    private fun onNegativeButtonClick() {
        onButtonClick(RESULT_NEGATIVE_CLICK)
    }

    /**
     * Dismissing here sends no result on either route, so neither callback runs.
     */
    private fun onLaterButtonClick() {
        dismiss()
    }

    // Delivers the result both to the parent fragment and to the navigation result listener
    private fun onButtonClick(key: String) {
        // The key itself is the message, so the value is null; for example, a positive click
        // yields a bundle holding only `result_positive_click`.
        val bundle: Bundle = bundleOf(key to null)
        setFragmentResult(NAVIGATION_RESULT_KEY, bundle)
        dismiss()
        navigationManager.sendResult(NAVIGATION_RESULT_KEY, bundle)
    }
}
