/*
 * Shows a résumé's education list as one collapsible RecyclerView item. Model can be built from
 * editable CvParams, which shows the form controls and validation highlight, or from a CvModel,
 * which shows only the rows. ViewHolder sets the header's selected state in bindHeader.
 * bindContent wires the buttons and the status spinner, then rebuilds one child row per
 * EducationModel on every bind.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.MinorEducationStatus
import com.melrazo.core.databinding.ItemResumeEducationBinding
import com.melrazo.core.databinding.ItemResumeEducationsBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.inflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.Spinner
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeEducationsDelegate : DelegateListAdapter.Delegate<ResumeEducationsDelegate.Model, ResumeEducationsDelegate.ViewHolder>() {

    /**
     * Only constructor fields take part in equals, copy and the diff checks. The click lambdas
     * below are body properties, so two models with the same data but different callbacks count as
     * equal.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val isMinorEducationStatusVisible: Boolean = false,
        val minorEducationStatus: MinorEducationStatus? = null,
        val isMinor: Boolean = false,
        val models: List<EducationModel> = emptyList(),
        val isAddButtonVisible: Boolean = false
    ) {

        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onMinorEducationStatusClick: (MinorEducationStatus?) -> Unit = {}
        var onItemClick: (EducationModel) -> Unit = {}
        var onAddButtonClick: () -> Unit = {}

        companion object {

            /**
             * Both factories leave id at 0, so any two models they build count as the same item.
             * Only their contents are then compared.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model
                    && newItem is Model
                    && oldItem.id == newItem.id

            /**
             * Compares every constructor field except id. The callbacks are not compared, so a
             * change only in a callback does not count as a content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model
                    && newItem is Model
                    && oldItem.isHeaderSelected == newItem.isHeaderSelected
                    && oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible
                    && oldItem.isMinorEducationStatusVisible == newItem.isMinorEducationStatusVisible
                    && oldItem.minorEducationStatus == newItem.minorEducationStatus
                    && oldItem.isMinor == newItem.isMinor
                    && oldItem.models == newItem.models
                    && oldItem.isAddButtonVisible == newItem.isAddButtonVisible

            /**
             * Builds the editable form. The header is highlighted only when errorFieldId equals
             * the property name "educations" and params.isEducationsValid is false. For example,
             * "educations" with invalid educations selects the header, and any other field id
             * leaves it unselected.
             */
            operator fun invoke(
                params: CvParams,
                errorFieldId: String,
                onFillInFromProfileButtonClick: ((ParamsFromProfileType) -> Unit)? = null,
                onMinorEducationStatusClick: (MinorEducationStatus?) -> Unit,
                onItemClick: (EducationModel?) -> Unit
            ) = Model(
                isHeaderSelected = errorFieldId == CvParams::educations.name
                    && !params.isEducationsValid,
                isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                isMinorEducationStatusVisible = params.isMinor,
                minorEducationStatus = params.minorEducationStatus,
                isMinor = params.isMinor,
                models = params.educations,
                isAddButtonVisible = true
            ).also { model ->
                model.onFillInFromProfileButtonClick = {
                    onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.Educations)
                }
                model.onMinorEducationStatusClick = onMinorEducationStatusClick
                model.onItemClick = onItemClick
                // The add button reuses the item callback with null, so the caller tells "add new"
                // from "open existing" by the null argument.
                model.onAddButtonClick = { onItemClick(null) }
            }

            /**
             * Builds a read-only model. The header stays unselected, and the fill button, spinner
             * and add button stay hidden. Null educations become an empty list.
             */
            operator fun invoke(
                model: CvModel,
                onItemClick: (EducationModel) -> Unit
            ) = Model(
                isMinor = model.isMinor,
                models = model.educations.orEmpty()
            ).also { parentModel -> parentModel.onItemClick = onItemClick }
        }
    }

    /**
     * Hands the root, header and content views to CollapsedViewHolder, which drives the bindHeader
     * and bindContent overrides.
     */
    class ViewHolder(
        private val binding: ItemResumeEducationsBinding
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        /**
         * The cast selects the inflater extension declared for RecyclerView.ViewHolder. This one
         * inflater is reused for every child row.
         */
        private val inflater: LayoutInflater = (this as RecyclerView.ViewHolder).inflater
        /**
         * Both strings are resolved once, when the holder is created, and reused on every bind.
         */
        private val notFilled = getString(R.string.not_filled)
        private val selectValue = getString(R.string.select_value)

        override fun bindHeader(model: Model) {
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        override fun bindContent(model: Model) {
            binding.buttonFillInFromProfile.apply {
                isVisible = model.isFillInFromProfileButtonVisible
                setOnSingleClickListener(model.onFillInFromProfileButtonClick)
            }
            binding.spinnerMinorEducationStatus.setup(
                model.isMinorEducationStatusVisible,
                model.minorEducationStatus,
                model.onMinorEducationStatusClick
            )
            binding.layoutEducations.setupContainer(
                model.isMinor,
                model.models,
                model.onItemClick
            )
            binding.buttonAdd.apply {
                isVisible = model.isAddButtonVisible
                setOnSingleClickListener(model.onAddButtonClick)
            }
        }

        private fun Spinner.setup(
            isMinorEducationStatusVisible: Boolean,
            minorEducationStatus: MinorEducationStatus?,
            onMinorEducationStatusClick: (MinorEducationStatus?) -> Unit
        ) {
            isVisible = isMinorEducationStatusVisible
            // A hidden spinner returns before setup, so it keeps whatever values it was last
            // given.
            if (!isMinorEducationStatusVisible) return
            // Offers every MinorEducationStatus entry. A null current value maps to null text, so
            // selectValue serves as the placeholder.
            setup(
                items = MinorEducationStatus.entries,
                selectedItem = minorEducationStatus,
                defaultItemText = selectValue,
                getItemText = { value -> value?.let { getString(it.stringResId) } },
                onItemSelected = onMinorEducationStatusClick
            )
        }

        private fun ViewGroup.setupContainer(
            isMinor: Boolean,
            models: List<EducationModel>,
            onItemClick: (EducationModel) -> Unit
        ) {
            // Holders are reused, so old rows must be removed first. Without this, binding two
            // educations and then three would leave five rows.
            removeAllViews()
            models.forEach { model ->
                ItemResumeEducationBinding.inflate(inflater, this, true).apply {
                    labelLevel.text = model.getLevelText(context::getString)
                    itemInstitute.apply {
                        setIcon(R.drawable.ic_education)
                        setTitle(model.institute ?: notFilled)
                        setSubtitle(model.graduateYearText.orDash())
                        showMoreIcon(true)
                    }
                    // For minors, the speciality and qualification rows, with their hints, are
                    // hidden. Their text is still filled in.
                    labelSpecialityHint.isVisible = !isMinor
                    labelSpeciality.apply {
                        isVisible = !isMinor
                        text = model.speciality.orDash()
                    }
                    labelQualificationHint.isVisible = !isMinor
                    labelQualification.apply {
                        isVisible = !isMinor
                        text = model.qualification.orDash()
                    }
                    // The inspection view is set up only for a non-null value. When the value is
                    // null, the view is only hidden and keeps its earlier content.
                    viewDiplomaInspection.apply {
                        val diplomaInspection = model.diplomaInspection
                        isVisible = diplomaInspection != null
                        diplomaInspection?.let { setup(it) }
                    }
                    // Each row captures its own EducationModel, so a tap reports the education
                    // that row shows.
                    root.setOnSingleClickListener { onItemClick(model) }
                }
            }
        }
    }

    /**
     * Inflates the parent binding into the parent and wraps it in a new ViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup) = parent
        .getBinding(ItemResumeEducationsBinding::inflate)
        .let(ResumeEducationsDelegate::ViewHolder)

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }
}
