/*
 * Turns vacancy data into a collapsible "position requirements" card for a delegate-based list
 * adapter. The companion's two invoke factories read either a VacancyParams (the editable form) or
 * a VacancyModel, convert each field to display text, and pack the results into an immutable
 * Model. The adapter compares models with areItemsTheSame and areContentsTheSame, then calls bind.
 * The ViewHolder fills the header, with its error state and edit callback, and the content, where
 * it inflates one preview view per skill into each category layout.
 */
package com.melrazo.core.presentation.adapter.delegate.vacancies

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemSkillPreviewBinding
import com.melrazo.core.databinding.ItemVacancyPositionRequirementsBinding
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.PositionRequirementsModel
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.extension.getLanguagesText
import com.melrazo.core.extension.getRequiredExperienceText
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.fromHtml
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder

/**
 * Delegate that links Model to ViewHolder: createViewHolder inflates the item layout through
 * getBinding, and bind passes the model to the holder.
 */
class VacancyPositionRequirementsDelegate : DelegateListAdapter.Delegate<VacancyPositionRequirementsDelegate.Model, VacancyPositionRequirementsDelegate.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup) = ViewHolder(parent.getBinding(ItemVacancyPositionRequirementsBinding::inflate))
    override fun bind(holder: ViewHolder, model: Model) = holder.bind(model)

    /**
     * Display-ready state for one card; text fields arrive already formatted by the factories, so
     * the holder only assigns them.
     */
    data class Model(
        val id: Int = 0,
        val headerTitle: CharSequence? = null,
        val isHeaderSelected: Boolean = false,
        val qualification: CharSequence? = null,
        val skillsRequirements: List<SkillUiModel> = emptyList(),
        val skillsPersonalQualities: List<SkillUiModel> = emptyList(),
        val skillsKnowledgeRequirements: List<SkillUiModel> = emptyList(),
        val skillsToolsAndEquipmentUsed: List<SkillUiModel> = emptyList(),
        val skillsOther: List<SkillUiModel> = emptyList(),
        val experience: CharSequence? = null, // required experience
        val education: CharSequence? = null,
        val educationalSpecialty: CharSequence? = null,
        val isAcademicDegreeVisible: Boolean = false,
        val academicDegree: CharSequence? = null,
        val languages: CharSequence? = null,
        val requirements: CharSequence? = null
    ) {
        // Declared in the class body, so it is outside the data class's equals, hashCode and copy;
        // a copy() loses the callback unless it is set again.
        var onEditButtonClick: (() -> Unit)? = null

        companion object {
            /**
             * Field ids that can flag this card's header as having an error; shared with
             * PositionRequirementsModel so both sides use the same set.
             */
            val REQUIRED_FIELD_IDS = PositionRequirementsModel.REQUIRED_FIELD_IDS

            /**
             * Neither factory sets id, so every model built by them keeps the default 0 and counts
             * as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model && oldItem.id == newItem.id

            // Compares everything except the id and the edit click callback
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                oldItem is Model && newItem is Model &&
                    oldItem.headerTitle == newItem.headerTitle &&
                    oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                    oldItem.qualification == newItem.qualification &&
                    oldItem.skillsRequirements == newItem.skillsRequirements &&
                    oldItem.skillsPersonalQualities == newItem.skillsPersonalQualities &&
                    oldItem.skillsKnowledgeRequirements == newItem.skillsKnowledgeRequirements &&
                    oldItem.skillsToolsAndEquipmentUsed == newItem.skillsToolsAndEquipmentUsed &&
                    oldItem.skillsOther == newItem.skillsOther &&
                    oldItem.experience == newItem.experience &&
                    oldItem.education == newItem.education &&
                    oldItem.educationalSpecialty == newItem.educationalSpecialty &&
                    oldItem.isAcademicDegreeVisible == newItem.isAcademicDegreeVisible &&
                    oldItem.academicDegree == newItem.academicDegree &&
                    oldItem.languages == newItem.languages &&
                    oldItem.requirements == newItem.requirements

            /**
             * Builds the model for the editing flow, where errorFieldId decides whether the header
             * is shown in the error (selected) state.
             */
            operator fun invoke(
                params: VacancyParams,
                errorFieldId: String,
                resources: ResourcesRepo,
                onEditButtonClick: (() -> Unit)?
            ) = with (params.getPositionRequirements()) {
                // For example, an errorFieldId that is not in REQUIRED_FIELD_IDS leaves the header
                // unselected, whatever isValid() returns.
                val isFieldRequired = REQUIRED_FIELD_IDS.contains(errorFieldId)
                val headerTitle =
                    resources.getString(if (params.isShortJob) R.string.fragment_vacancy_detail_short_job_requirements_header
                    else R.string.fragment_vacancy_detail_requirements_header)
                // Both conditions must hold: the failing field belongs to this section and the
                // section's own data fails isValid().
                val isHeaderHasError = isFieldRequired && !isValid
                val qualification = qualification.orDash()
                // A null skillCategories gives empty lists, which setup in the ViewHolder hides
                // together with their labels.
                val skillsRequirements = skillCategories?.skillsRequirements ?: emptyList()
                val personalQualities = skillCategories?.personalQualities ?: emptyList()
                val knowledgeRequirements = skillCategories?.knowledgeRequirements ?: emptyList()
                val toolsAndEquipmentUsed = skillCategories?.toolsAndEquipmentUsed ?: emptyList()
                val other = skillCategories?.other ?: emptyList()
                // Experience text needs both plural and plain string lookups, so both resource
                // functions are passed in.
                val experience = params.getRequiredExperienceText(resources::getQuantityString, resources::getString).orDash()
                val education = education?.name.orDash()
                val educationalSpeciality = educationSpeciality.orDash()
                // These local vals shadow properties of the with-receiver, but each initializer
                // still reads the receiver's value; here the raw degree being non-null decides
                // visibility before the next line turns it into a string.
                val isAcademicDegreeVisible = academicDegree != null
                val academicDegree = academicDegree?.let { resources.getString(it.stringResId) }
                val languages = params.getLanguagesText(resources::getString).orDash()
                // The requirements text is stored as HTML and is parsed into styled text before
                // display.
                val requirements = requirements?.fromHtml().orDash()
                // The callback is assigned after construction because it is not a constructor
                // property; the parameter shadows the Model member inside apply, so a null
                // argument stores null.
                Model(
                    headerTitle = headerTitle,
                    isHeaderSelected = isHeaderHasError,
                    qualification = qualification,
                    skillsRequirements = skillsRequirements,
                    skillsPersonalQualities = personalQualities,
                    skillsKnowledgeRequirements = knowledgeRequirements,
                    skillsToolsAndEquipmentUsed = toolsAndEquipmentUsed,
                    skillsOther = other,
                    experience = experience,
                    education = education,
                    educationalSpecialty = educationalSpeciality,
                    isAcademicDegreeVisible = isAcademicDegreeVisible,
                    academicDegree = academicDegree,
                    languages = languages,
                    requirements = requirements
                ).apply { onEditButtonClick.let { this.onEditButtonClick = it } }
            }

            /**
             * Read-only variant: isHeaderSelected stays false and no edit callback is set, so the
             * header shows neither an error state nor a working edit action.
             */
            operator fun invoke(
                model: VacancyModel,
                isShortJob: Boolean = false,
                resources: ResourcesRepo
            ) = with(model) {
                val headerTitle = resources.getString(if (isShortJob) R.string.fragment_vacancy_detail_short_job_requirements_header
                else R.string.fragment_vacancy_detail_requirements_header)
                val qualification = qualification.orDash()
                val skillsRequirements = skillCategories?.skillsRequirements ?: emptyList()
                val personalQualities = skillCategories?.personalQualities ?: emptyList()
                val knowledgeRequirements = skillCategories?.knowledgeRequirements ?: emptyList()
                val toolsAndEquipmentUsed = skillCategories?.toolsAndEquipmentUsed ?: emptyList()
                val other = skillCategories?.other ?: emptyList()
                // Unlike the params factory, only the plural lookup is passed here.
                val experience = model.getRequiredExperienceText(resources::getQuantityString).orDash()
                val education = education?.name.orDash()
                val educationalSpeciality = educationSpeciality.orDash()
                val isAcademicDegreeVisible = academicDegree != null
                val academicDegree = academicDegree?.let { resources.getString(it.stringResId) }
                val languages = model.getLanguagesText(resources::getString).orDash()
                val requirements = requirements?.fromHtml().orDash()
                Model(
                    headerTitle = headerTitle,
                    qualification = qualification,
                    skillsRequirements = skillsRequirements,
                    skillsPersonalQualities = personalQualities,
                    skillsKnowledgeRequirements = knowledgeRequirements,
                    skillsToolsAndEquipmentUsed = toolsAndEquipmentUsed,
                    skillsOther = other,
                    experience = experience,
                    education = education,
                    educationalSpecialty = educationalSpeciality,
                    isAcademicDegreeVisible = isAcademicDegreeVisible,
                    academicDegree = academicDegree,
                    languages = languages,
                    requirements = requirements
                )
            }
        }
    }

    /**
     * CollapsedViewHolder gets the root, header and content views and calls bindHeader and
     * bindContent to fill them.
     */
    class ViewHolder(
        private val binding: ItemVacancyPositionRequirementsBinding
    ) : CollapsedViewHolder<Model>(
        binding.root,
        binding.viewHeader,
        binding.layoutContent
    ) {
        /**
         * Kept in a field so each skill inflation in setup reuses the same inflater.
         */
        private val inflater = getInflater()

        override fun bindHeader(model: Model) {
            binding.viewHeader.setTitle(model.headerTitle)
            // Gives the header the error flag and the edit callback; a null callback comes from
            // the read-only factory.
            binding.viewHeader.setup(
                model.isHeaderSelected,
                model.onEditButtonClick
            )
        }

        /**
         * Rebinds every content field on each call, so no value from a recycled holder is left on
         * screen.
         */
        override fun bindContent(model: Model) {
            with(binding) {
                itemQualification.setSubtitle(model.qualification)

                // Each skill category gets the same treatment: its label and container are hidden
                // when the list is empty, and otherwise filled with one view per skill.
                setup(layoutSkillsRequirements, labelSkillsRequirements, model.skillsRequirements)
                setup(layoutPersonalQualities, labelPersonalQualities, model.skillsPersonalQualities)
                setup(layoutKnowledgeRequirements, labelKnowledgeRequirements, model.skillsKnowledgeRequirements)
                setup(layoutToolsAndEquipmentUsed, labelToolsAndEquipmentUsed, model.skillsToolsAndEquipmentUsed)
                setup(layoutOther, labelOther, model.skillsOther)

                itemExperience.setSubtitle(model.experience)
                itemEducation.setSubtitle(model.education)
                labelEducationalSpecialty.text = model.educationalSpecialty
                // The degree title and value share one flag so that neither appears without the
                // other.
                labelAcademicDegreeTitle.isVisible = model.isAcademicDegreeVisible
                labelAcademicDegree.isVisible = model.isAcademicDegreeVisible
                labelAcademicDegree.text = model.academicDegree
                itemLanguages.setSubtitle(model.languages)
                itemRequirements.setSubtitle(model.requirements)
            }
        }

        /**
         * The label takes the group name of the first skill, so all items in one list are assumed
         * to share a group.
         */
        private fun setup(layout: ViewGroup, title: TextView, items: List<SkillUiModel>) {
            title.isVisible = items.isNotEmpty()
            // For an empty list the label keeps its current text, but the line above has already
            // hidden it.
            title.text = items.firstOrNull()?.skillGroupName ?: title.text
            // The container follows the label's visibility, so both are shown or hidden together.
            layout.isVisible = title.isVisible
            // Holders are recycled, so old skill views must be removed first or the views from
            // earlier binds would pile up.
            layout.removeAllViews()
            items.forEach { item ->
                val view = ItemSkillPreviewBinding.inflate(inflater, layout, true).root
                view.text = item.skillName
            }
        }
    }
}
