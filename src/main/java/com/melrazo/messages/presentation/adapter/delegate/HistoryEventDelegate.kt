/*
 * Turns one history's events into chat-like list rows and binds them into RecyclerView items. The
 * companion's invoke groups the events by calendar day and builds one Model per event, giving a
 * date header only to the first event of each day. The secondary constructor works out the side,
 * header text, card color, type label and comment from the app type and the event's publisher. The
 * delegate creates each ViewHolder through view binding and passes each Model to ViewHolder.bind,
 * which applies them to the views.
 */
package com.melrazo.messages.presentation.adapter.delegate

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.data.network.enums.HistoryEventType
import com.melrazo.core.data.network.enums.HistoryPublisherType
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.feedbacks.HistoryEventUiModel
import com.melrazo.core.domain.models.feedbacks.HistoryUiModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getStartOfDay
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.isCurrentYear
import com.melrazo.core.extension.print
import com.melrazo.core.extension.toDate
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.messages.databinding.ItemHistoryEventBinding

internal class HistoryEventDelegate :
    DelegateAdapter.Delegate<HistoryEventDelegate.Model, HistoryEventDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemHistoryEventBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)


    /**
     * Holds only display-ready values, so binding needs no lookups; as a data class, two models
     * are equal only when all six fields match.
     */
    internal data class Model(
        val dateHeader: String?,
        val isGravityEnd: Boolean,
        val header: String,
        val backgroundColor: Int,
        val type: String,
        val comment: String?
    ) {

        // Derives every field except dateHeader from the event, which is passed through as given;
        // null means the row shows no date label.
        constructor(appType: AppType, history: HistoryUiModel, dateHeader: String?, event: HistoryEventUiModel)
                : this(dateHeader, appType.isGravityEnd(event), getHeader(history, event), event.getBackgroundColor(), event.getType(), event.getComment())

        companion object {

            private const val HEADER_FORMAT = "%s, %s"
            private const val DATE_FULL_FORMAT = "dd MMMM yyyy"
            private const val DATE_CURRENT_YEAR_FULL_FORMAT = "dd MMMM"

            private val candidateBackgroundColor = Color.parseColor("#EDF5FC")
            private val employerBackgroundColor = Color.parseColor("#E2FAEC")

            // A candidate-published event goes to the end side when isCandidate holds for the app
            // type; any other publisher goes to the end side when isEmployer holds.
            private fun AppType.isGravityEnd(event: HistoryEventUiModel) = when (event.publisherType) {
                HistoryPublisherType.CANDIDATE -> this.isCandidate()
                else -> this.isEmployer()
            }

            // For a candidate event whose createTimeText is "10:30", this yields "<history.fio>,
            // 10:30"; other publishers use companyName instead.
            private fun getHeader(history: HistoryUiModel, event: HistoryEventUiModel) = when (event.publisherType) {
                HistoryPublisherType.CANDIDATE -> HEADER_FORMAT.format(history.fio, event.createTimeText)
                else -> HEADER_FORMAT.format(history.companyName, event.createTimeText)
            }

            private fun HistoryEventUiModel.getBackgroundColor() = when (publisherType) {
                HistoryPublisherType.CANDIDATE -> candidateBackgroundColor
                else -> employerBackgroundColor
            }

            // Uses the recognized enum's text when enumType is set and otherwise falls back to the
            // raw type string.
            private fun HistoryEventUiModel.getType() = enumType?.string ?: type

            // Branches are checked in order, so the fixed rejection, absence and employment texts
            // win even when interview or offer data is present, and interview details win over
            // offer details.
            private fun HistoryEventUiModel.getComment(): String? {
                // Copying into local vals lets the null checks below smart-cast them to non-null.
                val interview = this.interview
                val offer = this.offer

                return when {
                    enumType in listOf(
                        HistoryEventType.INTERVIEW_MANAGER_MOVE_REJECTED,
                        HistoryEventType.INTERVIEW_CANDIDATE_MOVE_REJECTED,
                        HistoryEventType.INTERVIEW_MANAGER_REJECTED,
                        HistoryEventType.INTERVIEW_CANDIDATE_REJECTED
                    ) -> {
                        this.comment
                    }

                    enumType == HistoryEventType.INTERVIEW_CANDIDATE_ABSENCE -> "Причина: Неявка соискателя"

                    enumType == HistoryEventType.INTERVIEW_MANAGER_ABSENCE -> "Причина: Неявка работодателя"

                    enumType == HistoryEventType.INTERVIEW_MANAGER_ABSENCE_REASON -> "Неявка работодателя по неуважительной причине"

                    enumType == HistoryEventType.INTERVIEW_CANDIDATE_ABSENCE_REASON -> "Неявка соискателя по уважительной причине"

                    enumType == HistoryEventType.OFFER_MANAGER_EMPLOYMENT -> "Предложение о работе переведено в тип «Принято» автоматически. Работодатель внёс сведения о трудоустройстве на портале"

                    interview != null -> listOf(
                        interview.place,
                        interview.dateTimeText
                    ).joinToString("\n")

                    // Lists position, salary with the ruble sign and the employer's start date as
                    // dd.MM.yyyy; listOfNotNull drops the comment line when additionInformation is
                    // null or empty.
                    offer != null && (enumType == HistoryEventType.OFFER_MANAGER_CREATE || enumType == HistoryEventType.OFFER_MANAGER_EDIT) -> {
                        listOfNotNull(
                            "Должность: ${offer.position}",
                            "Зарплата: ${offer.salary} \u20BD",
                            "Дата трудоустройства: ${offer.managerBeginDate.toDate().print("dd.MM.yyyy")}",
                            offer.additionInformation?.takeIf { it.isNotEmpty() }?.let { "Комментарий: $it" }
                        ).joinToString("\n")
                    }

                    // If both the start date and the comment are absent, the list is empty and
                    // joinToString gives an empty string.
                    offer != null && enumType == HistoryEventType.OFFER_CANDIDATE_ACCEPTED -> {
                        listOfNotNull(
                            offer.candidateBeginDate?.let { "Дата трудоустройства: ${it.toDate().print("dd.MM.yyyy")}" },
                            offer.additionInformation?.takeIf { it.isNotEmpty() }?.let { "Комментарий: $it" }
                        ).joinToString("\n")
                    }

                    else -> this.comment
                }
            }

            // groupBy keeps days in order of first appearance and events in their original order
            // within a day. So events A and B on one day and C on a later day become rows A (with
            // the date), B (no date) and C (with the date). Days in the current year omit the year
            // from the label.
            @JvmName("invoke")
            operator fun invoke(appType: AppType, resources: ResourcesRepo, history: HistoryUiModel) =
                history.events
                    .groupBy { it.createDateTime.getStartOfDay() }
                    .map { entry ->
                        val dateText = entry.key.print(if (entry.key.isCurrentYear()) DATE_CURRENT_YEAR_FULL_FORMAT else DATE_FULL_FORMAT)
                        // Only the first event of each day group carries the date text.
                        entry.value.mapIndexed { index, event ->
                            Model(appType, history, if (index == 0) dateText else null, event)
                        }
                    }
                    .flatten()
        }
    }

    internal class ViewHolder(private val binding: ItemHistoryEventBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Exactly one of the two spacer views is shown. When the row is end-aligned, viewStart is
         * visible and pushes the card toward the end; otherwise viewEnd pushes it toward the
         * start.
         */
        fun bind(model: Model) = with(binding) {
            labelDate.setTextOrMakeGone(model.dateHeader)
            labelHeader.text = model.header
            labelHeader.gravity = if (model.isGravityEnd) Gravity.END else Gravity.START
            viewStart.isVisible = model.isGravityEnd
            viewEnd.isVisible = !model.isGravityEnd
            card.setCardBackgroundColor(model.backgroundColor)
            labelType.text = model.type
            labelComment.setTextOrMakeGone(model.comment)
        }
    }
}
