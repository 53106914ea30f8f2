/*
 * Turns interview UI models into flat display models and binds them to a feedback-interview row
 * layout. The companion's invoke overloads map either a whole InterviewsUiModel or a single
 * interview. Mapping the whole model yields one Model per entry of its result list. Each mapping
 * resolves the status string through ResourcesRepo and captures the click target in a closure.
 * createViewHolder inflates the binding once per holder, and bind forwards each Model to
 * ViewHolder.bind, which copies the strings into the labels and wires the row click.
 */
package com.melrazo.messages.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.interviews.InterviewsUiModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getWarningText
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.messages.databinding.ItemFeedbackInterviewBinding

class InterviewDelegate : DelegateAdapter.Delegate<InterviewDelegate.Model, InterviewDelegate.ViewHolder>() {

    data class Model(
        val warningText: String?,
        val status: String,
        val dateTime: String,
        val place: String,
    ) {
        /**
         * Declared in the body rather than the constructor, so it is left out of the data-class
         * equals, hashCode and copy; two models differing only in callback compare equal.
         */
        var onClick: (() -> Unit)? = null

        companion object {
            /**
             * An empty result list gives an empty model list.
             */
            operator fun invoke(
                resources: ResourcesRepo,
                interviews: InterviewsUiModel,
                onClick: (InterviewUiModel) -> Unit,
            ): List<Model> = interviews.result.map { invoke(resources, it, onClick) }

            operator fun invoke(
                resources: ResourcesRepo,
                interview: InterviewUiModel,
                onClick: (InterviewUiModel) -> Unit,
            ) = Model(
                warningText = interview.getWarningText(resources),
                status = resources.getString(interview.status.stringResId),
                dateTime = interview.dateTimeText,
                place = interview.place,
            ).apply {
                // Wraps the caller's callback so a row click passes back the original
                // InterviewUiModel, not the display Model.
                this.onClick = { onClick(interview) }
            }
        }
    }

    class ViewHolder(
        private val binding: ItemFeedbackInterviewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) = with(binding) {
            // The warning row is hidden only when warningText is null; an empty string still shows
            // it.
            itemWarning.isVisible = model.warningText != null
            labelWarning.setText(model.warningText)
            labelStatus.setText(model.status)
            labelDateTime.setText(model.dateTime)
            labelPlace.setText(model.place)
            root.setOnSingleClickListener(model.onClick)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: ItemFeedbackInterviewBinding = parent.getBinding(ItemFeedbackInterviewBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }
}
