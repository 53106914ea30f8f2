/*
 * Shows a bottom sheet where the user types a negative feedback comment, and hands the text back
 * to the caller. A caller opens it either as a child dialog of a fragment or through
 * NavigationManager. Both paths listen under the same result key and pass the Bundle to
 * handleResult. The send button stays disabled until the comment has non-blank text. On send, the
 * text goes out both as a fragment result and through the navigation manager, and the sheet
 * closes.
 */
package com.melrazo.candidate.cvs.presentation.bottom_sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.BottomSheetResumeFeedbackNegativeBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import org.koin.android.ext.android.inject

class ResumeFeedbackNegativeBottomSheet : BaseBottomSheetDialogFragment<BottomSheetResumeFeedbackNegativeBinding>() {

    private val navigationManager: NavigationManager by inject()

    companion object {
        private const val RESULT_SEND_CLICK_KEY = "result_send_click"

        // Key shared by both show paths and by the sender; toString keeps it a non-null String.
        private val NAVIGATION_RESULT_KEY = ResumeFeedbackNegativeBottomSheet::class.simpleName.toString()

        fun getInstance(): ResumeFeedbackNegativeBottomSheet {
            return ResumeFeedbackNegativeBottomSheet()
        }

        // Bundles without the send key are ignored, and a missing string is passed on as an empty
        // one.
        fun handleResult(result: Bundle, onSendButtonClick: (String) -> Unit) {
            if (result.containsKey(RESULT_SEND_CLICK_KEY)) {
                val text = result.getString(RESULT_SEND_CLICK_KEY)
                onSendButtonClick.invoke(text ?: "")
            }
        }

        fun show(fragment: Fragment, onSendButtonClick: (String) -> Unit) {
            getInstance().show(fragment.childFragmentManager, fragment, NAVIGATION_RESULT_KEY, { result ->
                handleResult(result, onSendButtonClick)
            })
        }

        fun show(navigationManager: NavigationManager, onSendButtonClick: (String) -> Unit) {
            // The listener is registered before navigating, so it is already in place when the
            // sheet sends its result.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY) { result ->
                handleResult(result, onSendButtonClick)
            }
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowResumeFeedbackNegativeBottomSheet)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetResumeFeedbackNegativeBinding
        get() = BottomSheetResumeFeedbackNegativeBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonClose.setOnSingleClickListener { onCloseButtonClick() }
        binding.inputComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validateContent(s)
            }
        })
        binding.buttonSend.apply {
            // Starts disabled because an empty field fires no afterTextChanged until the user
            // types.
            isEnabled = false
            setOnSingleClickListener { onSendButtonClick() }
        }
    }

    private fun validateContent(text: CharSequence?) {
        // For example, "   " keeps the button disabled, while " a" enables it.
        binding.buttonSend.isEnabled = !text.isNullOrBlank()
    }

    private fun onSendButtonClick() {
        val bundle = bundleOf(
            RESULT_SEND_CLICK_KEY to binding.inputComment.text.toString()
        )
        // The result is sent both ways so that whichever show path opened the sheet receives it.
        NAVIGATION_RESULT_KEY.apply {
            setFragmentResult(this, bundle)
            dismiss()
            navigationManager.sendResult(this, bundle)
        }
    }

    private fun onCloseButtonClick() {
        // Closing sends no result, so the caller's onSendButtonClick never runs.
        dismiss()
    }
}
