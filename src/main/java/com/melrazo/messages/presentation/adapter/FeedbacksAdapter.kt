/*
 * Shows paged feedback items in one of two row layouts, picked by the app type given to the
 * constructor. Every position reports the same view type, which onCreateViewHolder turns back into
 * an AppType to build a candidate or employer holder. Each holder gets the click callback when it
 * is created and keeps the last model it bound, so a click reports that model. Because of this,
 * onItemClick must be assigned before the list creates its first holders; holders created earlier
 * keep the old callback.
 */
package com.melrazo.messages.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.getColor
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.messages.databinding.ItemFeedbackCandidateBinding
import com.melrazo.messages.databinding.ItemFeedbackEmployerBinding

class FeedbacksAdapter(
    private val appType: AppType
) : PagingDataAdapter<FeedbackModel, FeedbacksAdapter.FeedbackViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two items count as the same row when their ids match, so a feedback whose other fields
         * change keeps its position instead of being removed and reinserted.
         */
        val DIFF_CALLBACK =
            SimpleItemDiffCallback<FeedbackModel>({ oldItem, newItem -> oldItem.id == newItem.id })
    }

    /**
     * This is read only inside onCreateViewHolder, so reassigning it later does not reach holders
     * that already exist.
     */
    var onItemClick: ((FeedbackModel) -> Unit)? = null

    /**
     * All rows share one view type, so a single adapter never mixes candidate and employer
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return appType.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        // Because this when is used as an expression, it must be exhaustive, so any new AppType
        // value needs its own branch here.
        return when (AppType.resolveByValue(viewType)) {
            AppType.CANDIDATE -> CandidateFeedbackViewHolder(
                binding = parent.getBinding(ItemFeedbackCandidateBinding::inflate),
                onItemClick = onItemClick
            )
            AppType.EMPLOYER -> EmployerFeedbackViewHolder(
                binding = parent.getBinding(ItemFeedbackEmployerBinding::inflate),
                onItemClick = onItemClick
            )
        }
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        // The item is null for a placeholder that has not loaded yet, and both bind
        // implementations then return without touching the views.
        val item = getItem(position)
        holder.bind(item)
    }

    abstract class FeedbackViewHolder(
        itemView: View,
        private val onItemClick: ((FeedbackModel) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * This is set only by bind, so a click before the first non-null bind does nothing.
         */
        protected var model: FeedbackModel? = null

        init {
            itemView.setOnSingleClickListener {
                model?.let { onItemClick?.invoke(it) }
            }
        }

        abstract fun bind(model: FeedbackModel?)
    }

    class CandidateFeedbackViewHolder(
        private val binding: ItemFeedbackCandidateBinding,
        onItemClick: ((FeedbackModel) -> Unit)?
    ) : FeedbackViewHolder(binding.root, onItemClick) {

        companion object {
            /**
             * Appended after the company name on the same line: a salary of "100 000" becomes ",
             * 100 000".
             */
            private const val SALARY_PATTERN = ", %s"
        }

        override fun bind(model: FeedbackModel?) {
            if (model == null) return
            this.model = model

            val companyName = model.vacancy?.companyName.orEmpty()
            val salary = model.vacancy?.salary?.format(itemView.context)

            // Определяем цвета один раз
            val primaryColor = getColor(model.readState.colorResId)

            with(binding) {
                // Заголовок вакансии и компания
                itemFeedbackName.apply {
                    text = model.vacancy?.name
                    setTextColor(primaryColor)
                }
                itemFeedbackCompany.apply {
                    text = companyName
                    setTextColor(primaryColor)
                }
                itemFeedbackSalary.apply {
                    // With a blank company name the salary stands alone; otherwise it gets the
                    // comma prefix. A null salary would print ", null", but the next line hides
                    // the view in that case.
                    text = if (companyName.isBlank()) salary else SALARY_PATTERN.format(salary)
                    isVisible = !salary.isNullOrBlank()
                    setTextColor(primaryColor)
                }

                itemFeedbackState.setStatus(model)
                itemFeedbackDateTime.text = model.dateText
                // The read marker is shown only for feedbacks already read.
                itemFeedbackReadStatus.isVisible = model.isRead
            }
        }
    }

    class EmployerFeedbackViewHolder(
        private val binding: ItemFeedbackEmployerBinding,
        onItemClick: ((FeedbackModel) -> Unit)?
    ) : FeedbackViewHolder(binding.root, onItemClick) {

        override fun bind(model: FeedbackModel?) {
            if (model == null) return
            this.model = model

            val primaryColor = getColor(model.readState.colorResId)
            // The position line gets its own read-state color, separate from the name.
            val vacancyColor = getColor(model.readState.getVacancyColorResId())

            with(binding) {
                // The avatar is cropped to a circle, with the core placeholder drawable passed for
                // when the CV has no image.
                itemFeedbackPhoto.loadImage(
                    model.cv?.iconUrl,
                    R.drawable.ic_photo_placeholder,
                    true
                )
                itemFeedbackName.apply {
                    text = model.cv?.fio
                    setTextColor(primaryColor)
                }
                itemFeedbackVacancy.apply {
                    text = model.cv?.position
                    setTextColor(vacancyColor)
                }
                itemFeedbackState.setStatus(model)
                itemFeedbackDateTime.text = model.dateText
                itemFeedbackReadStatus.isVisible = model.isRead
            }
        }
    }
}
