/*
 * Shows a bottom sheet with a month picker and a year picker and returns the chosen month as a
 * Date on day 1. Callers use show, which registers a result listener on NavigationManager and then
 * navigates with an arguments bundle, or getInstance, which sets the argument directly. The
 * Argument parcelable carries the title, the initial date and the year bounds. onAttach reads it
 * from the fragment arguments before onViewCreated sets up the pickers from it. On confirm, the
 * date is sent both as a fragment result under REQUEST_KEY and through
 * NavigationManager.sendResult.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.BottomSheetMonthYearPickerBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.getMonthValue
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MonthYearPickerBottomSheet : BaseBottomSheetDialogFragment<BottomSheetMonthYearPickerBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetMonthYearPickerBinding
        get() = BottomSheetMonthYearPickerBinding::inflate

    companion object {

        /**
         * Span of the default year range: with current year Y and no minDate, the year picker runs
         * from Y - 100 to Y.
         */
        private const val NUMBER_OF_YEARS = 100

        private const val ARGUMENT_KEY = "argument"
        private const val MONTH_NAME_FORMAT = "LLLL"
        private const val RESULT_SELECTED_DATE_KEY = "result_selected_date"

        /**
         * Key for setFragmentResult; a fragment-result listener must register with this same key
         * to receive the date.
         */
        val REQUEST_KEY = MonthYearPickerBottomSheet::class.simpleName.toString()

        /**
         * Calendar month constants run 0 to 11, so a picker value maps straight to Calendar.MONTH,
         * and index i of displayedValues names month i.
         */
        private val MONTHS = listOf(
            Calendar.JANUARY,
            Calendar.FEBRUARY,
            Calendar.MARCH,
            Calendar.APRIL,
            Calendar.MAY,
            Calendar.JUNE,
            Calendar.JULY,
            Calendar.AUGUST,
            Calendar.SEPTEMBER,
            Calendar.OCTOBER,
            Calendar.NOVEMBER,
            Calendar.DECEMBER
        )

        /**
         * Stores the argument through the delegate, while getArgumentsBundle puts it under
         * ARGUMENT_KEY for navigation, where onAttach picks it up.
         */
        fun getInstance(
            titleResId: Int,
            date: Date? = null,
            minDate: Date? = null,
            maxDate: Date? = null,
        ): MonthYearPickerBottomSheet =
            MonthYearPickerBottomSheet().also {
                it.argument = Argument(
                    titleResId = titleResId,
                    date = date,
                    minDate = minDate,
                    maxDate = maxDate
                )
            }

        fun getArgumentsBundle(
            titleResId: Int,
            date: Date? = null,
            minDate: Date? = null,
            maxDate: Date? = null,
        ): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(
                    titleResId = titleResId,
                    date = date,
                    minDate = minDate,
                    maxDate = maxDate
                )
            )
        }

        /**
         * A bundle without the date key is ignored, so the callback runs only after the ready
         * button was pressed.
         */
        fun handleResult(result: Bundle, onSelectedDate: (Date) -> Unit) {
            if (result.containsKey(RESULT_SELECTED_DATE_KEY)) {
                val selectedDate = BundleCompat.getSerializable(
                    result,
                    RESULT_SELECTED_DATE_KEY,
                    Date::class.java
                )
                onSelectedDate(selectedDate as Date)
            }
        }

        fun show(
            navigationManager: NavigationManager,
            titleResId: Int,
            date: Date? = null,
            minDate: Date? = null,
            maxDate: Date? = null,
            onSelectedDate: (Date) -> Unit,
        ) {
            // The listener is set before navigating so that the result sent from
            // onClickReadyButton has a receiver.
            navigationManager.setResultListener { result ->
                handleResult(result, onSelectedDate)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowMonthYearPickerBottomSheet,
                    args = getArgumentsBundle(titleResId, date, minDate, maxDate)
                )
            }
        }
    }

    private var argument: Argument by argument()

    private val navigationManager: NavigationManager by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the navigation path puts ARGUMENT_KEY in the bundle; without it, argument keeps
        // what getInstance set. requireArguments throws if the fragment has no arguments bundle at
        // all.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }?.let {
            BundleCompat.getParcelable(
                it,
                ARGUMENT_KEY,
                Argument::class.java
            )?.also { argument = it }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val date = argument.date
            val minDate = argument.minDate
            val maxDate = argument.maxDate
            // Day 1 keeps the month loop below from rolling over: on the 31st, setting FEBRUARY
            // would land in March.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
            }
            val currentMonth = calendar.get(Calendar.MONTH)
            val currentYear = calendar.get(Calendar.YEAR)
            val monthNameFormat = SimpleDateFormat(MONTH_NAME_FORMAT, Locale.getDefault())
            bottomSheetMonthYearPickerTitle.setText(argument.titleResId)
            bottomSheetMonthYearPickerMonth.apply {
                wrapSelectorWheel = false
                minValue = MONTHS.first()
                maxValue = MONTHS.last()
                value = if (date != null) date.getMonthValue() else currentMonth
                // The shared calendar is changed for each month only to format its name; it is not
                // used afterward.
                displayedValues = MONTHS.map {
                    calendar.set(Calendar.MONTH, it)
                    monthNameFormat.format(calendar.time)
                }.toTypedArray()
            }
            bottomSheetMonthYearPickerYear.apply {
                wrapSelectorWheel = false
                // Only the years of minDate and maxDate bound the picker; their months do not
                // limit the month picker.
                minValue =
                    if (minDate != null) minDate.getYearValue() else currentYear - NUMBER_OF_YEARS
                maxValue = if (maxDate != null) maxDate.getYearValue() else currentYear
                value = if (date != null) date.getYearValue() else currentYear
            }
            bottomSheetMonthYearPickerReadyButton.setOnSingleClickListener(::onClickReadyButton)
        }
    }

    private fun onClickReadyButton() = with(binding) {
        val month = bottomSheetMonthYearPickerMonth.value
        val year = bottomSheetMonthYearPickerYear.value
        val selectedDate = Calendar.getInstance().also {
            // Day 1 keeps the chosen month from rolling over into the next one
            it.set(Calendar.DAY_OF_MONTH, 1)
            it.set(Calendar.MONTH, month)
            it.set(Calendar.YEAR, year)
        }
        // Hour, minute and second keep the current time. For example, month 2 and year Y give 1
        // March Y at the time of the click.
        val resultBundle = bundleOf(RESULT_SELECTED_DATE_KEY to selectedDate.time)
        // The same bundle goes to both channels, so listeners registered by either route receive
        // it.
        setFragmentResult(REQUEST_KEY, resultBundle)
        navigationManager.sendResult(result = resultBundle)
        dismiss()
    }

    /**
     * Parcelable by hand: createFromParcel must read the fields in the order writeToParcel writes
     * them (title, date, minDate, maxDate), or the values shift.
     */
    data class Argument(
        val titleResId: Int,
        val date: Date?,
        val minDate: Date?,
        val maxDate: Date?,
    ) : Parcelable {

        /**
         * 0 because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(titleResId)
            // writeSerializable accepts null, and readSerializable returns it as null, which
            // matches the nullable Date casts.
            dest.writeSerializable(date)
            dest.writeSerializable(minDate)
            dest.writeSerializable(maxDate)
        }

        /**
         * The companion must be named CREATOR because Android finds the Parcelable creator by that
         * static field name.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    titleResId = parcel.readInt(),
                    date = parcel.readSerializable() as Date?,
                    minDate = parcel.readSerializable() as Date?,
                    maxDate = parcel.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
