/*
 * Builds a manager card model from a FeedbackModel and binds it to a container with a manager
 * header, status view, message label and history button. The companion invoke derives the display
 * fields: the photo comes from the vacancy, the name from the full vacancy's contact person or
 * else the company name, and the message from the manager or else the candidate. Two click
 * callbacks stored on the model each close over the feedback. ViewHolder.bind wires them to the
 * header and history button and always hides the chat button.
 */
package com.melrazo.messages.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.messages.databinding.ItemFeedbackManagerContainerBinding

class ManagerDelegate : DelegateAdapter.Delegate<ManagerDelegate.Model, ManagerDelegate.ViewHolder>() {

    data class Model(
        val feedback: FeedbackModel,
        val iconUrl: String?,
        val name: String?,
        val position: String?,
        val message: String?,
    ) {
        /**
         * Body properties, so they take no part in data-class equality; equality rests on feedback
         * and the derived strings.
         */
        var onManagerClick: (() -> Unit)? = null
        var onHistoryButtonClick: (() -> Unit)? = null

        companion object {
            operator fun invoke(
                resources: ResourcesRepo,
                feedback: FeedbackModel,
                onManagerItemClick: (FeedbackModel) -> Unit,
                onHistoryButtonClick: (FeedbackModel) -> Unit,
            ): Model {
                val vacancy = feedback.vacancy
                val iconUrl = vacancy?.iconUrl
                // Example: if vacancyFull is null or has no contactPerson, the name is the
                // vacancy's companyName; if vacancy is also null, name is null.
                val name = feedback.vacancyFull
                    ?.contactPerson
                    ?: feedback.vacancy?.companyName
                // Always the same resource string, whatever the feedback holds.
                val position = resources.getString(R.string.manager)
                // An empty manager message falls back to the candidate's message
                val message = feedback.managerMessage
                    ?.takeIf { message -> message.isNotEmpty() }
                    ?: feedback.candidateMessage
                return Model(feedback, iconUrl, name, position, message).apply {
                    this.onManagerClick = { onManagerItemClick(feedback) }
                    this.onHistoryButtonClick = { onHistoryButtonClick(feedback) }
                }
            }
        }
    }

    class ViewHolder(
        private val binding: ItemFeedbackManagerContainerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: Model) = with(binding) {
            itemManager.loadUserPhoto(model.iconUrl)
            itemManager.setUserName(model.name)
            itemManager.setUserPosition(model.position)
            itemManager.setOnSingleClickListener(model.onManagerClick)
            // The status view takes the whole feedback, which is why the model keeps it next to
            // the derived strings.
            status.setStatus(model.feedback)
            labelMessage.setTextOrMakeGone(model.message)
            // Hidden on every bind, so this row never offers a chat button.
            buttonChat.isGone = true
            buttonHistory.setOnSingleClickListener(model.onHistoryButtonClick)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: ItemFeedbackManagerContainerBinding = parent.getBinding(ItemFeedbackManagerContainerBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }
}
