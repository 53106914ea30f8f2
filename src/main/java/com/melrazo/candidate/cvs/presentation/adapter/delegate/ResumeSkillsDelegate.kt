/*
 * Shows a resume's skills section as one collapsible item in a delegate-based list adapter. The
 * delegate inflates ItemResumeSkillsBinding into a ViewHolder and hands each Model to the holder's
 * bind. A Model is built from CvParams, an optional salary and recommended-skills text through the
 * companion invoke, which also attaches the click callbacks. The holder then fills its views in
 * bindContent, an override of CollapsedViewHolder.
 */
package com.melrazo.candidate.cvs.presentation.adapter.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import com.melrazo.candidate.cvs.databinding.ItemResumeSkillsBinding
import com.melrazo.candidate.cvs.extension.getNotificationText
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.ParamsFromProfileType
import com.melrazo.core.domain.models.professions.SalaryModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getDimensionPixelSize
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

class ResumeSkillsDelegate : DelegateListAdapter.Delegate<ResumeSkillsDelegate.Model, ResumeSkillsDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemResumeSkillsBinding::inflate))

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    data class Model(
        val id: Int = 0,
        val isFillInFromProfileButtonVisible: Boolean = false,
        val hardSkills: List<HardSkillModel> = emptyList(),
        val skillCategories: SkillCategoriesUiModel? = null,
        val isSalaryBySkillsVisible: Boolean = false,
        val salaryBySkills: CharSequence? = null,
        val recommendedSkills: String? = null
    ) {

        /**
         * The callbacks are declared in the class body, so the data-class equals and hashCode
         * ignore them. A model that differs only in its callbacks compares equal to the old one.
         */
        var onAddButtonClick: (() -> Unit)? = null
        var onFillInFromProfileButtonClick: (() -> Unit)? = null
        var onHideNotificationButtonClick: (() -> Unit)? = null
        var onItemDeleteButtonClick: ((SkillUiModel) -> Unit)? = null

        companion object {

            /**
             * Items match on id alone. Every Model built through invoke keeps the default id 0, so
             * any two such models count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Compares every constructor field except id, and ignores the callbacks. A change that
             * touches only a listener is therefore not reported as a content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any) =
                oldItem is Model && newItem is Model &&
                        oldItem.isFillInFromProfileButtonVisible == newItem.isFillInFromProfileButtonVisible &&
                        oldItem.hardSkills == newItem.hardSkills &&
                        oldItem.skillCategories == newItem.skillCategories &&
                        oldItem.isSalaryBySkillsVisible == newItem.isSalaryBySkillsVisible &&
                        oldItem.salaryBySkills == newItem.salaryBySkills &&
                        oldItem.recommendedSkills == newItem.recommendedSkills

            /**
             * Derives each visibility flag from whether its input is present. For example, passing
             * salaryBySkills = null gives isSalaryBySkillsVisible = false and a null salary text.
             * Passing no fill-in callback hides that button.
             */
            operator fun invoke(
                params: CvParams,
                resources: ResourcesRepo,
                salaryBySkills: SalaryModel?,
                recommendedSkills: String?,
                onFillInFromProfileButtonClick: ((paramsType: ParamsFromProfileType) -> Unit)? = null,
                onHideNotificationButtonClick: (() -> Unit)? = null,
                onItemDeleteButtonClick: ((SkillUiModel) -> Unit)? = null,
                onAddButtonClick: (() -> Unit)? = null
            ) = Model(
                isFillInFromProfileButtonVisible = onFillInFromProfileButtonClick != null,
                hardSkills = params.hardSkills,
                skillCategories = params.skillCategories,
                isSalaryBySkillsVisible = salaryBySkills != null,
                salaryBySkills = salaryBySkills?.getNotificationText(resources),
                recommendedSkills = recommendedSkills
            ).apply {
                // The wrapper is always installed, so this property is never null even when no
                // callback was passed. The button stays hidden in that case. The wrapper fixes the
                // profile params type to Skills.
                this.onFillInFromProfileButtonClick = { onFillInFromProfileButtonClick?.invoke(ParamsFromProfileType.Skills) }
                this.onHideNotificationButtonClick = onHideNotificationButtonClick
                this.onItemDeleteButtonClick = onItemDeleteButtonClick
                this.onAddButtonClick = onAddButtonClick
            }
        }
    }

    class ViewHolder(
        private val binding: ItemResumeSkillsBinding
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        /**
         * Resolved once per holder and reused on every bind.
         */
        private val inflater = getInflater()
        private val padding8dp = getDimensionPixelSize(R.dimen.padding_8dp)
        private val padding10dp = getDimensionPixelSize(R.dimen.padding_10dp)
        private val recommendedSkillsFormat = getString(R.string.fragment_vacancy_detail_recommended_skills_format)

        override fun bindContent(model: Model) {
            val hardSkills = model.hardSkills
            val skillCategories = model.skillCategories
            val recommendedSkills = model.recommendedSkills

            binding.buttonFillInFromProfile.apply {
                // The listener is attached on every bind, so a recycled holder always calls the
                // current model's callback.
                visibility = if (model.isFillInFromProfileButtonVisible) View.VISIBLE else View.GONE
                setOnSingleClickListener(model.onFillInFromProfileButtonClick)
            }

            binding.itemInfo.apply {
                // Hard skills are only pushed into the info view when there are some. The
                // hide-notification listener is set whether or not the view is shown.
                visibility = if (hardSkills.isNotEmpty()) View.VISIBLE else View.GONE
                if (isVisible) setup(hardSkills)
                setOnButtonClick(model.onHideNotificationButtonClick)
            }

            // Each of the five categories goes through the same helper. A null skillCategories, or
            // a null category, arrives as an empty list.
            setup(
                binding.containerSkillsRequirements,
                binding.labelSkillsRequirements,
                skillCategories?.skillsRequirements.orEmpty(),
                model.onItemDeleteButtonClick
            )

            setup(
                binding.containerPersonalQualities,
                binding.labelPersonalQualities,
                skillCategories?.personalQualities.orEmpty(),
                model.onItemDeleteButtonClick
            )

            setup(
                binding.containerKnowledgeRequirements,
                binding.labelKnowledgeRequirements,
                skillCategories?.knowledgeRequirements.orEmpty(),
                model.onItemDeleteButtonClick
            )

            setup(
                binding.containerToolsAndEquipmentUsed,
                binding.labelToolsAndEquipmentUsed,
                skillCategories?.toolsAndEquipmentUsed.orEmpty(),
                model.onItemDeleteButtonClick
            )

            setup(
                binding.containerOther,
                binding.labelOther,
                skillCategories?.other.orEmpty(),
                model.onItemDeleteButtonClick
            )

            // Если список skills не пустой - показываем кнопку редактирования
            // Если список skills пустой - показываем кнопку добавления
            if (skillCategories != null && !skillCategories.isEmpty) {
                binding.layoutAddButton.visibility = View.GONE
                binding.layoutEditButton.visibility = View.VISIBLE
            } else {
                // Reached when skillCategories is null as well as when it is empty.
                binding.layoutAddButton.visibility = View.VISIBLE
                binding.layoutEditButton.visibility = View.GONE

                binding.labelRecommendedSkills.apply {
                    visibility = if (recommendedSkills.isNullOrEmpty()) View.GONE else View.VISIBLE

                    // This must come after the visibility assignment above, because isVisible
                    // reads it. With recommended skills shown, the add button gets 8dp top and
                    // bottom padding, otherwise 10dp.
                    val verticalPadding = if (isVisible) padding8dp else padding10dp
                    binding.layoutAddButton.updatePaddingRelative(
                        top = verticalPadding,
                        bottom = verticalPadding
                    )

                    // The recommended skills are inserted into the format string. When the label
                    // is hidden, its text is left as it was.
                    if (isVisible) text = recommendedSkillsFormat.format(recommendedSkills)
                }
            }

            binding.notificationSalary.apply {
                visibility = if (model.isSalaryBySkillsVisible) View.VISIBLE else View.GONE
                // The text is assigned even when the notification is hidden. A null salary text
                // replaces any text left from a previous bind.
                text = model.salaryBySkills
            }

            // Both the add and edit buttons trigger the same onAddButtonClick. Only one of them is
            // visible at a time.
            binding.layoutAddButton.setOnSingleClickListener(model.onAddButtonClick)
            binding.layoutEditButton.setOnSingleClickListener(model.onAddButtonClick)
        }

        /**
         * Forwards to ContainerUtils.setupSkillsContainer with the holder's cached inflater. Note
         * that the label goes before the container there, the reverse of this helper's order.
         */
        private fun setup(
            container: ViewGroup,
            label: TextView,
            models: List<SkillUiModel>,
            onItemDeleteButtonClick: ((SkillUiModel) -> Unit)?
        ) = ContainerUtils.setupSkillsContainer(
            label,
            container,
            inflater,
            models,
            onItemDeleteButtonClick
        )
    }
}
