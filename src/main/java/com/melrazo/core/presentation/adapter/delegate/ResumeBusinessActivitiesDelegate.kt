/*
 * Shows a collapsible resume section of business activities, split into three groups by
 * BusinessType (businessman, professional, other), each with a hint label, a container of
 * form-control rows and an add button. The delegate inflates the item binding, and bind hands the
 * Model to the ViewHolder, which overrides CollapsedViewHolder's bindHeader and bindContent. A
 * Model is built in one of two ways: from a CvModel for read-only display, with no callbacks, add
 * buttons hidden and only non-empty groups shown, or from CvParams for editing, with every group
 * and add button shown and the header flagged on a validation error. The click callbacks live
 * outside the data-class constructor, so diffing never sees them.
 */
package com.melrazo.core.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.BusinessType
import com.melrazo.core.databinding.ItemResumeBusinessActivitiesBinding
import com.melrazo.core.databinding.ItemStandardFormControlBinding
import com.melrazo.core.domain.models.BusinessActivityModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.isValid
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.view.StandardFormControl
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeBusinessActivitiesDelegate :
    DelegateListAdapter.Delegate<ResumeBusinessActivitiesDelegate.Model, ResumeBusinessActivitiesDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemResumeBusinessActivitiesBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    class ViewHolder(private val binding: ItemResumeBusinessActivitiesBinding) :
        CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        /**
         * Resolved once per holder and reused for every row that setupContainer inflates on each
         * bind.
         */
        private val inflater: LayoutInflater = getInflater()
        /**
         * Fallback title for rows whose Item.title is null.
         */
        private val notFilled: String = getString(R.string.not_filled)

        override fun bindHeader(model: Model) {
            // True only when the CvParams factory found a businessActivities error; a
            // CvModel-built Model always leaves it false.
            binding.viewHeader.isSelected = model.isHeaderSelected
        }

        override fun bindContent(model: Model) {

            // In CvModel mode a hint shows only for a non-empty group; in CvParams mode all three
            // are always shown.
            binding.labelBusinessmanActivitiesHint.isVisible = model.isBusinessmanActivitiesVisible
            binding.layoutBusinessmanActivities.setupContainer(
                items = model.businessmanActivityItems,
                onItemClick = model.onBusinessmanActivityItemClick
            )
            binding.buttonAddBusinessmanActivity.run {
                // One isAddButtonVisible flag drives all three add buttons, and it defaults to
                // false, so CvModel-built models hide every one of them.
                isVisible = model.isAddButtonVisible
                setOnSingleClickListener(model.onAddBusinessmanActivityButtonClick)
            }

            binding.labelProfessionalActivitiesHint.isVisible = model.isProfessionalActivitiesVisible
            binding.layoutProfessionalActivities.setupContainer(
                items = model.professionalActivityItems,
                onItemClick = model.onProfessionalActivityItemClick
            )
            binding.buttonAddProfessionalActivity.run {
                isVisible = model.isAddButtonVisible
                setOnSingleClickListener(model.onAddProfessionalActivityButtonClick)
            }

            binding.labelOtherActivitiesHint.isVisible = model.isOtherActivitiesVisible
            binding.layoutOtherActivities.setupContainer(
                items = model.otherActivityItems,
                onItemClick = model.onOtherActivityItemClick
            )
            binding.buttonAddOtherActivity.run {
                isVisible = model.isAddButtonVisible
                setOnSingleClickListener(model.onAddOtherActivityButtonClick)
            }
        }

        /**
         * Clears the container and then inflates one form-control row per item, attached directly
         * to this container. The clear is needed because holders are recycled: without it, rows
         * from an earlier bind would pile up under the new ones. An empty list leaves the
         * container empty.
         */
        private fun ViewGroup.setupContainer(
            items: List<Model.Item>,
            onItemClick: ((BusinessActivityModel) -> Unit)?,
        ) {
            removeAllViews()
            for (item in items) {
                val container = ItemStandardFormControlBinding.inflate(inflater, this, true)
                container.root.setup(
                    item = item,
                    onItemClick = if (onItemClick != null) {
                        { onItemClick(item.model) }
                    } else {
                        null
                    },
                )
            }
        }

        private fun StandardFormControl.setup(
            item: Model.Item,
            onItemClick: (() -> Unit)?,
        ) {
            // Every row gets the same case icon, whatever its business type.
            setIcon(R.drawable.ic_case)
            setTitle(item.title ?: notFilled)
            setSubtitle(item.subtitle)
            setOnSingleClickListener(onItemClick)
        }
    }

    /**
     * Only constructor properties take part in the generated equals, hashCode and copy. Neither
     * factory sets id, so every built Model has id 0.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val isBusinessmanActivitiesVisible: Boolean = false,
        val businessmanActivityItems: List<Item> = emptyList(),
        val isProfessionalActivitiesVisible: Boolean = false,
        val professionalActivityItems: List<Item> = emptyList(),
        val isOtherActivitiesVisible: Boolean = false,
        val otherActivityItems: List<Item> = emptyList(),
        val isAddButtonVisible: Boolean = false,
    ) {

        /**
         * These callbacks are body properties, so equals ignores them, and copy() returns a Model
         * with all of them reset to null. They must be assigned after construction, as the
         * CvParams factory does in apply.
         */
        var onBusinessmanActivityItemClick: ((BusinessActivityModel) -> Unit)? = null
        var onAddBusinessmanActivityButtonClick: (() -> Unit)? = null
        var onProfessionalActivityItemClick: ((BusinessActivityModel) -> Unit)? = null
        var onAddProfessionalActivityButtonClick: (() -> Unit)? = null
        var onOtherActivityItemClick: ((BusinessActivityModel) -> Unit)? = null
        var onAddOtherActivityButtonClick: (() -> Unit)? = null

        /**
         * Title and subtitle default to the activity's delegate texts but can be overridden, as
         * the CvModel factory does for the subtitle. Item equality covers model, title and
         * subtitle, so a change to any of them makes areContentsTheSame return false.
         */
        data class Item(
            val model: BusinessActivityModel,
            val title: CharSequence? = model.delegateTitleText,
            val subtitle: CharSequence = model.delegateSubtitleText,
        )

        companion object {
            /**
             * Identity is the id alone, and anything that is not a Model never matches. Because
             * both factories leave id at 0, any two built Models count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * Compares every constructor field except id, which is what data-class equals would
             * check. Callbacks are not compared, so passing fresh lambdas alone never triggers a
             * rebind.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model &&
                        oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                        oldItem.isBusinessmanActivitiesVisible == newItem.isBusinessmanActivitiesVisible &&
                        oldItem.businessmanActivityItems == newItem.businessmanActivityItems &&
                        oldItem.isProfessionalActivitiesVisible == newItem.isProfessionalActivitiesVisible &&
                        oldItem.professionalActivityItems == newItem.professionalActivityItems &&
                        oldItem.isOtherActivitiesVisible == newItem.isOtherActivitiesVisible &&
                        oldItem.otherActivityItems == newItem.otherActivityItems &&
                        oldItem.isAddButtonVisible == newItem.isAddButtonVisible
            }

            /**
             * A null activity list becomes empty through orEmpty, which leaves all groups empty
             * and hidden. Activities of any other business type are dropped. For example, two
             * BUSINESSMAN entries and nothing else give one visible group with two rows, while the
             * professional and other hints stay hidden. Subtitles here use the with-experience
             * text.
             */
            operator fun invoke(model: CvModel): Model {
                val businessActivities = model.businessActivities
                val businessmanActivityItems =
                    businessActivities.orEmpty().filter { it.businessType == BusinessType.BUSINESSMAN }
                        .map {
                            Item(
                                model = it,
                                subtitle = it.delegateSubtitleWithExperienceText,
                            )
                        }
                val professionalActivityItems =
                    businessActivities.orEmpty().filter { it.businessType == BusinessType.PROFESSIONAL }
                        .map {
                            Item(
                                model = it,
                                subtitle = it.delegateSubtitleWithExperienceText,
                            )
                        }
                val otherActivityItems =
                    businessActivities.orEmpty().filter { it.businessType == BusinessType.OTHER }
                        .map {
                            Item(
                                model = it,
                                subtitle = it.delegateSubtitleWithExperienceText,
                            )
                        }
                return Model(
                    isBusinessmanActivitiesVisible = businessmanActivityItems.isNotEmpty(),
                    businessmanActivityItems = businessmanActivityItems,
                    isProfessionalActivitiesVisible = professionalActivityItems.isNotEmpty(),
                    professionalActivityItems = professionalActivityItems,
                    isOtherActivitiesVisible = otherActivityItems.isNotEmpty(),
                    otherActivityItems = otherActivityItems,
                )
            }

            /**
             * Builds the editable form state. The three callbacks serve both for tapping an
             * existing row and for the add buttons.
             */
            operator fun invoke(
                params: CvParams,
                errorFieldId: String,
                onBusinessmanActivityItemClick: (BusinessActivityModel) -> Unit,
                onProfessionalActivityItemClick: (BusinessActivityModel) -> Unit,
                onOtherActivityItemClick: (BusinessActivityModel) -> Unit,
            ): Model {

                // Both conditions must hold. If errorFieldId is "businessActivities" and the list
                // is not valid, the header is selected; any other errorFieldId leaves it
                // unselected even when the list is invalid.
                val isBusinessActivitiesInvalid =
                    errorFieldId == "businessActivities" && !params.businessActivities.isValid()


                // All groups are marked visible even when they are empty, so every hint and add
                // button appears for an empty CV.
                return Model(
                    isHeaderSelected = isBusinessActivitiesInvalid,
                    isAddButtonVisible = true,
                    isBusinessmanActivitiesVisible = true,
                    businessmanActivityItems = params.businessActivities.filter { it.businessType == BusinessType.BUSINESSMAN }
                        .map {
                            // The subtitle is left at its default, delegateSubtitleText, unlike
                            // the CvModel factory, which adds experience.
                            Item(
                                model = it,
                            )
                        },
                    isProfessionalActivitiesVisible = true,
                    professionalActivityItems = params.businessActivities.filter { it.businessType == BusinessType.PROFESSIONAL }
                        .map {
                            Item(
                                model = it,
                            )
                        },
                    isOtherActivitiesVisible = true,
                    otherActivityItems = params.businessActivities.filter { it.businessType == BusinessType.OTHER }
                        .map {
                            Item(
                                model = it,
                            )
                        },
                ).apply {
                    this.onBusinessmanActivityItemClick = onBusinessmanActivityItemClick
                    // Adding reuses the item-click callback with a new BusinessActivityModel that
                    // has only businessType set, so the receiver handles adding and editing
                    // through one path and can tell them apart only by that model's default
                    // fields.
                    this.onAddBusinessmanActivityButtonClick = {
                        onBusinessmanActivityItemClick.invoke(
                            BusinessActivityModel(
                                businessType = BusinessType.BUSINESSMAN,
                            )
                        )
                    }
                    this.onProfessionalActivityItemClick = onProfessionalActivityItemClick
                    // Same add-through-item-click pattern, with the type fixed to PROFESSIONAL.
                    this.onAddProfessionalActivityButtonClick = {
                        onProfessionalActivityItemClick.invoke(
                            BusinessActivityModel(
                                businessType = BusinessType.PROFESSIONAL,
                            )
                        )
                    }
                    this.onOtherActivityItemClick = onOtherActivityItemClick
                    // Same pattern, with the type fixed to OTHER.
                    this.onAddOtherActivityButtonClick = {
                        onOtherActivityItemClick.invoke(
                            BusinessActivityModel(
                                businessType = BusinessType.OTHER,
                            )
                        )
                    }
                }
            }
        }
    }
}
