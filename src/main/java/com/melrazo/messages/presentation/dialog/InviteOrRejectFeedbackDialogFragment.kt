/*
 * Shows a dialog where a user writes a covering letter or rejection reason for a feedback, then
 * hands that text back to the calling fragment. show() builds the dialog with a parcelable
 * Argument and registers a callback that passes the result Bundle to handleResult. onBindingReady
 * sets which rows and buttons are visible from the app type and the invite flag. A button click
 * posts the trimmed message under REQUEST_KEY, keyed by the button's result key, then dismisses.
 * handleResult reads that key to pick which caller callback runs.
 */
package com.melrazo.messages.presentation.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.messages.databinding.DialogFragmentInviteOrRejectFeedbackBinding
import kotlinx.parcelize.Parcelize

class InviteOrRejectFeedbackDialogFragment :
    BaseBindingDialogFragment<DialogFragmentInviteOrRejectFeedbackBinding>() {

    companion object {
        private const val RESULT_INVITE_BUTTON_CLICK_KEY = "result_invite_button_click"
        private const val RESULT_REJECT_BUTTON_CLICK_KEY = "result_reject_button_click"

        /**
         * One key shared by setFragmentResult and show, so the registered callback receives this
         * dialog's results.
         */
        val REQUEST_KEY = InviteOrRejectFeedbackDialogFragment::class.simpleName.toString()

        fun getInstance(
            isInvite: Boolean,
            feedback: FeedbackModel,
        ) = InviteOrRejectFeedbackDialogFragment().apply {
            // Stored before the dialog is shown, because title and onBindingReady both read it.
            argument = Argument(isInvite, feedback)
        }

        fun show(
            fragment: Fragment,
            isInvite: Boolean,
            feedback: FeedbackModel,
            onInviteButtonClick: (String) -> Unit,
            onRejectButtonClick: (String) -> Unit,
        ) {
            getInstance(
                isInvite = isInvite,
                feedback = feedback,
            ).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result ->
                    handleResult(
                        result = result,
                        onInviteButtonClick = onInviteButtonClick,
                        onRejectButtonClick = onRejectButtonClick,
                    )
                },
            )
        }

        /**
         * The invite key is checked first and returns, so at most one callback runs. A bundle with
         * neither key calls nothing. A key with no string value passes an empty string.
         */
        fun handleResult(
            result: Bundle,
            onInviteButtonClick: (String) -> Unit,
            onRejectButtonClick: (String) -> Unit,
        ) {
            if (result.containsKey(RESULT_INVITE_BUTTON_CLICK_KEY)) {
                onInviteButtonClick(
                    result.getString(RESULT_INVITE_BUTTON_CLICK_KEY).orEmpty()
                )

                return
            }

            if (result.containsKey(RESULT_REJECT_BUTTON_CLICK_KEY)) {
                onRejectButtonClick(
                    result.getString(RESULT_REJECT_BUTTON_CLICK_KEY).orEmpty()
                )
            }
        }
    }

    private var argument by argument<Argument>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentInviteOrRejectFeedbackBinding
        get() = DialogFragmentInviteOrRejectFeedbackBinding::inflate

    /**
     * The when is used as an expression, so it must cover every AppType. An employer always gets
     * the reject title, even when isInvite is true.
     */
    override val title: String
        get() = getString(
            when (argument.model.appType) {
                AppType.CANDIDATE -> {
                    if (argument.isInvite) {
                        R.string.accepting_invitation
                    } else {
                        R.string.dialog_fragment_reject_feedback_candidate_title
                    }
                }

                AppType.EMPLOYER -> R.string.dialog_fragment_reject_feedback_employer_title
            }
        )

    override val toolbarResId: Int
        get() = com.melrazo.messages.R.id.toolbar

    override fun onBindingReady(binding: DialogFragmentInviteOrRejectFeedbackBinding) {
        val isInvite = argument.isInvite
        val model = argument.model

        with(binding) {
            with(itemCandidate) {
                // Each side sees the other party: an employer sees the candidate's name, and a
                // candidate sees the company.
                visibility = if (model.appType.isEmployer()) View.VISIBLE else View.GONE
                setSubtitle(model.cv?.fio.orDash())
            }

            with(itemCompany) {
                visibility = if (model.appType.isCandidate()) View.VISIBLE else View.GONE
                setSubtitle(model.vacancy?.companyName.orDash())
            }

            with(itemVacancy) {
                setSubtitle(model.vacancy?.name.orDash())
            }

            with(itemCv) {
                setSubtitle(model.cv?.position.orDash())
            }

            with(inputMessage) {
                // The same input field serves both flows, so only its hint changes with isInvite.
                hint = getString(if (isInvite) R.string.covering_letter else R.string.rejection_reason)
            }

            with(buttonInvite) {
                // Example: a candidate with isInvite true sees only buttonInvite, and with
                // isInvite false only buttonReject. An employer sees neither and gets
                // buttonConfirm instead.
                val condition = isInvite && model.appType.isCandidate()

                visibility = if (condition) View.VISIBLE else View.GONE

                setOnSingleClickListener(::onInviteButtonClick)
            }

            with(buttonReject) {
                val condition = isInvite.not() && model.appType.isCandidate()

                visibility = if (condition) View.VISIBLE else View.GONE

                setOnSingleClickListener(::onRejectButtonClick)
            }

            with(buttonConfirm) {
                // For employers this is the only action button, whatever isInvite is.
                visibility = if (model.appType.isEmployer()) View.VISIBLE else View.GONE

                setOnSingleClickListener(::onConfirmButtonClick)
            }
        }
    }

    private fun onInviteButtonClick() {
        onButtonClick(RESULT_INVITE_BUTTON_CLICK_KEY)
    }

    private fun onRejectButtonClick() {
        onButtonClick(RESULT_REJECT_BUTTON_CLICK_KEY)
    }

    // The employer's confirmation is delivered as a rejection result.
    private fun onConfirmButtonClick() {
        onRejectButtonClick()
    }

    private fun onButtonClick(key: String) {
        // The text is trimmed, so an input of only spaces becomes empty. The method then returns
        // without posting a result, and the dialog stays open.
        val message = binding.inputMessage.text?.toString().orEmpty().trim()

        if (message.isEmpty()) {
            return
        }

        // The bundle holds exactly one entry, the clicked button's key mapped to the message,
        // which is what handleResult tests for.
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(key to message),
        )

        // The dialog dismisses only after the result is posted, so a closed dialog always means a
        // non-empty message was sent.
        dismiss()
    }

    /**
     * Parcelable so the pair can be stored in a Bundle as the fragment's argument.
     */
    @Parcelize
    private data class Argument(
        val isInvite: Boolean,
        val model: FeedbackModel,
    ) : Parcelable
}
