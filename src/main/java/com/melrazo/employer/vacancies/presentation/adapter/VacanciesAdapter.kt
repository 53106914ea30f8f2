/*
 * Shows an employer's vacancies as cards in a RecyclerView, treating two items as the same when
 * their localId matches. The adapter copies its three click callbacks into each ViewHolder when
 * the holder is created, so callbacks must be assigned before the list first creates views.
 * Attaching to a RecyclerView stores it weakly and registers a data observer, and detaching undoes
 * both. The observer scrolls smoothly to the start position it is given, after a 500 ms delay.
 * Each holder's bind fills one card from a VacancyModel and sets label visibility and the state of
 * the update-date button.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.databinding.ItemVacancyForEmployerBinding
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.isCurrent
import com.melrazo.core.extension.isNameEmpty
import com.melrazo.core.extension.postDelayedSmoothScrollToPosition
import com.melrazo.core.extension.print
import com.melrazo.core.extension.safeRegisterAdapterDataObserver
import com.melrazo.core.extension.safeUnregisterAdapterDataObserver
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.AdapterDataObserverWrapper
import com.melrazo.core.presentation.util.delegates.weakReference

class VacanciesAdapter : ListAdapter<VacancyModel, VacanciesAdapter.ViewHolder>(DIFF_CALLBACK) {

    var onItemClick: ((VacancyModel) -> Unit)? = null
    var onOptionsButtonClick: ((VacancyModel) -> Unit)? = null
    var onUpdatePublishDateButtonClick: ((VacancyModel) -> Unit)? = null

    /**
     * Kept through a weak-reference delegate so the adapter does not hold the view alive; it is
     * null before attach and after detach.
     */
    private var recycler: RecyclerView? by weakReference()

    /**
     * Built once on first use, so the same instance is registered on attach and unregistered on
     * detach; if recycler is null when it fires, nothing scrolls.
     */
    private val adapterDataObserver by lazyUnsynchronized {
        AdapterDataObserverWrapper { positionStart, _ ->
            recycler?.postDelayedSmoothScrollToPosition(positionStart, 500L)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Set before registering the observer so a scroll callback already has a target.
        recycler = recyclerView
        safeRegisterAdapterDataObserver(adapterDataObserver)
    }

    /**
     * The callbacks are copied by value here, so changing the adapter's callbacks later does not
     * reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent).apply {
            this.onItemClick = this@VacanciesAdapter.onItemClick
            this.onOptionsButtonClick = this@VacanciesAdapter.onOptionsButtonClick
            this.onUpdatePublishDateButtonClick = this@VacanciesAdapter.onUpdatePublishDateButtonClick
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The observer is unregistered before the reference is cleared, so no scroll callback
        // fires without a target.
        safeUnregisterAdapterDataObserver(adapterDataObserver)
        recycler = null
    }

    class ViewHolder private constructor(private val binding: ItemVacancyForEmployerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var onItemClick: ((VacancyModel) -> Unit)? = null
        var onOptionsButtonClick: ((VacancyModel) -> Unit)? = null
        var onUpdatePublishDateButtonClick: ((VacancyModel) -> Unit)? = null

        private val updateDateString by lazyUnsynchronized { getString(R.string.update_date) }
        private val savedLocallyString by lazyUnsynchronized { getString(R.string.saved_locally) }

        fun bind(model: VacancyModel?) {
            // A null model leaves the holder showing whatever it was last bound to.
            if (model == null) return

            val isNameEmpty = model.isNameEmpty()
            val publishedDateText = model.publishedDate?.print("dd MMMM")

            binding.apply {
                labelSpecialty.run {
                    isVisible = !isNameEmpty
                    text = model.name
                }

                labelRegion.apply {
                    isVisible = !isNameEmpty
                    text = getAddressNameText(model)
                }

                labelSalary.apply {
                    // Salary is hidden only for a permanent-employment vacancy with an empty name;
                    // for example, a short-term vacancy with an empty name still shows its label.
                    isVisible = !isPermanentEmployment(model) || !isNameEmpty
                    text = getSalaryText(model)
                }

                // This is the opposite of the specialty and region labels, so exactly one of the
                // two states is shown.
                labelNotFilled.isVisible = isNameEmpty

                viewState.setState(model.state)

                labelViewsNumber.text = getViewingCountText(model)
                // The dot is shown only when a formatted publish date exists, so it never appears
                // next to an empty date label.
                imageDot.isVisible = publishedDateText != null
                labelDate.text = publishedDateText

                update(buttonUpdateDate, model)

                // Listeners are set again on every bind so each click passes the model currently
                // shown, not the one bound first.
                root.setOnRippleClickListener { onItemClick?.invoke(model) }
                buttonOptions.setOnRippleClickListener { onOptionsButtonClick?.invoke(model) }
                buttonUpdateDate.setOnRippleClickListener { onUpdatePublishDateButtonClick?.invoke(model) }
            }
        }

        private fun isPermanentEmployment(model: VacancyModel) =
            model.employmentType == EmploymentType.PERMANENT_EMPLOYMENT

        private fun getAddressNameText(model: VacancyModel) = model.address?.name

        /**
         * Short-term vacancies show a fixed employment-type label in place of the formatted
         * salary.
         */
        private fun getSalaryText(model: VacancyModel): String? {
            return when (model.employmentType) {
                EmploymentType.SHORT_TERM_EMPLOYMENT -> getString(R.string.resume_type_short_term_employment)
                else -> model.salary.format(itemView.context)
            }
        }

        private fun getViewingCountText(model: VacancyModel) = model.viewingCount.toString()

        /**
         * A vacancy that is not synchronized always gets a disabled button labelled as saved
         * locally, whatever its date. With a date, the button is enabled only when the vacancy is
         * visible and isCurrent is false for that date. Without a date, the button stays disabled.
         */
        private fun update(textView: TextView, model: VacancyModel) {
            val date = model.publishedDate
            when {
                !model.isSynchronized -> {
                    textView.isEnabled = false
                    textView.text = savedLocallyString
                }
                date != null -> {
                    textView.isEnabled = model.isVisible && !date.isCurrent()
                    textView.text = updateDateString
                }
                else -> {
                    textView.isEnabled = false
                    textView.text = updateDateString
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemVacancyForEmployerBinding::inflate))
        }

    }

    companion object {
        /**
         * Only localId decides whether two entries are the same item, so an edited vacancy keeps
         * its row instead of being removed and inserted again.
         */
        private val DIFF_CALLBACK: SimpleItemDiffCallback<VacancyModel> = SimpleItemDiffCallback({ oldItem, newItem ->
            oldItem.localId == newItem.localId
        })
    }

}
