/*
 * Renders the salary section of the vacancy filter list: a switch for only-with-salary vacancies
 * and a seek bar that picks a minimum SalaryLevel. The seek bar position is the index into
 * SalaryLevel.entries. init sets the bar's range to match the enum, getSalaryMin turns a position
 * back into an entry, and bind sets the position from the entry's ordinal. While the user drags,
 * only the value text is updated locally, and the listener hears about the new minimum only when
 * the drag ends. The switch click is forwarded without touching the seek bar.
 */
package com.melrazo.candidate.vacancies.presentation.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.vacancies.databinding.FragmentVacancyFilterSalaryBinding
import com.melrazo.candidate.vacancies.presentation.adapter.VacancyFilterAdapter
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * ViewHolder for the salary filter parameters, including the toggle for showing only vacancies
 * with salary information and the minimum acceptable salary level selection.
 * params: [binding] - binding for the fragments' views container
 * params: [listener] - listener for user interactions
 */
class SalaryViewHolder private constructor(
    private val binding: FragmentVacancyFilterSalaryBinding,
    private val listener: VacancyFilterAdapter.InteractionListener,
) : RecyclerView.ViewHolder(binding.root), OnSeekChangeListener {

    /**
     * The holder itself is the seek bar's OnSeekChangeListener, which is why listener is stored as
     * a field: onStopTrackingTouch needs it after init has finished.
     */
    init {
        with(binding) {
            // Set salary switch change listener
            fragmentVacancyFilterSalarySwitch.setOnSingleClickListener {
                listener.onSalarySwitchChange(
                    binding.fragmentVacancyFilterSalarySwitch.isChecked
                )
            }

            // Set salary seek bar change listener
            fragmentVacancyFilterSalarySeekBar.apply {
                // The min value equals to the first element index (0)
                min = 0f

                // The max value is equal to the last element index of the enum
                max = VacancyFilterParams.SalaryLevel.entries.lastIndex.toFloat()

                // Set the seek bar change listener
                setOnSeekChangeListener(this@SalaryViewHolder)
            }
        }
    }


    /**
     * Called when the user is actively seeking/dragging the seek bar.
     * params: [seekParams] - current seek parameters
     */
    override fun onSeeking(seekParams: SeekParams) {
        // Get the selected salary level
        val salaryMin = getSalaryMin(seekParams.progress)

        // Update the salary value text view
        binding.fragmentVacancyFilterSalaryValue.text = salaryMin.formatMoney(itemView.context)
    }

    /**
     * Called to notify you that the user stopped dragging the seek bar.
     * params: [seekBar] - current seek bar
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        // Notify the listener about the salary min update
        listener.onSalaryMinUpdate(getSalaryMin(seekBar.progress))
    }

    /**
     * Nothing is needed when a drag starts, because the text is updated in onSeeking and the
     * listener is notified in onStopTrackingTouch.
     */
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        // Unused
    }

    /**
     * Binds the data to the views.
     * params: [filterParams] - current filter parameters
     */
    fun bind(filterParams: VacancyFilterParams): Unit =
        with(binding) {
            // Set salary switch checked state
            fragmentVacancyFilterSalarySwitch.isChecked = filterParams.onlyWithSalary

            // Set salary value text view
            fragmentVacancyFilterSalaryValue.text =
                filterParams.salaryMin.formatMoney(itemView.context)

            // Set seek bar enabled state and current value
            fragmentVacancyFilterSalarySeekBar.apply {
                // The seek bar is enabled only while onlyWithSalary is true. The switch click
                // itself never enables or disables it; that happens only here in bind.
                isEnabled = filterParams.onlyWithSalary
                setProgress(filterParams.salaryMin.ordinal.toFloat())
            }
        }

    /**
     * Maps a seek bar position straight to an enum entry. Because init limits the range to
     * 0..lastIndex, the position is always a valid index. For example, with four entries the max
     * is 3f and position 2 yields entries[2].
     */
    private fun getSalaryMin(progress: Int) =
        VacancyFilterParams.SalaryLevel.entries[progress]

    companion object {

        /**
         * Creates a new instance of [SalaryViewHolder].
         * params: [parent] - parent view group
         * params: [listener] - listener for user interactions
         * return: [SalaryViewHolder] - created view holder object
         */
        fun create(
            parent: ViewGroup,
            listener: VacancyFilterAdapter.InteractionListener
        ): SalaryViewHolder {
            val binding = parent.getBinding<FragmentVacancyFilterSalaryBinding>(
                FragmentVacancyFilterSalaryBinding::inflate
            )
            return SalaryViewHolder(binding, listener)
        }
    }
}
