/*
 * Shows the preferred-job section of a resume as a collapsible card in a delegate-based list.
 * Model is a flat snapshot of ready-to-show text and visibility flags. It is built by one of two
 * invoke factories: from CvParams, with an error header and an edit callback, or from CvModel,
 * with neither. createViewHolder inflates the item layout, and bind passes the Model to
 * ViewHolder, which fills the header and the content separately. The companion comparers check
 * identity by id and equality by displayed fields, which suits a list diff.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.databinding.ItemResumePreferredJobBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.CvPositionUiModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getBusyTypesText
import com.melrazo.core.extension.getReleaseDateGenderTitle
import com.melrazo.core.extension.getReleaseDateText
import com.melrazo.core.extension.getScheduleTypeText
import com.melrazo.core.extension.getShiftTypesText
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * The Delegate type arguments tie this Model type to this ViewHolder, so bind always receives a
 * matching pair.
 */
class ResumePreferredJobDelegate : DelegateListAdapter.Delegate<
        ResumePreferredJobDelegate.Model,
        ResumePreferredJobDelegate.ViewHolder,
        >() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemResumePreferredJobBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * All text is already resolved to CharSequence, so binding does no resource lookups. Neither
     * factory sets id, so every Model built by them has id 0, and areItemsTheSame treats any two
     * of them as the same item.
     */
    data class Model(
        val id: Int = 0,
        val headerError: CharSequence? = null,
        val isHeaderSelected: Boolean = false,
        val position: CharSequence? = null,
        val typicalPosition: CharSequence? = null,
        val isProfessionVisible: Boolean = true,
        val profession: CharSequence? = null,
        val professionalSphere: CharSequence? = null,
        val scheduleType: CharSequence? = null,
        val isShiftTypesVisible: Boolean = false,
        val shiftTypes: CharSequence? = null,
        val busyTypes: CharSequence? = null,
        val releaseDateTitle: CharSequence? = null,
        val releaseDateSubtitle: CharSequence? = null,
        val isBusinessTripVisible: Boolean = false,
        val businessTrip: CharSequence? = null,
        val isRetrainingVisible: Boolean = false,
        val retraining: CharSequence? = null,
    ) {

        /**
         * This is declared in the class body rather than the constructor, so data-class equals,
         * hashCode and copy ignore it; a copy() of a Model comes back with this callback null.
         */
        var onEditButtonClick: (() -> Unit)? = null

        companion object {

            /**
             * Returns false whenever either argument is not a Model, so items from other delegates
             * never match this one.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            // Compares every displayed field; id and the click callback are ignored
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                    oldItem.headerError == newItem.headerError &&
                    oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                    oldItem.position == newItem.position &&
                    oldItem.typicalPosition == newItem.typicalPosition &&
                    oldItem.isProfessionVisible == newItem.isProfessionVisible &&
                    oldItem.profession == newItem.profession &&
                    oldItem.professionalSphere == newItem.professionalSphere &&
                    oldItem.scheduleType == newItem.scheduleType &&
                    oldItem.isShiftTypesVisible == newItem.isShiftTypesVisible &&
                    oldItem.shiftTypes == newItem.shiftTypes &&
                    oldItem.busyTypes == newItem.busyTypes &&
                    oldItem.releaseDateTitle == newItem.releaseDateTitle &&
                    oldItem.releaseDateSubtitle == newItem.releaseDateSubtitle &&
                    oldItem.isBusinessTripVisible == newItem.isBusinessTripVisible &&
                    oldItem.businessTrip == newItem.businessTrip &&
                    oldItem.isRetrainingVisible == newItem.isRetrainingVisible &&
                    oldItem.retraining == newItem.retraining

            /**
             * Wraps params in CvPositionUiModel and takes every visibility rule and text from it,
             * plus the release-date title from params directly. errorFieldId selects the header
             * message, and getString turns resource ids into text.
             */
            operator fun invoke(
                params: CvParams,
                errorFieldId: String,
                getString: (Int) -> String,
                onEditButtonClick: () -> Unit,
            ): Model {
                val model: CvPositionUiModel = CvPositionUiModel(params)
                // headerError always holds a string, even when errorFieldId names no field of this
                // section. isHeaderSelected is true only when errorFieldId is in
                // REQUIRED_FIELD_IDS and the position model fails isValid. Profession, business
                // trip and retraining are hidden for minors.
                val model1 = Model(
                    headerError = getString(
                        when {
                            // Branch order matters. With errorFieldId
                            // "position@ProhibitedCharactersError", a minor hits the second branch
                            // and gets the minor-specific message, while an adult falls through to
                            // the third branch. Any unmatched id ends at required_fields_error.
                            errorFieldId == "position" -> R.string.fragment_resume_create_preferred_job_position_required_error
                            model.isMinor && errorFieldId == "position@ProhibitedCharactersError" ->
                                R.string.fragment_resume_create_preferred_job_minor_position_prohibited_characters_error
                            errorFieldId == "position@ProhibitedCharactersError" ->
                                R.string.fragment_resume_create_preferred_job_position_prohibited_characters_error
                            else -> R.string.required_fields_error
                        }
                    ),
                    isHeaderSelected = errorFieldId in CvPositionUiModel.REQUIRED_FIELD_IDS && !model.isValid,
                    position = model.position.orDash(),
                    typicalPosition = model.typicalPosition?.name.orDash(),
                    isProfessionVisible = !model.isMinor,
                    profession = model.profession?.name.orDash(),
                    professionalSphere = model.professionalSphere?.name.orDash(),
                    scheduleType = model.getScheduleTypeText(getString).orDash(),
                    isShiftTypesVisible = model.isShiftsVisible,
                    shiftTypes = model.getShiftTypesText(getString).orDash(),
                    busyTypes = model.getBusyTypesText(getString).orDash(),
                    releaseDateTitle = params.candidate?.gender?.getReleaseDateStringResId()?.let(getString),
                    releaseDateSubtitle = model.getReleaseDateText(getString).orDash(),
                    isBusinessTripVisible = !model.isMinor,
                    businessTrip = model.getBusinessTripText(getString),
                    isRetrainingVisible = !model.isMinor,
                    retraining = model.getRetrainingText(getString),
                )

                // The callback is attached after construction because it is not a constructor
                // parameter.
                model1.onEditButtonClick = onEditButtonClick

                return model1
            }

            /**
             * Read-only variant. headerError stays null, isHeaderSelected stays false and
             * onEditButtonClick stays null. isProfessionVisible keeps its default of true even for
             * minors. Shift rows show only when scheduleType is TURN. Business trip and retraining
             * text come straight from each value's stringResId, without orDash.
             */
            operator fun invoke(model: CvModel, getString: (Int) -> String): Model {

                return  Model(
                    position = model.position.orDash(),
                    typicalPosition = model.typicalPosition?.name.orDash(),
                    profession = model.profession?.name.orDash(),
                    professionalSphere = model.professionalSphere?.name.orDash(),
                    scheduleType = model.getScheduleTypeText(getString).orDash(),
                    isShiftTypesVisible = model.scheduleType == ScheduleType.TURN,
                    shiftTypes = model.getShiftTypesText(getString).orDash(),
                    busyTypes = model.getBusyTypesText(getString).orDash(),
                    releaseDateTitle = model.getReleaseDateGenderTitle(getString),
                    releaseDateSubtitle = model.getReleaseDateText(getString).orDash(),
                    isBusinessTripVisible = !model.isMinor,
                    businessTrip = getString(model.businessTrip.stringResId),
                    isRetrainingVisible = !model.isMinor,
                    retraining = getString(model.retraining.stringResId),
                )
            }
        }
    }

    /**
     * Hands the root, header and content views of the binding to CollapsedViewHolder and overrides
     * its two hooks, one for the header and one for the content.
     */
    class ViewHolder(private val binding: ItemResumePreferredJobBinding) : CollapsedViewHolder<Model>(
        itemView = binding.root,
        headerView = binding.viewHeader,
        contentView = binding.layoutContent,
    ) {

        override fun bindHeader(model: Model) {
            with(binding.viewHeader) {
                error = model.headerError
                // The header gets both the selection flag and the callback from the same Model. A
                // Model from the CvModel factory passes null here.
                setup(isSelected = model.isHeaderSelected, onEditButtonClick = model.onEditButtonClick)
            }
        }

        /**
         * Every row is written on every bind, including rows that are being hidden. Because
         * holders are reused, skipping a row would leave the text or visibility of the previous
         * Model showing.
         */
        override fun bindContent(model: Model) = with(binding) {
            itemPosition.setSubtitle(model.position)
            itemTypicalPosition.setSubtitle(model.typicalPosition)

            itemProfession.isVisible = model.isProfessionVisible
            itemProfession.setSubtitle(model.profession)

            itemProfessionalSphere.setSubtitle(model.professionalSphere)
            itemScheduleType.setSubtitle(model.scheduleType)

            itemShiftType.isVisible = model.isShiftTypesVisible
            itemShiftType.setSubtitle(model.shiftTypes)

            itemBusyType.setSubtitle(model.busyTypes)
            // The title is set per bind as well as the subtitle, because each factory builds it
            // with getReleaseDateGenderTitle instead of using a fixed label.
            itemReleaseDate.setTitle(model.releaseDateTitle)
            itemReleaseDate.setSubtitle(model.releaseDateSubtitle)

            itemBusinessTrip.isVisible = model.isBusinessTripVisible
            itemBusinessTrip.setSubtitle(model.businessTrip)

            // Retraining, like business trip and profession, is shown or hidden only by its flag,
            // while its subtitle is always set.
            itemRetrainingCapability.isVisible = model.isRetrainingVisible
            itemRetrainingCapability.setSubtitle(model.retraining)

        }
    }
}
