/*
 * Collects a feedback reply and hands the typed text back to its caller through the Fragment
 * Result API under REQUEST_KEY, then closes. When its view is created it observes the current user
 * from the activity-scoped AppViewModel and fills the manager card with photo, full name and role
 * title. The caller listens on REQUEST_KEY and passes the received bundle to handleResult, which
 * unpacks the message.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentReplyFeedbackBinding
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.viewmodel.AppViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ReplyFeedbackDialog : BaseBindingDialogFragment<DialogFragmentReplyFeedbackBinding>() {

    companion object {
        /**
         * Callers must register their result listener under this same key, built from the class's
         * simple name.
         */
        val REQUEST_KEY = ReplyFeedbackDialog::class.simpleName.toString()
        private const val RESULT_KEY_SEND_BUTTON_CLICK = "result_send_button_click"
        private const val MANAGER_NAME_FORMAT = "%s %s"

        @JvmStatic
        fun getInstance(): ReplyFeedbackDialog = ReplyFeedbackDialog()

        fun handleResult(result: Bundle, onSendButtonClick: (String) -> Unit) {
            // Bundles without the send key are ignored, so no callback fires for unrelated
            // results.
            if (result.containsKey(RESULT_KEY_SEND_BUTTON_CLICK)) {
                val message = result.getString(RESULT_KEY_SEND_BUTTON_CLICK, "")
                onSendButtonClick(message)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentReplyFeedbackBinding
        get() = DialogFragmentReplyFeedbackBinding::inflate

    /**
     * Scoped to the host activity, so the dialog reads the same user data the activity holds.
     */
    private val appViewModel: AppViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToViewModelEvents()
    }

    override val title get() = getString(R.string.item_feedback_invite)

    override val toolbarResId: Int get() = R.id.dialog_fragment_reply_feedback_toolbar

    override fun configureContent() {
        context?.showKeyboardPostDelayed(binding.dialogFragmentReplyFeedbackText)
    }

    override fun configureButtons() {
        binding.dialogFragmentReplyFeedbackSendButton.setOnRippleClickListener {
            onSendButtonClick()
        }
    }

    private fun subscribeToViewModelEvents() {
        // Tied to viewLifecycleOwner so updates stop once the dialog's view is destroyed.
        appViewModel.selfLocalUser.observe(viewLifecycleOwner) { setupManagerContent(it) }
    }

    private fun setupManagerContent(currentUser: CommonUserModel?) {
        // When the user or its userRvr is null, the manager card is left unfilled.
        currentUser?.userRvr?.let {
            binding.dialogFragmentReplyFeedbackManager.apply {
                loadUserPhoto(currentUser.userSocial?.photoUrl)
                setUserName(String.format(MANAGER_NAME_FORMAT, it.firstName, it.lastName))
                // Passes null when the role or its string resource is missing.
                setUserPosition(it.relationRoleType?.stringResId?.let { getString(it) })
            }
        }
    }

    private fun onSendButtonClick() {
        val message = binding.dialogFragmentReplyFeedbackText.text.toString()
        // An empty text field still sends a result, carrying "".
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY_SEND_BUTTON_CLICK to message))
        dismiss()
    }

}
