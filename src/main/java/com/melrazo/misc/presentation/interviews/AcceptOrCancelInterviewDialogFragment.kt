/*
 * Shows an interview's details in a dialog and collects a message, either an optional covering
 * letter to accept or a required reason to cancel. getInstance stores the mode and interview as
 * arguments, which configureContent and title read to fill the rows and choose the hint, required
 * flag and visible button. A button click publishes the trimmed message under REQUEST_KEY, keyed
 * by which button was clicked, and dismisses the dialog. The caller passes the received bundle to
 * handleResult to reach the matching callback.
 */
package com.melrazo.misc.presentation.interviews

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.input.TextWatcherWrapper
import com.melrazo.misc.databinding.DialogFragmentAcceptOrCancelInterviewBinding

class AcceptOrCancelInterviewDialogFragment :
    BaseBindingDialogFragment<DialogFragmentAcceptOrCancelInterviewBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentAcceptOrCancelInterviewBinding
        get() = DialogFragmentAcceptOrCancelInterviewBinding::inflate

    override val toolbarResId: Int
        get() = com.melrazo.misc.R.id.toolbar

    /**
     * Reads isAcceptArgument, so the arguments must already be set, as getInstance does, before
     * the title is built.
     */
    override val title: String
        get() {
            val titleResId = if (isAcceptArgument) {
                R.string.accepting_invitation
            } else {
                com.melrazo.misc.R.string.dialog_fragment_cancel_interview_title
            }

            return getString(titleResId)
        }

    /**
     * Written only by getInstance in the shown code; read by title and configureContent.
     */
    private var isAcceptArgument by argument<Boolean>()
    private var interviewArgument by argument<InterviewUiModel>()

    override fun configureContent() {
        val isAccept = isAcceptArgument
        val interview = interviewArgument

        binding.itemCompany.setSubtitle(interview.companyName.orDash())
        binding.itemVacancy.setSubtitle(interview.vacancyName.orDash())
        binding.itemCv.setSubtitle(interview.positionName.orDash())
        binding.itemDateTime.setSubtitle(interview.dateTimeText)
        // A null type shows a dash; otherwise the type's string resource is shown.
        binding.itemType.setSubtitle(interview.type
            ?.let { interviewType -> getString(interviewType.stringResId) }
            .orDash())
        binding.itemLink.setSubtitle(interview.link.orDash())
        binding.itemPlace.setSubtitle(interview.place)

        binding.inputMessage.apply {
            // Cancel mode requires a reason, which onButtonClick enforces; accept mode lets the
            // covering letter stay empty.
            isRequired = !isAccept
            hint = getString(
                if (isAccept) {
                    R.string.covering_letter
                } else {
                    com.melrazo.misc.R.string.dialog_fragment_cancel_interview_reason_hint
                }
            )

            // Only cancel mode watches the text, because only the cancel button is gated on input.
            if (!isAccept) addTextChangedListener(
                TextWatcherWrapper(::onMessageTextChanged)
            )
        }

        binding.buttonAccept.isVisible = isAccept

        binding.buttonCancel.apply {
            isVisible = !isAccept
            // Here isAccept is false whenever the button is visible, so cancel starts disabled
            // until onMessageTextChanged sees text.
            isEnabled = isAccept
        }
    }

    override fun configureButtons() {
        binding.buttonAccept.setOnSingleClickListener(::onAcceptButtonClick)
        binding.buttonCancel.setOnSingleClickListener(::onCancelButtonClick)
    }

    private fun onMessageTextChanged(text: Editable?) {
        // Any non-empty text enables the button, even "   "; onButtonClick trims that to "" and
        // returns without a result.
        binding.buttonCancel.isEnabled = text.isNullOrEmpty().not()
    }

    private fun onAcceptButtonClick() = onButtonClick(RESULT_ACCEPT_BUTTON_CLICK_KEY)

    private fun onCancelButtonClick() = onButtonClick(RESULT_CANCEL_BUTTON_CLICK_KEY)

    private fun onButtonClick(key: String) {
        // For example, "  running late " becomes "running late"; a null text becomes "".
        val message = binding.inputMessage.text?.toString().orEmpty().trim()
        // A required message must not be blank
        if (binding.inputMessage.isRequired && message.isEmpty()) return

        // The bundle holds exactly one key, naming the clicked button, with the message as its
        // value, which may be "" for accept.
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(key to message),
        )
        dismiss()
    }

    companion object {
        /**
         * Callers must listen for fragment results under this same key to receive the click.
         */
        val REQUEST_KEY = AcceptOrCancelInterviewDialogFragment::class.simpleName.toString()

        private const val RESULT_ACCEPT_BUTTON_CLICK_KEY = "result_accept_button_click"
        private const val RESULT_CANCEL_BUTTON_CLICK_KEY = "result_cancel_button_click"

        fun getInstance(
            isAccept: Boolean,
            model: InterviewUiModel,
        ) = AcceptOrCancelInterviewDialogFragment().apply {
            isAcceptArgument = isAccept
            interviewArgument = model
        }

        /**
         * The accept key is checked first, and a bundle holding neither key triggers no callback.
         */
        fun handleResult(
            result: Bundle,
            onAcceptButtonClick: (message: String) -> Unit,
            onCancelButtonClick: (message: String) -> Unit,
        ) = when {
            result.containsKey(RESULT_ACCEPT_BUTTON_CLICK_KEY) -> {
                // orEmpty turns a missing or null value into "", so callbacks always get a
                // non-null message.
                onAcceptButtonClick(result.getString(RESULT_ACCEPT_BUTTON_CLICK_KEY).orEmpty())
            }

            result.containsKey(RESULT_CANCEL_BUTTON_CLICK_KEY) -> {
                onCancelButtonClick(result.getString(RESULT_CANCEL_BUTTON_CLICK_KEY).orEmpty())
            }

            else -> Unit
        }
    }
}
