/*
 * Collects a free-text complaint comment, sends it through a view model scoped to the hosting
 * activity, and shows how the send goes. Tapping the send button passes the trimmed text to the
 * view model. The fragment observes the sentComplaint events: a loading event shows progress, an
 * error goes to the base error handling, and completion shows a toast and navigates back. Because
 * the view model belongs to the activity, its state outlives this fragment and is shared with
 * other fragments of that activity.
 */
package com.melrazo.core.presentation.fragment.complain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentFeedPostComplainCommentBinding
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.showToast
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.viewmodel.ComplainReasonFeedPostViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ComplainCommentFeedPostFragment : BaseBindingFragment<FragmentFeedPostComplainCommentBinding>() {

    private val viewModel: ComplainReasonFeedPostViewModel by activityViewModel()

    companion object {
        // A getter, so every access builds a new fragment rather than reusing one.
        val instance: ComplainCommentFeedPostFragment get() = ComplainCommentFeedPostFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedPostComplainCommentBinding
        get() = FragmentFeedPostComplainCommentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar = binding.fragmentFeedComplainCommentToolbar.root, title = getString(R.string.fragment_feed_complain_comment_title))
        configureButtons()
        subscribeToViewModelEvents()
    }

    private fun configureButtons() {
        binding.fragmentFeedComplainSendButton.setOnRippleClickListener { sendComplaint() }
    }

    private fun subscribeToViewModelEvents() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, and binding is
        // never touched after that.
        viewModel.sentComplaint.observe(viewLifecycleOwner) { showSentComplaintEvent(event = it) }
    }

    private fun showSentComplaintEvent(event: Event) {
        // Progress shows only while the event is Loading, so an error or completion hides it
        // before the event is handled.
        binding.fragmentFeedComplainSendButton.showProgress(event is Event.Loading)
        when (event) {
            is Event.Loading -> {}
            is Event.Error -> processThrowable(event.throwable)
            Event.Complete -> showSentComplaintSuccess()
        }
    }

    private fun sendComplaint() {
        // Whitespace is trimmed, so "  spam  " is sent as "spam", and blank input is sent as an
        // empty string.
        val comment = binding.fragmentFeedComplainCommentEdit.text.toString().trim()
        viewModel.requestSendComplaint(text = comment)
    }

    private fun showSentComplaintSuccess() {
        showToast(getString(R.string.fragment_feed_complain_comment_sent_success))
        // Leaves this screen only after a successful send, so a failed send keeps the typed
        // comment for a retry.
        onBackPressed()
    }
}
