/*
 * Renders the work-history section of a resume as a list item with a header and a collapsible
 * content area. The delegate inflates the item binding into a ViewHolder, whose bindHeader sets
 * the header's selected state and whose bindContent sets up the fill-from-profile button, the
 * experience label, the entry container and the add button. Model holds the display flags and
 * entries, plus click callbacks kept outside the constructor. Two invoke factories build it, one
 * from editable CvParams and one from a read-only CvModel. The companion comparison functions let
 * the list adapter diff items by id and by the shown fields.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup
import com.melrazo.core.databinding.ItemResumeWorkHistoryBinding
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.models.cv.isValid
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getExperienceText
import com.melrazo.core.extension.setSelectedDisabled
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.util.ContainerUtils
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeWorkExperienceDelegate :
    DelegateListAdapter.Delegate<ResumeWorkExperienceDelegate.Model, ResumeWorkExperienceDelegate.ViewHolder>() {

    override fun bind(holder: ViewHolder, model: Model) = with(holder) { bind(model) }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.getBinding(ItemResumeWorkHistoryBinding::inflate))

    class ViewHolder(private val binding: ItemResumeWorkHistoryBinding) :
        CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        override fun bindHeader(model: Model) {
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        override fun bindContent(model: Model) {
            binding.buttonFillInFromProfile.visibility =
                if (model.isFillInFromProfileButtonVisible) View.VISIBLE else View.GONE
            binding.buttonFillInFromProfile.setOnSingleClickListener(model.onFillInFromProfileButtonClick)
            binding.labelExperience.setTextOrMakeGone(model.experience)
            setupContainer(binding.layoutContainer, model.models, model.onItemClick)
            binding.buttonAdd.visibility = if (model.isAddButtonVisible) View.VISIBLE else View.GONE
            binding.buttonAdd.setOnSingleClickListener {
                // The header's setSelectedDisabled runs before the add callback, in that order, on
                // every add click.
                binding.viewHeader.setSelectedDisabled()
                model.onAddButtonClick()
            }
        }

        // Filling the entry container is handed to ContainerUtils; onItemClick may be null here,
        // as the Model property allows.
        private fun setupContainer(
            container: ViewGroup,
            models: List<WorkHistoryModel>,
            onItemClick: ((WorkHistoryModel?) -> Unit)?,
        ) = ContainerUtils.setupWorkHistoryContainer(container, models, onItemClick, false)
    }

    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val experience: CharSequence? = null,
        val models: List<WorkHistoryModel> = emptyList(),
        val isAddButtonVisible: Boolean = false,
    ) {
        /**
         * The callbacks are body properties, so data-class equals, hashCode and copy leave them
         * out, and areContentsTheSame ignores them; a Model that differs only in callbacks is not
         * rebound.
         */
        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onItemClick: ((WorkHistoryModel?) -> Unit)? = null
        var onAddButtonClick: () -> Unit = { }

        companion object {

            /**
             * Returns false when either item is not a Model. Both factories leave id at 0, so all
             * Models they build count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                return oldItem.id == newItem.id
            }

            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem !is Model || newItem !is Model) return false
                // Compares every constructor field except id, which areItemsTheSame has already
                // matched.
                return oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                        oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible &&
                        oldItem.experience == newItem.experience &&
                        oldItem.models == newItem.models &&
                        oldItem.isAddButtonVisible == newItem.isAddButtonVisible
            }

            /**
             * Builds the editable form. The header is selected only when errorFieldId is
             * "workHistory" and the entry list fails isValid; with any other errorFieldId it stays
             * unselected. The fill-in button shows only when a callback is passed, and the add
             * button always shows.
             */
            operator fun invoke(
                params: CvParams,
                errorFieldId: String,
                onFillInFromProfileButtonClick: ((ParamsFromProfileType) -> Unit)? = null,
                onItemClick: (WorkHistoryModel?) -> Unit,
            ): Model = Model(
                isHeaderSelected = errorFieldId == "workHistory" &&
                        !params.workHistory.isValid(),
                isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                models = params.workHistory,
                isAddButtonVisible = true,
            ).apply {
                // The wrapper always passes ParamsFromProfileType.WorkExperience. It is non-null
                // even when no callback was given, in which case a click does nothing.
                this.onFillInFromProfileButtonClick = {
                    onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.WorkExperience)
                }
                this.onItemClick = onItemClick
                // Adding reuses onItemClick with null, since there is no existing entry to open.
                onAddButtonClick = { onItemClick(null) }
            }

            /**
             * Builds the read-only form: both buttons stay hidden and the header unselected
             * through the defaults. A null workHistory becomes an empty list, and the experience
             * text comes from getExperienceText using getString.
             */
            operator fun invoke(
                model: CvModel,
                getString: (Int) -> String,
                onItemClick: (WorkHistoryModel?) -> Unit,
            ): Model = Model(
                experience = model.getExperienceText(getString),
                models = model.workHistory ?: listOf(),
            ).apply {
                this.onItemClick = onItemClick
            }
        }
    }
}
