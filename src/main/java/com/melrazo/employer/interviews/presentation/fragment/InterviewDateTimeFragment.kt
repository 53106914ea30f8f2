/*
 * Shows an interview's date, start time and end time, and lets the user change them through a view
 * model. The date/time model and an optional candidate id arrive as fragment arguments, are read
 * in onAttach and are handed to the view model in onCreate, which runs later. Clicks on the labels
 * and buttons go to the view model. The view model replies through two LiveData streams: one-off
 * actions, such as opening the calendar dialog, and the current model, whose texts are written
 * into the labels.
 */
package com.melrazo.employer.interviews.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.domain.models.interviews.InterviewDateTimeUiModel
import com.melrazo.core.extension.showInterviewsCalendarDialogFragment
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.employer.interviews.R
import com.melrazo.employer.interviews.databinding.FragmentInterviewDateTimeBinding
import com.melrazo.employer.interviews.presentation.viewmodel.InterviewDateTimeAction
import com.melrazo.employer.interviews.presentation.viewmodel.InterviewDateTimeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.sql.Time
import java.util.Date

class InterviewDateTimeFragment :
    BaseBindingFragment<FragmentInterviewDateTimeBinding>() {

    companion object {

        /**
         * Wraps the separate date and time values into an InterviewDateTimeUiModel; the start and
         * end times may be null. A null candidateId hides the calendar button.
         */
        fun getInstance(
            date: Date,
            startTime: Time?,
            endTime: Time?,
            candidateId: String?
        ) =
            getInstance(InterviewDateTimeUiModel(date, startTime, endTime), candidateId)

        /**
         * Same as the overload above, for callers that already hold a built model.
         */
        fun getInstance(
            model: InterviewDateTimeUiModel,
            candidateId: String?
        ) =
            InterviewDateTimeFragment().apply {
                arguments = bundleOf(
                    "interview_date_time_argument" to model,
                    "candidate_id_argument" to candidateId
                )
            }
    }

    /**
     * Both fields are kept through argument delegates; getInstance puts the values under the keys
     * that onAttach reads, as the app's navigation does.
     */
    private var modelArgument: InterviewDateTimeUiModel by argument()
    private var candidateIdArgument: String? by argumentNullable()

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentInterviewDateTimeBinding
        get() = { layoutInflater, parent, attachToParent ->
            FragmentInterviewDateTimeBinding.inflate(
                layoutInflater, parent, attachToParent
            )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Reads both values back from the arguments bundle under these keys. The `!!` throws if no
        // model is found under its key, so the fragment must always be created with a model.
        requireArguments().let { arguments ->

            modelArgument = BundleCompat.getParcelable(
                arguments,
                "interview_date_time_argument",
                InterviewDateTimeUiModel::class.java
            )!!

            candidateIdArgument = arguments.getString("candidate_id_argument")
        }
    }

    /**
     * Resolved lazily through Koin and first touched in onCreate, after onAttach has filled the
     * arguments.
     */
    private val viewModel : InterviewDateTimeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes the saved state with the arguments; the saved state is null on first creation.
        viewModel.onCreateFragment(
            savedInstanceState,
            modelArgument,
            candidateIdArgument,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            setupToolbar(
                toolbar.root,
                getString(R.string.fragment_create_interview_time_label)
            )

            // The asterisks mark all three fields as required.
            labelDateHint.paintAsterisk()
            labelStartTimeHint.paintAsterisk()
            labelEndTimeHint.paintAsterisk()

            // The calendar is offered only when a candidate id was supplied.
            buttonCalendar.isVisible = candidateIdArgument != null

            labelDate.setOnRippleClickListener {
                viewModel.clickDateButton()
            }

            labelStartTime.setOnRippleClickListener {
                viewModel.clickStartTimeButton()
            }

            labelEndTime.setOnRippleClickListener {
                viewModel.clickEndTimeButton()
            }

            buttonCalendar.setOnRippleClickListener {
                viewModel.clickCalendarButton()
            }

            buttonReady.setOnRippleClickListener {
                viewModel.clickReadyButton()
            }
        }

        // Both observers use viewLifecycleOwner, so updates arrive only while the view and its
        // binding exist.
        viewModel.action.observe(viewLifecycleOwner) { action ->
            showAction(action)
        }

        viewModel.model.observe(viewLifecycleOwner) { model ->
            onUpdatedModel(model)
        }
    }

    private fun showAction(
        action: InterviewDateTimeAction
    ) {

        // ShowInterviewsCalendarDialog is currently the only action handled here.
        when (action) {

            is InterviewDateTimeAction.ShowInterviewsCalendarDialog ->
                showInterviewsCalendarDialog(action)
        }
    }

    private fun onUpdatedModel(
        model: InterviewDateTimeUiModel
    ) {

        with(binding) {

            // The labels show the model's ready-made texts; no formatting happens here.
            labelDate.text = model.dateText
            labelStartTime.text = model.startTimeText
            labelEndTime.text = model.endTimeText
        }
    }

    private fun showInterviewsCalendarDialog(
        action: InterviewDateTimeAction.ShowInterviewsCalendarDialog
    ) {

        // Passes the starting date, the allowed range and the action's callback to the dialog; the
        // chosen date goes back through onDateSelected.
        showInterviewsCalendarDialogFragment(
            action.initialDate,
            action.minDate,
            action.maxDate,
            action.onDateSelected
        )
    }
}
