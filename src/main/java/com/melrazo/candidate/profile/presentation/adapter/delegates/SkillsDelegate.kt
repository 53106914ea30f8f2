/*
 * Renders the candidate profile's skills card as one item type in a delegate-driven list. The
 * delegate creates a ViewHolder from the item binding and forwards each bind to it. The ViewHolder
 * fills five skill-category containers through ContainerUtils, sets up the recommended-professions
 * view, and toggles the add and edit labels. Model carries the displayed data in its constructor
 * and the click callbacks as mutable body properties. Its companion supplies identity and content
 * comparisons for list diffing, plus a factory that builds a Model from SkillsParams.
 */
package com.melrazo.candidate.profile.presentation.adapter.delegates

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.melrazo.candidate.profile.databinding.ItemProfileSkillsBinding
import com.melrazo.candidate.profile.domain.models.RecommendedProfessionsModel
import com.melrazo.candidate.profile.domain.models.SkillsParams
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils

class SkillsDelegate : DelegateListAdapter.Delegate<SkillsDelegate.Model, SkillsDelegate.ViewHolder>() {

    /**
     * Builds the binding from the parent and wraps it in a fresh ViewHolder, so each holder owns
     * exactly one binding.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        parent.getBinding(ItemProfileSkillsBinding::inflate)
            .let { binding -> ViewHolder(binding) }

    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    /**
     * Holds one card's views. Each bind rewrites all containers, visibilities and listeners, so a
     * recycled holder shows nothing from its previous item.
     */
    class ViewHolder (private val binding: ItemProfileSkillsBinding) : RecyclerView.ViewHolder(binding.root) {

        // Obtained once when the holder is created and reused by every setup call below.
        private val inflater = getInflater()

        fun bind(model: Model) {

            // The lambda is read from the model at bind time, so reassigning
            // onUploadResumeButtonClick afterwards has no effect until the next bind.
            binding.labelUploadResume.setOnSingleClickListener(model.onUploadResumeButtonClick)

            // A null skillCategories becomes an empty list through orEmpty, so all five categories
            // are still passed to setup.
            setup(
                container = binding.containerSkillsRequirements,
                label = binding.labelSkillsRequirements,
                models = model.skillCategories?.skillsRequirements.orEmpty(),
                onItemDeleteButtonClick = model.onDeleteButtonClick,
            )

            setup(
                container = binding.containerPersonalQualities,
                label = binding.labelPersonalQualities,
                models = model.skillCategories?.personalQualities.orEmpty(),
                onItemDeleteButtonClick = model.onDeleteButtonClick,
            )

            setup(
                container = binding.containerKnowledgeRequirements,
                label = binding.labelKnowledgeRequirements,
                models = model.skillCategories?.knowledgeRequirements.orEmpty(),
                onItemDeleteButtonClick = model.onDeleteButtonClick,
            )

            setup(
                container = binding.containerToolsAndEquipmentUsed,
                label = binding.labelToolsAndEquipmentUsed,
                models = model.skillCategories?.toolsAndEquipmentUsed.orEmpty(),
                onItemDeleteButtonClick = model.onDeleteButtonClick,
            )

            setup(
                container = binding.containerOther,
                label = binding.labelOther,
                models = model.skillCategories?.other.orEmpty(),
                onItemDeleteButtonClick = model.onDeleteButtonClick,
            )

            // onItemClick may be null, since onRecommendedProfessionClick is nullable.
            binding.viewRecommendedProfessions.setup(
                model = model.recommendedProfessions,
                onClick = model.onRecommendedProfessionClick
            )

            // The click handlers are read when clicked, so later reassignments on the model take effect
            binding.labelAddSkills.run {
                isVisible = model.isAddButtonVisible
                setOnSingleClickListener { model.onAddButtonClick() }
            }

            binding.labelEditSkills.run {
                isVisible = model.isEditButtonVisible
                setOnSingleClickListener { model.onEditButtonClick() }
            }
        }

        private fun setup(
            container: ViewGroup,
            label: TextView,
            models: List<SkillUiModel>,
            onItemDeleteButtonClick: (SkillUiModel) -> Unit
        ) = ContainerUtils.setupSkillsContainer(
            label = label,
            container = container,
            inflater = inflater,
            models = models,
            onItemDeleteButtonClick = onItemDeleteButtonClick
        )
    }

    /**
     * Items built by the companion factory never get an id, so it stays 0.
     */
    data class Model (
        val id: Int = 0,
        val skillCategories: SkillCategoriesUiModel? = null,
        val recommendedProfessions: RecommendedProfessionsModel = RecommendedProfessionsModel.Default,
        val isAddButtonVisible: Boolean = false,
        val isEditButtonVisible: Boolean = false
    ) {

        /**
         * These callbacks are declared in the body rather than the constructor, so data-class
         * equals, hashCode and copy ignore them. A copy() starts again with these empty defaults.
         */
        var onUploadResumeButtonClick: () -> Unit = {}
        var onDeleteButtonClick: (SkillUiModel) -> Unit = {  }
        var onRecommendedProfessionClick: ((TypicalPositionModel) -> Unit)? = null
        var onAddButtonClick: () -> Unit = {  }
        var onEditButtonClick: () -> Unit = {  }

        companion object {

            /**
             * Returns false whenever either argument is not a Model. Two factory-built Models both
             * have id 0, so they always count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            /**
             * Leaves out id and every callback, so a change that only swaps handlers is not
             * treated as a content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model
                        && oldItem.skillCategories == newItem.skillCategories
                        && oldItem.recommendedProfessions == newItem.recommendedProfessions
                        && oldItem.isAddButtonVisible == newItem.isAddButtonVisible
                        && oldItem.isEditButtonVisible == newItem.isEditButtonVisible

            /**
             * Derives the button flags from the skills. If skillCategories is null or
             * isEmpty reports it empty, isAddButtonVisible is true and isEditButtonVisible
             * is false. Any skills reverse both flags, so exactly one of the two labels is shown.
             */
            operator fun invoke(
                params: SkillsParams,
                recommendedProfessions: RecommendedProfessionsModel,
                onUploadResumeButtonClick: () -> Unit = {},
                onDeleteButtonClick: (SkillUiModel) -> Unit = {},
                onRecommendedProfessionClick: ((TypicalPositionModel) -> Unit)? = null,
                onAddButtonClick: () -> Unit = {},
                onEditButtonClick: () -> Unit = {}
            ) = Model(
                skillCategories = params.skillCategories,
                recommendedProfessions = recommendedProfessions,
                isAddButtonVisible = params.skillCategories?.isEmpty != false,
                isEditButtonVisible = params.skillCategories?.isEmpty == false,
            ).apply {
                // Assigned after construction because the callbacks are not constructor
                // parameters.
                this.onUploadResumeButtonClick = onUploadResumeButtonClick
                this.onDeleteButtonClick = onDeleteButtonClick
                this.onRecommendedProfessionClick = onRecommendedProfessionClick
                this.onAddButtonClick = onAddButtonClick
                this.onEditButtonClick = onEditButtonClick
            }
        }
    }
}
