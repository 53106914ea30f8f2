/*
 * Shows the list of reasons for complaining about a feed post and lets the user pick one before
 * continuing. The view model is shared at activity scope: the violations request starts once in
 * onCreate, and its ContentEvent stream is observed with the view lifecycle, switching between a
 * progress indicator and the list. The adapter reports each selection change, which enables or
 * disables the continue button. On click, the adapter's current selection is passed to the view
 * model before the button press is reported.
 */
package com.melrazo.core.presentation.fragment.complain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentFeedPostComplainReasonsBinding
import com.melrazo.core.domain.models.feed.ViolationModel
import com.melrazo.core.presentation.adapter.ComplainReasonFeedPostAdapter
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.viewmodel.ComplainReasonFeedPostViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ComplainReasonFeedPostFragment :
    BaseBindingFragment<FragmentFeedPostComplainReasonsBinding>() {

    /**
     * Scoped to the hosting activity, so other fragments of that activity get this same instance
     * and the state it holds.
     */
    private val viewModel by activityViewModel<ComplainReasonFeedPostViewModel>()

    private val adapter by lazyUnsynchronized { ComplainReasonFeedPostAdapter() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedPostComplainReasonsBinding =
        FragmentFeedPostComplainReasonsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested here rather than in onViewCreated, because onCreate runs once per fragment
        // instance while the view can be recreated.
        viewModel.requestGetViolations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureContent()
        configureButtons()
        subscribeToViewModelEvents()
    }

    private fun configureContent() {
        with(binding) {
            setupToolbar(
                fragmentFeedComplainToolbar.root,
                title = getString(R.string.fragment_feed_select_complain_reasons_title),
                navigationIconResId = R.drawable.ic_toolbar_close
            )

            fragmentFeedComplainReasonsRecycler.adapter = adapter.apply {
                onChangeSelectionReason = ::onChangeSelection
            }
        }
    }

    private fun configureButtons() {
        with(binding) {
            fragmentFeedSelectReasonButton.setOnRippleClickListener(::showComplainCommentFragment)
        }
    }

    private fun subscribeToViewModelEvents() {
        with(viewModel) {
            violations.observe(viewLifecycleOwner, ::showViolationsEvent)
        }
    }

    private fun showViolationsEvent(event: ContentEvent<List<ViolationModel>>) {
        event.setup(
            showProgressAction = ::showProgress,
            successAction = adapter::updateReasons,
            errorAction = this::processThrowable
        )
    }

    private fun onChangeSelection(model: ViolationModel?) {
        // A null model means no reason is selected, so the button stays disabled until one is
        // picked.
        binding.fragmentFeedSelectReasonButton.isEnabled = model != null
    }

    private fun showProgress(show: Boolean) {
        with(binding) {
            // Progress and list are mutually exclusive, so the recycler is hidden while loading
            // and shown when loading ends.
            fragmentFeedComplainReasonsProgress.isVisible = show
            fragmentFeedComplainReasonsRecycler.isGone = show
        }
    }

    private fun showComplainCommentFragment() {
        with(viewModel) {
            // The selection is stored before clickSelectReasonButton, so the view model already
            // holds the reason when it handles the press.
            setSelectedViolation(adapter.selectedReason)
            clickSelectReasonButton()
        }
    }

    companion object {
        fun getInstance(): ComplainReasonFeedPostFragment = ComplainReasonFeedPostFragment()
    }
}
