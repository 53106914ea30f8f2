/*
 * Shows the candidate part of a feedback as a RecyclerView row through the DelegateAdapter
 * delegate pattern. The secondary constructor of Model flattens a FeedbackModel, with text from
 * ResourcesRepo, into display-ready fields. The adapter calls createViewHolder to inflate the
 * layout, then bind, which hands the Model to ViewHolder.bind to fill the views.
 */
package com.melrazo.messages.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getAverageResponseTime
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.isAverageResponseTimeVisible
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.messages.databinding.ItemFeedbackCandidateContainerBinding

class CandidateDelegate : DelegateAdapter.Delegate<CandidateDelegate.Model, CandidateDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder = parent.getBinding(ItemFeedbackCandidateContainerBinding::inflate).let(::ViewHolder)

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    data class Model(
            val iconUrl: String?,
            val fio: String?,
            val position: String?,
            val message: String?,

            val isAverageResponseTimeVisible: Boolean,
            val averageResponseTime: String?
    ) {
        // When feedback.cv is null, the icon, name and position all become null, and the views are
        // bound with those nulls.
        constructor(resources: ResourcesRepo, feedback: FeedbackModel) : this(
                iconUrl = feedback.cv?.iconUrl,
                fio = feedback.cv?.fio,
                position = feedback.cv?.position,
                message = feedback.candidateMessage,

                isAverageResponseTimeVisible = feedback.isAverageResponseTimeVisible(),
                averageResponseTime = feedback.getAverageResponseTime(resources)
        )
    }

    class ViewHolder(private val binding: ItemFeedbackCandidateContainerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field is written on each bind, so a recycled holder never keeps the previous row's
         * values.
         */
        fun bind(model: Model) = with(binding) {
            itemCandidate.loadUserPhoto(model.iconUrl)
            itemCandidate.setUserName(model.fio)
            itemCandidate.setUserPosition(model.position)
            labelMessage.text = model.message

            // The label is GONE, taking no layout space, whenever the flag is false, even if
            // averageResponseTime has text.
            labelAverageResponseTime.isGone = !model.isAverageResponseTimeVisible
            labelAverageResponseTime.text = model.averageResponseTime
            // Makes the block's result Unit explicitly, which bind then returns.
            Unit
        }
    }
}
