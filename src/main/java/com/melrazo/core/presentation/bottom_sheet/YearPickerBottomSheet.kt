/*
 * Lets the user pick a single year on a wheel whose bounds come from optional min and max dates,
 * then returns a Date carrying that year. It opens in one of two ways: show(fragment, ...)
 * attaches it to the fragment's child manager, and show(navigationManager, ...) navigates to it
 * with a Bundle built by getArgumentsBundle. In both cases an Argument parcel holds the title and
 * dates. The ready button publishes the result under REQUEST_KEY both as a fragment result and
 * through NavigationManager.sendResult, and handleResult unpacks it for the caller's callback.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.BottomSheetYearPickerBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.extension.show as showDialog
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.Date

class YearPickerBottomSheet : BaseBottomSheetDialogFragment<BottomSheetYearPickerBinding>() {

    private val navigationManager by inject<NavigationManager>()

    private var argument: Argument by argument()

    /**
     * Used when no bounds are given: the range runs from 100 years before the current year up to
     * the current year. For example, if the current year is Y, the wheel spans Y-100 to Y.
     */
    private val defaultMinDateValue = Date().getYearValue() - NUMBER_OF_YEARS
    private val defaultMaxDateValue = Date().getYearValue()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetYearPickerBinding
        get() = BottomSheetYearPickerBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When the sheet is reached through navigation, the Argument arrives in the arguments
        // Bundle under ARGUMENT_KEY and not through getInstance. Here it is copied into the
        // delegate so onViewCreated can read it. If the key is missing, the existing value is left
        // as it is.
        BundleCompat.getParcelable(requireArguments(), ARGUMENT_KEY, Argument::class.java)?.also { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val minDate = argument.minDate
        val maxDate = argument.maxDate
        val date = argument.date ?: Date()

        binding.bottomSheetYearPickerTitle.setTextOrMakeGone(argument.title)

        binding.bottomSheetYearPickerYear.apply {
            // This is set before the value so that a start year outside the range is not wrapped
            // around to the opposite end.
            wrapSelectorWheel = false
            minValue = minDate?.getYearValue() ?: defaultMinDateValue
            maxValue = maxDate?.getYearValue() ?: defaultMaxDateValue
            // The wheel starts on the year of the given date, or on the current year when the date
            // is null.
            value = date.getYearValue()
        }

        binding.bottomSheetYearPickerReadyButton.setOnSingleClickListener(::onClickReadyButton)
    }

    private fun onClickReadyButton() {
        // Only the year comes from the wheel. The month, day and time are taken from the current
        // moment, not from argument.date.
        val result = Date().update { set(Calendar.YEAR, binding.bottomSheetYearPickerYear.value) }

        val bundle = bundleOf(RESULT_SELECTED_DATE_KEY to result)

        setFragmentResult(REQUEST_KEY, bundle)

        // The result is sent through both channels, so a listener registered by either show
        // overload receives it.
        navigationManager.sendResult(REQUEST_KEY, bundle)

        dismiss()
    }

    @Parcelize
    data class Argument(
        val title: String?,
        val date: Date?,
        val minDate: Date?,
        val maxDate: Date?
    ) : Parcelable

    companion object {

        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_SELECTED_DATE_KEY = "result_selected_date"

        private const val NUMBER_OF_YEARS = 100

        /**
         * Both show paths use this key, and the click handler posts under it, so all three must
         * agree.
         */
        val REQUEST_KEY: String = YearPickerBottomSheet::class.simpleName.toString()

        fun getInstance(
            title: String?,
            date: Date?,
            minDate: Date? = null,
            maxDate: Date? = null
        ) = YearPickerBottomSheet().apply {
            argument = Argument(title, date, minDate, maxDate)
        }

        fun getArgumentsBundle(
            title: String?,
            date: Date?,
            minDate: Date? = null,
            maxDate: Date? = null
        ): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(title, date, minDate, maxDate)
            )
        }

        fun handleResult(result: Bundle, onSelectedDate: (Date) -> Unit) {
            // A Bundle without the date key is ignored and the callback is not invoked.
            if (result.containsKey(RESULT_SELECTED_DATE_KEY)) {
                onSelectedDate(BundleCompat.getSerializable(result, RESULT_SELECTED_DATE_KEY, Date::class.java) as Date)
            }
        }

        fun show(
            fragment: Fragment,
            title: String? = null,
            date: Date? = null,
            minDate: Date? = null,
            maxDate: Date? = null,
            onSelectedDate: (Date) -> Unit
        ) {
            // The callback is passed as the handler for results under REQUEST_KEY on the
            // fragment's child manager.
            getInstance(title, date, minDate, maxDate).showDialog(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result -> handleResult(result, onSelectedDate) }
            )
        }

        fun show(
            navigationManager: NavigationManager,
            title: String? = null,
            date: Date? = null,
            minDate: Date? = null,
            maxDate: Date? = null,
            onSelectedDate: (Date) -> Unit
        ) {
            // The listener is registered before navigating, so it is already in place when the
            // sheet sends its result.
            navigationManager.setResultListener(REQUEST_KEY) { result -> handleResult(result, onSelectedDate) }

            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowYearPickerBottomSheet,
                    getArgumentsBundle(title, date, minDate, maxDate)
                )
            }
        }
    }

}
