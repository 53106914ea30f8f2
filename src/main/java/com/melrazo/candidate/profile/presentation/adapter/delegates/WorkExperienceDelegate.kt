/*
 * Renders the work-experience block of a candidate profile as one row of a delegate-based
 * RecyclerView list. The Model factory turns WorkExperienceParams into visibility flags, a
 * length-of-service text and a list of Item rows, then attaches callbacks as properties outside
 * the data-class constructor. The delegate creates a ViewHolder whose bind copies those values
 * onto the layout and rebuilds the row container each time. The list adapter diffs models by id
 * and then by the constructor fields, so callbacks never affect whether a row is redrawn.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.profile.databinding.ItemProfileWorkExperienceBinding
import com.melrazo.candidate.profile.domain.models.WorkExperienceParams
import com.melrazo.candidate.profile.domain.models.WorkExperienceProfileModel
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemExtendedFormControlBinding
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.setSelectedDisabled
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.inflater
import com.melrazo.core.presentation.extension.setClickableText
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener

/**
 * One onLinkClick is shared by every holder this delegate creates; it is wired once into the info
 * label rather than carried per model.
 */
class WorkExperienceDelegate(
        private val onLinkClick: () -> Unit = {}
) : DelegateListAdapter.Delegate<WorkExperienceDelegate.Model, WorkExperienceDelegate.ViewHolder>() {

    // Each holder wraps a freshly inflated ItemProfileWorkExperienceBinding for the given parent.
    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemProfileWorkExperienceBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    // id defaults to 0 and the invoke factory never sets it, so all models it builds share id 0
    // and areItemsTheSame treats any two of them as the same list entry.
    data class Model(
            val id: Int = 0,
            val isHasExperienceSwitchChecked: Boolean = false,
            val isInfoVisible: Boolean = false,
            val isUploadResumeButtonVisible: Boolean = false,
            val isTotalLengthOfServiceVisible: Boolean = false,
            val totalLengthOfServiceText: CharSequence? = null,
            val isContainerLayoutVisible: Boolean = false,
            val workExperiences: List<Item> = emptyList(),
            val isAddButtonVisible: Boolean = false
    ) {

        // Declared in the body, these callbacks are left out of equals, hashCode and copy, so a
        // copy() gets the no-op defaults and must have them assigned again.
        var onHasExperienceCheckedChanged: (isChecked: Boolean) -> Unit = {}
        var onUploadResumeButtonClick: () -> Unit = {}
        var onAddButtonClick: () -> Unit = {}

        companion object {

            /**
             * Example: hasExperience false gives an unchecked switch, the info label shown, and
             * the container, add button and upload button hidden; hasExperience true with
             * isAllUserResumeEmpty false shows the upload button as well. The add button falls
             * back to onItemClick(null), meaning a click with no existing entry.
             */
            operator fun invoke(
                    params: WorkExperienceParams,
                    isAllUserResumeEmpty: Boolean,
                    getString: (Int) -> String,
                    onHasExperienceCheckedChanged: (isChecked: Boolean) -> Unit,
                    onUploadResumeButtonClick: () -> Unit,
                    onItemClick: (workExperience: WorkExperienceProfileModel?) -> Unit,
                    // Defaults to an item click without a model
                    onAddButtonClick: () -> Unit = { onItemClick(null) }
            ) = Model(
                    isHasExperienceSwitchChecked = params.hasExperience,
                    isInfoVisible = !params.hasExperience,
                    isUploadResumeButtonVisible = !isAllUserResumeEmpty && params.hasExperience,
                    isTotalLengthOfServiceVisible = params.isTotalLengthOfServiceVisible(),
                    totalLengthOfServiceText = params.getTotalLengthOfServiceText(getString),
                    isContainerLayoutVisible = params.hasExperience,
                    workExperiences = Item(
                            models = params.workExperiences,
                            getString = getString,
                            onItemClick = onItemClick
                    ),
                    isAddButtonVisible = params.hasExperience
            ).apply {
                // Assigned after construction because the callbacks are not constructor
                // parameters.
                this.onHasExperienceCheckedChanged = onHasExperienceCheckedChanged
                this.onUploadResumeButtonClick = onUploadResumeButtonClick
                this.onAddButtonClick = onAddButtonClick
            }

            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                    oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares every constructor field except id, so the result is true exactly when the
             * models differ at most in id. Non-Model arguments always give false.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is Model && newItem is Model) {
                    return oldItem.isHasExperienceSwitchChecked == newItem.isHasExperienceSwitchChecked
                            && oldItem.isInfoVisible == newItem.isInfoVisible
                            && oldItem.isUploadResumeButtonVisible == newItem.isUploadResumeButtonVisible
                            && oldItem.isTotalLengthOfServiceVisible == newItem.isTotalLengthOfServiceVisible
                            && oldItem.totalLengthOfServiceText == newItem.totalLengthOfServiceText
                            && oldItem.isContainerLayoutVisible == newItem.isContainerLayoutVisible
                            && oldItem.workExperiences == newItem.workExperiences
                            && oldItem.isAddButtonVisible == newItem.isAddButtonVisible
                }
                return false
            }
        }

        // model is private yet stays in the constructor, so it takes part in equality while
        // staying hidden from the binder.
        data class Item(
                @DrawableRes val iconResId: Int,
                val title: CharSequence? = null,
                val firstSubtitle: CharSequence? = null,
                val secondSubtitle: CharSequence? = null,
                private val model: WorkExperienceProfileModel
        ) {

            companion object {

                /**
                 * The nullable onItemClick from Model.invoke can be passed here, because a
                 * function that accepts a nullable model also accepts a non-null one.
                 */
                operator fun invoke(
                        models: List<WorkExperienceProfileModel>,
                        getString: (Int) -> String,
                        onItemClick: (workExperience: WorkExperienceProfileModel) -> Unit
                ): List<Item> {
                    // The format strings are resolved once, before the map, rather than once per
                    // row.
                    val notFilledText = getString(R.string.not_filled)
                    val workExperienceQuery = getString(R.string.fragment_new_cv_work_history_format)
                    val workExperienceTillNowQuery = getString(R.string.fragment_new_cv_work_history_till_now_format)
                    val experienceQuery = getString(com.melrazo.candidate.profile.R.string.fragment_profile_preview_work_experience_experience_format)
                    return models.map {
                        // A null position or company name is shown as the not-filled text instead
                        // of an empty line.
                        val titleText = it.position ?: notFilledText
                        val subtitleText = it.companyName ?: notFilledText
                        Item(
                                iconResId = R.drawable.ic_case,
                                title = titleText,
                                firstSubtitle = subtitleText,
                                secondSubtitle = it.getSecondSubtitle(workExperienceQuery, workExperienceTillNowQuery, experienceQuery),
                                model = it
                        ).apply {
                            // Inside apply, it still refers to the mapped
                            // WorkExperienceProfileModel, so each row's click passes its own entry
                            // to onItemClick.
                            onClick = { onItemClick(it) }
                        }
                    }
                }
            }

            /**
             * A null onClick hides the more icon in setupContainer; rows built by the factory
             * always set it, so they always show the icon.
             */
            var onClick: (() -> Unit)? = null

        }

    }

    inner class ViewHolder(private val binding: ItemProfileWorkExperienceBinding) : RecyclerView.ViewHolder(binding.root) {

        private val inflater: LayoutInflater = (this as RecyclerView.ViewHolder).inflater

        init {
            // Set once in init because the link text and onLinkClick do not change between models.
            binding.labelInfo.setClickableText(
                    clickableText = getString(com.melrazo.candidate.profile.R.string.fragment_profile_preview_work_experience_info_internship_link),
                    onClick = onLinkClick
            )
        }

        fun bind(model: Model) {
            with(binding) {
                switchHasExperience.isChecked = model.isHasExperienceSwitchChecked
                // The listener is reattached on every bind so a recycled holder reports to the
                // current model's callback rather than an earlier one.
                switchHasExperience.setOnCheckedChanged(model.onHasExperienceCheckedChanged)
                labelInfo.isVisible = model.isInfoVisible
                labelUploadResume.isVisible = model.isUploadResumeButtonVisible
                labelUploadResume.setOnSingleClickListener(model.onUploadResumeButtonClick)
                labelTotalLengthOfService.isVisible = model.isTotalLengthOfServiceVisible
                labelTotalLengthOfService.text = model.totalLengthOfServiceText
                layoutContainer.isVisible = model.isContainerLayoutVisible
                // The container is rebuilt even while hidden, so its rows are already current when
                // it becomes visible.
                setupContainer(container = layoutContainer, items = model.workExperiences)
                labelAddPlaceOfWork.isVisible = model.isAddButtonVisible
                labelAddPlaceOfWork.setOnSingleClickListener {
                    // The header is updated before the add callback runs.
                    viewHeader.setSelectedDisabled()
                    model.onAddButtonClick()
                }
            }
        }

        private fun setupContainer(
                container: ViewGroup,
                items: List<Model.Item>
        ) {
            // Clearing first stops a rebind from appending a second set of rows. Rows are inflated
            // anew on every bind and are never reused.
            container.removeAllViews()
            items.forEach {
                // Inflating with attachToRoot true adds each row to the container in list order.
                ItemExtendedFormControlBinding.inflate(inflater, container, true).root.apply {
                    setIcon(it.iconResId)
                    setTitle(it.title)
                    setFirstSubtitle(it.firstSubtitle)
                    setSecondSubtitle(it.secondSubtitle)
                    setOnSingleClickListener(it.onClick)
                    showMoreIcon(it.onClick != null)
                }
            }
        }

    }

}
