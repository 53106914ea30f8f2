/*
 * Shows a single-date picker dialog whose calendar can be limited by optional minimum and maximum
 * dates, and returns the picked date through the fragment result API. Callers build it with
 * getInstance, which stores the dates as fragment arguments. They then listen under REQUEST_KEY
 * and pass the result bundle to handleResult to get the Date back. Date indicators come from the
 * view model's indicators stream once the view exists: loading and complete events change nothing,
 * and errors go to processThrowable. Picking a date posts the result and closes the dialog.
 */
package com.melrazo.core.presentation.dialog.interviews

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentInterviewsCalendarBinding
import com.melrazo.core.presentation.fragment.base.InflateFragment
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.core.presentation.viewmodel.InterviewsCalendarViewModel
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.CalendarView

class InterviewsCalendarDialogFragment : BaseBindingDialogFragment<FragmentInterviewsCalendarBinding>() {

    private val viewModel by viewModel<InterviewsCalendarViewModel>()

    private var initialDateArgument by argument<Date>()
    private var minDateArgument by argumentNullable<Date>()
    private var maxDateArgument by argumentNullable<Date>()

    override val bindingInflater: InflateFragment<FragmentInterviewsCalendarBinding> get() = FragmentInterviewsCalendarBinding::inflate

    override val title: String get() = getString(R.string.choose_date)

    override val toolbarResId get() = R.id.toolbar

    override fun configureContent() {
        // INIT CALENDAR VIEW
        binding.calendar.setupCalendar(
            initialDate = CalendarDate(initialDateArgument),
            minDate = minDateArgument?.let { minDate -> CalendarDate(minDate) },
            maxDate = maxDateArgument?.let { maxDate -> CalendarDate(maxDate) },
            selectionMode = CalendarView.SelectionMode.SINGLE,
            showYearSelectionView = false
        )

        // This listener is the only path to a result, so closing the dialog any other way posts
        // nothing and handleResult never calls back.
        binding.calendar.onDateClickListener = ::onDateSelected
    }

    override fun configureButtons() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToViewModelEvents()
    }

    private fun subscribeToViewModelEvents(){
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // setDatesIndicators does not touch a stale binding.
        viewModel.indicators.observe(viewLifecycleOwner){ showIndicatorsEvent(it) }
    }

    private fun showIndicatorsEvent(event: ContentEvent<List<CalendarView.DateIndicator>>){
        when(event){
            is ContentEvent.Loading -> { }
            is ContentEvent.Success -> setDatesIndicators(binding.calendar, event.data)
            is ContentEvent.Error -> processThrowable(event.throwable)
            is ContentEvent.Complete -> { }
        }
    }

    private fun onDateSelected(date: CalendarDate) {
        // The Date is stored under a private key, so handleResult is the only reader that knows
        // where to find it.
        setFragmentResult(REQUEST_KEY, bundleOf(
            RESULT_DATE_SELECTED_KEY to date.date
        ))
        dismiss()
    }

    private fun setDatesIndicators(calendar: CalendarView, datesWithData: List<CalendarView.DateIndicator>) {
        calendar.datesIndicators = datesWithData
    }

    companion object {
        /**
         * For this named class simpleName is non-null, so callers listen on
         * "InterviewsCalendarDialogFragment".
         */
        val REQUEST_KEY = InterviewsCalendarDialogFragment::class.simpleName.toString()
        private const val RESULT_DATE_SELECTED_KEY = "result_date_selected"

        fun getInstance(
            initialDate: Date = Date(),
            minDate: Date? = null,
            maxDate: Date? = null
        ): InterviewsCalendarDialogFragment {
            return InterviewsCalendarDialogFragment().apply {
                initialDateArgument = initialDate
                minDateArgument = minDate
                maxDateArgument = maxDate
            }
        }

        fun handleResult(
            result: Bundle,
            onDateSelected: (date: Date) -> Unit,
        ) {
            // A bundle without the date key is ignored and the callback does not run.
            if (result.containsKey(RESULT_DATE_SELECTED_KEY)) {
                // BundleCompat reads the Serializable in a form that works across Android versions
                // and checks that it is a Date.
                val date = BundleCompat.getSerializable(result, RESULT_DATE_SELECTED_KEY, Date::class.java) as Date
                onDateSelected(date)
            }
        }
    }
}
