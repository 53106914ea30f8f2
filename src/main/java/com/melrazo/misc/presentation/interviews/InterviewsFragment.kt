/*
 * Shows a list of interview events for one date, optionally limited to one candidate, and hands
 * all logic to InterviewsViewModel. The date and candidate id travel in the arguments bundle as a
 * parcelable Argument. They are read back in onAttach and passed to the view model in onCreate, so
 * that order must hold. The view wires list clicks, swipe-to-refresh and the date button to the
 * view model. It then observes the view model's LiveData for actions, the date label text and the
 * event list state.
 */
package com.melrazo.misc.presentation.interviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.extension.showInterviewsCalendarDialogFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.view.EventListView
import com.melrazo.misc.databinding.FragmentInterviewsBinding
import java.util.Date
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class InterviewsFragment : BaseBindingFragment<FragmentInterviewsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInterviewsBinding =
        FragmentInterviewsBinding::inflate

    private var argument: Argument by argument()

    private val viewModel: InterviewsViewModel by viewModel()

    companion object {

        private const val ARGUMENT_KEY: String = "argument"

        // A null date becomes the current time at the moment the fragment is built, not when it is
        // shown.
        fun getInstance(date: Date? = null, candidateId: String? = null): InterviewsFragment =
            InterviewsFragment().apply {
                argument = Argument(date = date ?: Date(), candidateId = candidateId)
            }

        // Builds a bundle under ARGUMENT_KEY with the same defaults as getInstance.
        fun getArgumentsBundle(date: Date? = null, candidateId: String? = null): Bundle =
            bundleOf(ARGUMENT_KEY to Argument(date = date ?: Date(), candidateId = candidateId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to Argument() with the current time and no candidate when the key is absent
        // or the value cannot be read; requireArguments throws if no bundle was set at all.
        argument = requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?: Argument()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on onAttach having already filled argument.
        viewModel.onCreateFragment(savedInstanceState, argument.date, argument.candidateId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setupToolbar(toolbar.root, getString(R.string.fragment_interviews_title))
            swipeRefresh.setOnRefreshListener(viewModel::swipeRefresh)
            events.run {
                onClick = viewModel::clickItem
                onGroupedClick = viewModel::clickItems
                // Empty-item clicks are wired only when a candidate id was given.
                if (argument.candidateId != null) {
                    onEmptyClick = viewModel::clickEmptyItem
                }
            }
            buttonDate.run {
                setOnRippleClickListener(viewModel::clickDateButton)
            }
            viewModel.action.observe(viewLifecycleOwner, ::showAction)
            viewModel.currentDateText.observe(viewLifecycleOwner) { date -> buttonDate.text = date }
            viewModel.events.observe(viewLifecycleOwner, ::showEventsEvent)
        }
    }

    private fun showAction(action: InterviewsAction) {
        when (action) {
            is InterviewsAction.ShowInterviewsCalendar -> showInterviewsCalendar(action = action)
        }
    }

    private fun showInterviewsCalendar(action: InterviewsAction.ShowInterviewsCalendar) {
        showInterviewsCalendarDialogFragment(
            action.date,
            action.minDate,
            action.maxDate,
            action.onDateSelected,
        )
    }

    /**
     * While loading, the list and its swipe container are hidden and the date button is disabled.
     * isRefreshing is always cleared, so a pull-to-refresh spinner stops as soon as any progress
     * state arrives.
     */
    private fun showProgress(show: Boolean) {
        with(binding) {
            progress.visibility = if (show) View.VISIBLE else View.GONE
            swipeRefresh.run {
                visibility = if (show) View.GONE else View.VISIBLE
                isRefreshing = false
            }
            events.visibility = if (show) View.GONE else View.VISIBLE
            buttonDate.isEnabled = !show
        }
    }

    /**
     * setup routes the event to progress, content or error handling; inside run, setEventList
     * resolves on the events view.
     */
    private fun showEventsEvent(event: ContentEvent<List<EventListView.Event>>) {
        binding.events.run {
            event.setup(
                showProgressAction = ::showProgress,
                successAction = ::setEventList,
                errorAction = ::processThrowable,
            )
        }
    }

    /**
     * The default Date() is taken when an Argument is created, so onAttach's fallback uses the
     * attach time.
     */
    @Parcelize
    private data class Argument(
        val date: Date = Date(),
        val candidateId: String? = null,
    ) : Parcelable
}
