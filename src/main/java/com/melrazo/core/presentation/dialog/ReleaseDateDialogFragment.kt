/*
 * Shows a dialog where the user picks a release date range, with a "from" and a "to" date, and
 * hands the result back to the parent fragment. getInstance stores the starting dates through the
 * argument delegates, and configureContent prints them into the two fields. Clicking either field
 * opens a date picker that writes the chosen date to its argument and, formatted, to that field.
 * On save, the fields' text rather than the arguments is parsed back into dates and passed to
 * Listener.onReleaseDateChanged, and then the dialog closes.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.text.Editable
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentReleaseDateBinding
import com.melrazo.core.presentation.fragment.base.InflateFragment
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.DateTimeUtil
import com.melrazo.core.presentation.util.delegates.argumentNullable
import java.util.Date

class ReleaseDateDialogFragment : BaseBindingDialogFragment<DialogFragmentReleaseDateBinding>() {

    /**
     * Implemented by the parent fragment; either date is null when its field was left empty.
     */
    interface Listener {
        fun onReleaseDateChanged(dateFrom: Date?, dateTo: Date?)
    }

    private var dateFromArgument: Date? by argumentNullable()
    private var dateToArgument: Date? by argumentNullable()

    private var listener: Listener? = null

    override val bindingInflater: InflateFragment<DialogFragmentReleaseDateBinding> = DialogFragmentReleaseDateBinding::inflate

    override val title get() = getString(R.string.dialog_fragment_release_date_title)

    override val toolbarResId get() = R.id.dialog_fragment_release_date_toolbar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog must be shown as a child of a fragment that implements Listener; the cast
        // throws otherwise, including when there is no parent fragment.
        listener = parentFragment as Listener
    }

    override fun onDetach() {
        // Cleared so the detached dialog keeps no reference to its parent; the save handler's safe
        // call then does nothing.
        listener = null
        super.onDetach()
    }

    override fun configureContent() {
        binding.apply {
            dialogFragmentReleaseDateFromEditText.setText(dateFromArgument?.print(DATE_FORMAT))
            dialogFragmentReleaseDateToEditText.setText(dateToArgument?.print(DATE_FORMAT))
        }
    }

    override fun configureButtons() {
        binding.apply {

            dialogFragmentReleaseDateSaveButton.setOnRippleClickListener {
                // Dates are read from the text fields, so a field that was never filled yields
                // null here.
                listener?.onReleaseDateChanged(
                    parseDate(
                        binding.dialogFragmentReleaseDateFromEditText.text
                    ),
                    parseDate(
                        binding.dialogFragmentReleaseDateToEditText.text
                    ))
                dismiss()
            }

            dialogFragmentReleaseDateFromEditText.setOnRippleClickListener {
                DateTimeUtil.showDatePickerDialog(
                    context = requireContext(),
                    minDate = null
                ) { date ->
                    dateFromArgument = date
                    dialogFragmentReleaseDateFromEditText.setText(date.print(DATE_FORMAT))
                }
            }

            dialogFragmentReleaseDateToEditText.setOnRippleClickListener {
                DateTimeUtil.showDatePickerDialog(
                    context = requireContext(),
                    minDate = dateFromArgument
                ) { date ->
                    dateToArgument = date
                    dialogFragmentReleaseDateToEditText.setText(date.print(DATE_FORMAT))
                }
            }
        }
    }

    // Empty input means no date was chosen
    private fun parseDate(editable: Editable?): Date? {
        return if (editable != null && editable.isNotEmpty()) {
            // Parses with the same pattern used for printing, so a picked date shown as 05.03.2021
            // reads back as that same day.
            DateTimeUtil.parseDateFromIsoString(editable.toString(), DATE_FORMAT)
        } else {
            null
        }
    }

    companion object {
        const val DIALOG_TAG = "release_date_dialog_tag"

        private const val DATE_FORMAT = "dd.MM.yyyy"

        fun getInstance(
            dateFrom: Date? = null,
            dateTo: Date? = null
        ): ReleaseDateDialogFragment {
            val fragment = ReleaseDateDialogFragment()
            // Both setters run before the fragment is shown; leaving either null starts that field
            // empty.
            fragment.dateFromArgument = dateFrom
            fragment.dateToArgument = dateTo
            return fragment
        }
    }
}
