/*
 * Shows a paged list of negotiation cards, each with a deadline date, several names and two action
 * buttons. The adapter hands its click handlers to each view holder as it creates it. On every
 * bind, the holder fills the card from a NegotiationModel and attaches those handlers to that
 * model, so a click reports the item being shown.
 */
package com.melrazo.messages.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.adapter.base.BasePagingDataAdapter
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.messages.R
import com.melrazo.messages.databinding.ItemNegotiationBinding
import com.melrazo.messages.domain.models.negotiations.NegotiationModel

class NegotiationsAdapter : BasePagingDataAdapter<NegotiationModel>() {

    var onEnterResultsButtonClick: (model: NegotiationModel) -> Unit = {}
    var onHistoryButtonClick: (model: NegotiationModel) -> Unit = {}


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            binding = parent.getBinding(ItemNegotiationBinding::inflate)
        ).apply {
            // The current function values are stored in the holder here and never read from the
            // adapter again. A handler reassigned on the adapter later never reaches holders that
            // already exist, so the handlers must be set before the list first creates rows.
            onItemClick = super.onItemClick
            onEnterResultsButtonClick = this@NegotiationsAdapter.onEnterResultsButtonClick
            onHistoryButtonClick = this@NegotiationsAdapter.onHistoryButtonClick
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ViewHolder -> holder.bind(item)
        }
    }



    private class ViewHolder(private val binding: ItemNegotiationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The format string is looked up once per holder and reused for every bind instead of
         * being fetched per item.
         */
        private val interviewDeadlineDateFormat =
            getString(R.string.fragment_negotiations_interview_deadline_date_format)

        var onItemClick: ((NegotiationModel) -> Unit)? = null
        var onEnterResultsButtonClick: (model: NegotiationModel) -> Unit = {}
        var onHistoryButtonClick: (model: NegotiationModel) -> Unit = {}


        fun bind(model: NegotiationModel?) = with(binding) {
            // A null item returns before anything is set, so the card keeps the text and listeners
            // from whatever it showed before.
            model ?: return@with

            labelInterviewDeadlineDate.text = model.interviewDeadlineDate.print(
                interviewDeadlineDateFormat
            )
            labelCandidateFio.text = model.candidateFio
            labelPositionName.text = model.positionName
            labelVacancyName.text = model.vacancyName
            labelCznName.text = model.cznName

            // Listeners are replaced on every bind so the buttons act on the model now displayed,
            // not one from an earlier position of a recycled row.
            buttonEnterResults.setOnSingleClickListener { onEnterResultsButtonClick(model) }
            buttonHistory.setOnSingleClickListener { onHistoryButtonClick(model) }

            root.setOnSingleClickListener { onItemClick?.invoke(model) }
        }
    }

}
