/*
 * Shows the detail screen for one interview: it forwards taps to InterviewDetailViewModel and
 * draws what the view model emits. The interview model comes in as a parcelable Argument. Either
 * getInstance sets it directly, or onAttach reads it back from a bundle built by
 * getArgumentsBundle. onCreate then passes it to the view model along with the saved state. Once
 * the binding is ready, click listeners are attached and five view-model streams are observed:
 * actions open the accept or cancel dialog, state fills the rows and decides which buttons show,
 * and the remaining event streams drive progress and errors. The dialog's answer is routed back
 * into the view model.
 */
package com.melrazo.misc.presentation.interviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.databinding.FragmentInterviewDetailBinding
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shared by getArgumentsBundle and onAttach; the bundle route only finds the model if both use
 * this same key.
 */
private const val ARGUMENT_KEY = "argument"

class InterviewDetailFragment :
    BaseBindingFragment<FragmentInterviewDetailBinding>() {

    companion object {
        /**
         * Sets the model straight through the argument property, so onAttach has no bundle entry
         * to read.
         */
        fun getInstance(model: InterviewUiModel): InterviewDetailFragment {
            return InterviewDetailFragment().also {
                it.argument = Argument(model)
            }
        }

        /**
         * For callers that construct the fragment themselves. onAttach unpacks this bundle under
         * ARGUMENT_KEY.
         */
        fun getArgumentsBundle(model: InterviewUiModel): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(model)
            )
        }
    }

    /**
     * Wraps the model so it can travel as a single parcelable bundle entry.
     */
    @Parcelize
    private data class Argument(
        val model: InterviewUiModel
    ) : Parcelable

    private var argument by argument<Argument>()

    private val viewModel by viewModel<InterviewDetailViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInterviewDetailBinding
        get() = FragmentInterviewDetailBinding::inflate

    /**
     * requireArguments throws if the fragment has no arguments bundle at all. A missing key, or a
     * null parcelable, leaves argument as getInstance set it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = requireArguments()

        if (!bundle.containsKey(ARGUMENT_KEY)) {
            return
        }

        BundleCompat.getParcelable(bundle, ARGUMENT_KEY, Argument::class.java)?.let {
            argument = it
        }
    }

    /**
     * onAttach runs before onCreate, so argument is already filled here. The view model receives
     * savedInstanceState to decide how to restore itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreateFragment(savedInstanceState, argument.model)
    }

    override fun onBindingReady(binding: FragmentInterviewDetailBinding) {
        with(binding) {
            val toolbar = binding.toolbar.root
            setupToolbar(toolbar, getString(R.string.interview))

            itemVacancy.setOnSingleClickListener {
                viewModel.clickVacancyButton()
            }

            itemCv.setOnSingleClickListener {
                viewModel.clickCvButton()
            }

            buttonAccept.setOnSingleClickListener {
                viewModel.clickAcceptButton()
            }

            buttonOutlinedCancel.setOnSingleClickListener {
                viewModel.clickCancelButton()
            }

            buttonFilledCancel.setOnSingleClickListener {
                viewModel.clickCancelButton()
            }
        }
        // The click listeners are attached before any stream is observed, so every button is
        // already wired when state first makes it visible.
        observe(viewModel.action, ::showAction)
        observe(viewModel.interview, ::showInterviewEvent)
        observe(viewModel.state, ::onStateUpdated)
        observe(viewModel.accepted, ::showAcceptedEvent)
        observe(viewModel.canceled, ::showCanceledEvent)
    }

    private fun showAction(action: InterviewDetailAction) {
        when (action) {
            InterviewDetailAction.ShowAcceptDialog -> {
                showAcceptOrCancelDialog(true)
            }
            InterviewDetailAction.ShowCancelDialog -> {
                showAcceptOrCancelDialog(false)
            }
        }
    }

    /**
     * Only progress and errors are handled here; the interview content itself is drawn from state
     * in onStateUpdated.
     */
    private fun showInterviewEvent(event: ContentEvent<InterviewUiModel>) {
        event.setup(
            showProgressAction = ::showProgress,
            errorAction = ::processThrowable
        )
    }

    /**
     * The spinner and the scrolling content are never shown together.
     */
    private fun showProgress(show: Boolean) {
        binding.progress.isVisible = show
        binding.scroll.isVisible = !show
    }

    private fun onStateUpdated(state: InterviewDetailState) {
        with(binding) {
            val model = state.interview
            itemStatus.setup(model.status)
            // A null warningText hides the whole warning row.
            itemWarning.isVisible = state.warningText != null
            textWarning.setText(state.warningText)
            itemCompany.setSubtitle(model.companyName.orDash())
            itemVacancy.setSubtitle(model.vacancyName.orDash())
            itemCv.setSubtitle(model.positionName.orDash())
            itemContactPerson.setSubtitle(model.contactPerson)
            itemEmail.setSubtitle(model.email.orDash())
            itemDateTime.setSubtitle(model.dateTimeText)
            // type is optional. When present, its string resource is resolved; when absent, a dash
            // is shown.
            itemType.setSubtitle(model.type?.let { getString(it.stringResId) }.orDash())
            itemLink.setSubtitle(model.link.orDash())
            itemPlace.setSubtitle(model.place)
            itemDescription.setSubtitle(model.description.orDash())

            // The two cancel buttons are alternative styles of one action; both call
            // clickCancelButton, and state decides which one shows.
            buttonAccept.isVisible = state.isAcceptButtonVisible
            buttonOutlinedCancel.isVisible = state.isOutlinedCancelButtonVisible
            buttonFilledCancel.isVisible = state.isFilledCancelButtonVisible
        }
    }

    /**
     * While an accept request is loading, the accept button shows its own spinner and both cancel
     * buttons are disabled, so a cancel cannot be tapped mid-request.
     */
    private fun showAcceptedEvent(event: Event) {
        val showProgress = event is Event.Loading
        with(binding) {
            buttonAccept.showProgress(showProgress)
            buttonOutlinedCancel.isEnabled = !showProgress
            buttonFilledCancel.isEnabled = !showProgress
        }
        // Loading and Complete need nothing beyond the button toggling above; only Error is
        // reported.
        when (event) {
            Event.Loading,
            Event.Complete -> {
                // do nothing
            }
            is Event.Error -> {
                processThrowable(event.throwable)
            }
        }
    }

    /**
     * Mirrors showAcceptedEvent: here both cancel buttons show progress and accept is disabled.
     */
    private fun showCanceledEvent(event: Event) {
        val showProgress = event is Event.Loading
        with(binding) {
            buttonAccept.isEnabled = !showProgress
            buttonOutlinedCancel.showProgress(showProgress)
            buttonFilledCancel.showProgress(showProgress)
        }
        event.setup(
            errorAction = ::processThrowable
        )
    }

    /**
     * isAccept picks the dialog's mode. The result comes back through REQUEST_KEY and is sent to
     * the view model's dialog-confirm handlers, not to the plain click handlers that opened the
     * dialog.
     */
    private fun showAcceptOrCancelDialog(isAccept: Boolean) {
        AcceptOrCancelInterviewDialogFragment.getInstance(
            isAccept,
            argument.model
        ).show(
            fragmentManager = childFragmentManager,
            lifecycleOwner = this,
            requestKey = AcceptOrCancelInterviewDialogFragment.REQUEST_KEY,
            onResult = { result ->
                AcceptOrCancelInterviewDialogFragment.handleResult(
                    result,
                    onAcceptButtonClick = viewModel::clickAcceptFromDialogButton,
                    onCancelButtonClick = viewModel::clickCancelFromDialogButton
                )
            }
        )
    }
}
