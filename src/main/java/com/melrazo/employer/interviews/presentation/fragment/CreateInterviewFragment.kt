/*
 * Shows a screen for scheduling an interview from a FeedbackModel and hands all logic to
 * CreateInterviewViewModel. The model arrives wrapped in Argument inside the fragment's arguments
 * bundle, is read back in onAttach, and is passed to the view model through Koin parameters. Row
 * clicks go to the view model, which answers on three streams: actions that open pickers, state
 * that fills the rows, and a creation result that drives the button and closes the screen. The
 * argument must be set before the view model is first touched.
 */
package com.melrazo.employer.interviews.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.extension.orDash
import com.melrazo.core.extension.showInterviewsCalendarDialogFragment
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.interviews.databinding.FragmentCreateInterviewBinding
import com.melrazo.employer.interviews.presentation.extension.showInterviewTypeSingleSelectDialogFragment
import com.melrazo.employer.interviews.presentation.viewmodel.CreateInterviewAction
import com.melrazo.employer.interviews.presentation.viewmodel.CreateInterviewViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreateInterviewFragment : BaseBindingFragment<FragmentCreateInterviewBinding>() {

    /**
     * Wraps the model so it can be stored as a Parcelable under the "argument" bundle key.
     */
    @Parcelize
    data class Argument(val model: FeedbackModel) : Parcelable

    private var argument by argument<Argument>()

    /**
     * Built lazily, so argument.model is read on first access; that first access is in
     * onBindingReady, after onAttach has restored the argument.
     */
    private val viewModel by viewModel<CreateInterviewViewModel> { parametersOf(argument.model) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateInterviewBinding
        get() = FragmentCreateInterviewBinding::inflate

    companion object {
        fun getInstance(model: FeedbackModel): CreateInterviewFragment {
            return CreateInterviewFragment().apply {
                argument = Argument(model)
            }
        }

        /**
         * Uses the same "argument" key that onAttach reads, so a bundle built here is picked up
         * when the fragment attaches.
         */
        fun getArgumentsBundle(model: FeedbackModel): Bundle {
            return bundleOf("argument" to Argument(model))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Overwrites argument only when the key exists and the Parcelable can be read; otherwise
        // the value set through getInstance stays.
        requireArguments()
            .takeIf { it.containsKey("argument") }
            ?.let { BundleCompat.getParcelable(it, "argument", Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: FragmentCreateInterviewBinding) {
        setupToolbar(binding.toolbar.root, getString(R.string.interview))

        binding.itemType.setOnRippleClickListener(viewModel::clickTypeItem)
        binding.itemDate.setOnRippleClickListener(viewModel::clickDateItem)
        binding.itemTime.setOnRippleClickListener(viewModel::clickTimeItem)
        binding.itemPlace.setOnRippleClickListener(viewModel::clickPlaceItem)
        binding.itemLink.setOnRippleClickListener(viewModel::clickLinkItem)
        binding.itemComment.setOnRippleClickListener(viewModel::clickCommentItem)
        binding.buttonCreateInterview.setOnRippleClickListener(viewModel::clickCreateInterviewButton)

        // Each dialog action carries its own callbacks, so choices go straight back to the view
        // model and the fragment keeps no selection state.
        observe(viewModel.action) { action ->
            when (action) {
                is CreateInterviewAction.ShowInterviewTypeDialog -> showInterviewTypeDialog(action)
                is CreateInterviewAction.ShowCalendarDialog -> showCalendarDialog(action)
            }
        }

        // Every state emission redraws all rows at once; optional values go through orDash before
        // display.
        observe(viewModel.state) { state ->
            binding.labelFio.text = state.fio
            binding.itemVacancy.subtitle = state.vacancy
            binding.itemCv.subtitle = state.cv
            binding.itemEmail.subtitle = state.email.orDash()
            // The interview type is optional, and its string resource is looked up only when one
            // is chosen.
            binding.itemType.subtitle = state.type?.let { getString(it.stringResId) }.orDash()
            binding.itemDate.subtitle = state.dateText.orDash()
            binding.itemTime.subtitle = state.timeText.orDash()
            binding.itemPlace.subtitle = state.placeText.orDash()
            // The place and link rows are shown or hidden by flags from the view model.
            binding.itemPlace.isVisible = state.isPlaceVisible
            binding.itemLink.subtitle = state.link.orDash()
            binding.itemLink.isVisible = state.isLinkVisible
            binding.itemComment.subtitle = state.comment.orDash()
            binding.buttonCreateInterview.isEnabled = state.isCreateInterviewButtonEnabled
        }

        // The button shows progress while creation runs, success returns to the previous screen,
        // and failures go to processThrowable.
        observe(viewModel.created) { event ->
            event.setup(
                showProgressAction = { binding.buttonCreateInterview.showProgress(it) },
                completeAction = { onBackPressed() },
                errorAction = { processThrowable(it) }
            )
        }
    }

    private fun showInterviewTypeDialog(action: CreateInterviewAction.ShowInterviewTypeDialog) {
        showInterviewTypeSingleSelectDialogFragment(
            action.model,
            action.onUpdatedModel
        )
    }

    /**
     * Passes the initial, minimum and maximum dates from the action to the calendar dialog
     * unchanged.
     */
    private fun showCalendarDialog(action: CreateInterviewAction.ShowCalendarDialog) {
        showInterviewsCalendarDialogFragment(
            action.initialDate,
            action.minDate,
            action.maxDate,
            action.onDateSelected
        )
    }
}
