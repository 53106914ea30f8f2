/*
 * Renders the vacancy-creation form's position-requirements section as one collapsible list item,
 * built from VacancyParams and kept in sync with the screen's callbacks. The companion invoke
 * turns the params, the recommended-skills string and the current error field id into an immutable
 * Model, then attaches the callbacks. The list machinery compares Models through areItemsTheSame,
 * areContentsTheSame and changePayload. A full update goes through holder.bind, inherited from
 * CollapsedViewHolder, whose bindHeader and bindContent overrides fill every view. A partial
 * update passes a Set of Payload objects to applyPayloads, which only touches the header state,
 * error texts and the other-experience row.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.databinding.ItemSkillBinding
import com.melrazo.core.domain.models.AcademicDegreeSpinnerItem
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.PositionRequirementsModel
import com.melrazo.core.domain.models.vacancy.VacancyExperienceType
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.extension.baseSpinnerAdapter
import com.melrazo.core.presentation.extension.getInflater
import com.melrazo.core.presentation.extension.getString
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemCreateVacancyPositionRequirementsBinding
import kotlin.enums.EnumEntries

/**
 * Delegate for the single requirements item: createViewHolder inflates the layout, and the two
 * bind overrides choose between a full bind and payload updates.
 */
class CreateVacancyPositionRequirementsDelegate :
    DelegateListAdapter.Delegate<CreateVacancyPositionRequirementsDelegate.Model, CreateVacancyPositionRequirementsDelegate.ViewHolder>() {

    /**
     * Every constructor property takes part in the data class equals, hashCode and copy, while the
     * callbacks below are body vars and are excluded from all three.
     */
    data class Model(
        val id: Int = 0,
        val isHeaderSelected: Boolean = false,
        val qualificationText: CharSequence? = null,
        val qualificationError: CharSequence? = null,
        val isHardSkillsInfoVisible: Boolean = false,
        val hardSkills: List<HardSkillModel> = emptyList(),
        val skillsRequirements: List<SkillUiModel> = emptyList(),
        val skillsPersonalQualities: List<SkillUiModel> = emptyList(),
        val skillsKnowledgeRequirements: List<SkillUiModel> = emptyList(),
        val skillsToolsAndEquipmentUsed: List<SkillUiModel> = emptyList(),
        val skillsOther: List<SkillUiModel> = emptyList(),
        val isRecommendedSkillsVisible: Boolean = false,
        val recommendedSkills: CharSequence? = null,
        val isAddSkillsButtonVisible: Boolean = false,
        val addSkillsButtonVerticalPadding: Int = 0,
        val isEditSkillsButtonVisible: Boolean = false,
        val workExperienceIndex: Int = 0,
        val isWorkExperienceOtherVisible: Boolean = false,
        val workExperienceOtherText: CharSequence? = null,
        val workExperienceOtherError: CharSequence? = null,
        val educationLevels: List<EducationLevelModel> = emptyList(),
        val educationLevel: EducationLevelModel? = null,
        val educationError: CharSequence? = null,
        val educationalSpecialty: CharSequence? = null,
        val isAcademicDegreeVisible: Boolean = false,
        val academicDegreeIndex: Int = 0,
        val languages: List<LanguageLevelModel> = emptyList(),
        val isRequirementsTextChanged: Boolean = false,
        val requirementsText: CharSequence? = null,
        val requirementsError: CharSequence? = null,
    ) {

        // Callbacks live outside the constructor, so two Models with different lambdas but equal
        // fields still compare equal, and a copy() drops them, leaving them null.
        var onQualificationTextChanged: ((CharSequence?) -> Unit)? = null
        var onHardSkillsInfoButtonClick: (() -> Unit)? = null
        var onSkillDeleteButtonClick: ((SkillUiModel) -> Unit)? = null
        var onAddSkillButtonClick: (() -> Unit)? = null
        var onEditSkillButtonClick: (() -> Unit)? = null
        var onWorkExperienceSelected: ((VacancyExperienceType?) -> Unit)? = null
        var onWorkExperienceOtherTextChanged: ((CharSequence?) -> Unit)? = null
        var onEducationSelected: ((EducationLevelModel?) -> Unit)? = null
        var onEducationalSpecialtyButtonClick: (() -> Unit)? = null
        var onAcademicDegreeSelected: ((AcademicDegreeSpinnerItem?) -> Unit)? = null
        var onLanguageLevelClick: ((LanguageLevelModel?) -> Unit)? = null
        var onAddLanguageButtonClick: (() -> Unit)? = null
        var onRequirementsTextChanged: ((CharSequence?) -> Unit)? = null

        companion object {

            /**
             * Ids of the fields this section owns; invoke shows required-field errors only when
             * the screen's error field id is one of them.
             */
            val REQUIRED_FIELD_IDS: List<String> = PositionRequirementsModel.REQUIRED_FIELD_IDS

            /**
             * Identity is the id alone, which defaults to 0, so two Models built by invoke always
             * count as the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model && oldItem.id == newItem.id
            }

            /**
             * Typed texts (qualificationText, workExperienceOtherText, requirementsText) and the
             * two info/recommended visibility flags are not compared, so a change in them alone
             * leaves the item unchanged and its inputs are not re-set. Every error text and list
             * is compared.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model && newItem is Model
                        && oldItem.isHeaderSelected == newItem.isHeaderSelected
                        && oldItem.qualificationError == newItem.qualificationError
                        && oldItem.hardSkills == newItem.hardSkills
                        && oldItem.skillsRequirements == newItem.skillsRequirements
                        && oldItem.skillsPersonalQualities == newItem.skillsPersonalQualities
                        && oldItem.skillsKnowledgeRequirements == newItem.skillsKnowledgeRequirements
                        && oldItem.skillsToolsAndEquipmentUsed == newItem.skillsToolsAndEquipmentUsed
                        && oldItem.skillsOther == newItem.skillsOther
                        && oldItem.recommendedSkills == newItem.recommendedSkills
                        && oldItem.isAddSkillsButtonVisible == newItem.isAddSkillsButtonVisible
                        && oldItem.addSkillsButtonVerticalPadding == newItem.addSkillsButtonVerticalPadding
                        && oldItem.isEditSkillsButtonVisible == newItem.isEditSkillsButtonVisible
                        && oldItem.workExperienceIndex == newItem.workExperienceIndex
                        && oldItem.isWorkExperienceOtherVisible == newItem.isWorkExperienceOtherVisible
                        && oldItem.workExperienceOtherError == newItem.workExperienceOtherError
                        && oldItem.educationLevels == newItem.educationLevels
                        && oldItem.educationLevel == newItem.educationLevel
                        && oldItem.educationError == newItem.educationError
                        && oldItem.educationalSpecialty == newItem.educationalSpecialty
                        && oldItem.isAcademicDegreeVisible == newItem.isAcademicDegreeVisible
                        && oldItem.academicDegreeIndex == newItem.academicDegreeIndex
                        && oldItem.languages == newItem.languages
                        && oldItem.isRequirementsTextChanged == newItem.isRequirementsTextChanged
                        && oldItem.requirementsError == newItem.requirementsError
            }

            /**
             * Returns a Set of Payload, or null when none applies; bind with payloads later
             * unwraps exactly this Set type.
             */
            fun changePayload(oldItem: Any, newItem: Any): Any? {
                if (oldItem !is Model || newItem !is Model) return null
                // Any compared field without a payload also differing means a full rebind.
                val withOldPayloadFields = newItem.copy(
                    isHeaderSelected = oldItem.isHeaderSelected,
                    qualificationError = oldItem.qualificationError,
                    workExperienceOtherError = oldItem.workExperienceOtherError,
                    educationError = oldItem.educationError,
                    requirementsError = oldItem.requirementsError,
                )
                if (!areContentsTheSame(oldItem, withOldPayloadFields)) return null
                val payloads = mutableSetOf<Payload>()
                // The header payload carries the new selection flag, which invoke sets when the
                // section is required and invalid, so the header marks the error state.
                if (oldItem.isHeaderSelected != newItem.isHeaderSelected) payloads.add(
                    Payload.HeaderChanged(
                        isErrorVisible = newItem.isHeaderSelected
                    )
                )
                // Example: old qualificationError null, new the required-field text, then the set
                // holds QualificationChanged(error = that text) and only the input's error is
                // redrawn.
                if (oldItem.qualificationError != newItem.qualificationError) payloads.add(
                    Payload.QualificationChanged(error = newItem.qualificationError)
                )
                // This payload fires only on an error change, but it also carries the current
                // visibility of the other-experience row so applyPayloads can show or hide it at
                // the same time.
                if (oldItem.workExperienceOtherError != newItem.workExperienceOtherError) payloads.add(
                    Payload.WorkExperienceOtherChanged(
                        isVisible = newItem.isWorkExperienceOtherVisible,
                        error = newItem.workExperienceOtherError,
                    )
                )
                if (oldItem.educationError != newItem.educationError) payloads.add(
                    Payload.EducationChanged(error = newItem.educationError)
                )
                if (oldItem.requirementsError != newItem.requirementsError) payloads.add(
                    Payload.RequirementsTextChanged(error = newItem.requirementsError)
                )
                // When only compared fields without a payload differ, for example a skills list,
                // the result is null even though areContentsTheSame returned false.
                return payloads.ifEmpty { null }
            }

            /**
             * Builds the Model from the vacancy params. errorFieldId decides whether
             * required-field errors are shown at all, and each nullable callback is stored as
             * given except the academic-degree and add-language ones, which are wrapped.
             */
            operator fun invoke(
                params: VacancyParams,
                resources: ResourcesRepo,
                recommendedSkills: String,
                educationLevels: List<EducationLevelModel>,
                errorFieldId: String,
                onQualificationTextChanged: ((CharSequence?) -> Unit)?,
                onHardSkillsInfoButtonClick: (() -> Unit)?,
                onSkillDeleteButtonClick: ((SkillUiModel) -> Unit)?,
                onAddSkillButtonClick: (() -> Unit)?,
                onEditSkillButtonClick: (() -> Unit)?,
                onWorkExperienceSelected: ((VacancyExperienceType?) -> Unit)?,
                onWorkExperienceOtherTextChanged: ((CharSequence?) -> Unit)?,
                onEducationSelected: ((EducationLevelModel?) -> Unit)?,
                onEducationalSpecialtyButtonClick: (() -> Unit)?,
                onAcademicDegreeSelected: ((AcademicDegreeType?) -> Unit)?,
                onLanguageLevelClick: ((LanguageLevelModel?) -> Unit)?,
                onRequirementsTextChanged: ((CharSequence?) -> Unit)?,
            ): Model {
                // All validity and visibility rules come from PositionRequirementsModel; this
                // method only maps its results onto view state.
                val requirements = PositionRequirementsModel(params, recommendedSkills)
                // Example: errorFieldId outside REQUIRED_FIELD_IDS makes isRequired false, so
                // every error below is null and the header is not selected even if fields are
                // empty.
                val isRequired = errorFieldId in REQUIRED_FIELD_IDS
                // One shared required-field message is used for all four field errors; takeIf
                // yields it only when its condition holds.
                val errorText = resources.getString(R.string.field_is_required_error)
                // indexOfFirst in workExperienceIndex and academicDegreeIndex yields -1 when no
                // entry matches.
                return Model(
                    isHeaderSelected = isRequired && !requirements.isValid,
                    qualificationText = requirements.qualification,
                    qualificationError = errorText.takeIf { isRequired && requirements.isQualificationEmpty() },
                    isHardSkillsInfoVisible = requirements.hardSkills.isNotEmpty(),
                    hardSkills = requirements.hardSkills,
                    skillsRequirements = requirements.skillCategories?.skillsRequirements ?: emptyList(),
                    skillsPersonalQualities = requirements.skillCategories?.personalQualities ?: emptyList(),
                    skillsKnowledgeRequirements = requirements.skillCategories?.knowledgeRequirements ?: emptyList(),
                    skillsToolsAndEquipmentUsed = requirements.skillCategories?.toolsAndEquipmentUsed ?: emptyList(),
                    skillsOther = requirements.skillCategories?.other ?: emptyList(),
                    isRecommendedSkillsVisible = requirements.isRecommendedSkillsVisible,
                    recommendedSkills = requirements.getRecommendedSkillsText(resources::getString),
                    isAddSkillsButtonVisible = requirements.isAddSkillsButtonVisible,
                    addSkillsButtonVerticalPadding = getAddSkillsButtonVerticalPadding(resources, recommendedSkills),
                    isEditSkillsButtonVisible = requirements.isEditSkillsButtonVisible,
                    workExperienceIndex = VACANCY_EXPERIENCE_TYPES.indexOfFirst { it == requirements.experience },
                    isWorkExperienceOtherVisible = requirements.isWorkExperienceOtherVisible,
                    workExperienceOtherText = requirements.otherWorkExperienceText,
                    workExperienceOtherError = errorText.takeIf { isRequired && requirements.isWorkExperienceOtherEmpty() },
                    educationLevels = educationLevels,
                    educationLevel = requirements.education,
                    educationError = errorText.takeIf { isRequired && requirements.isEducationNull() },
                    educationalSpecialty = requirements.educationSpeciality,
                    isAcademicDegreeVisible = requirements.isAcademicDegreeVisible,
                    academicDegreeIndex = ACADEMIC_DEGREE_TYPES.indexOfFirst { it.model == requirements.academicDegree },
                    languages = requirements.languages,
                    isRequirementsTextChanged = params.isRequirementsChanged,
                    requirementsText = requirements.requirements,
                    requirementsError = errorText.takeIf { isRequired && requirements.isRequirementsEmpty() },
                ).apply {
                    this.onQualificationTextChanged = onQualificationTextChanged
                    this.onHardSkillsInfoButtonClick = onHardSkillsInfoButtonClick
                    this.onSkillDeleteButtonClick = onSkillDeleteButtonClick
                    this.onAddSkillButtonClick = onAddSkillButtonClick
                    this.onEditSkillButtonClick = onEditSkillButtonClick
                    this.onWorkExperienceSelected = onWorkExperienceSelected
                    this.onWorkExperienceOtherTextChanged = onWorkExperienceOtherTextChanged
                    this.onEducationSelected = onEducationSelected
                    this.onEducationalSpecialtyButtonClick = onEducationalSpecialtyButtonClick
                    // The spinner works with AcademicDegreeSpinnerItem, so the wrapper unwraps
                    // .model. Choosing the leading null item reports null to the caller.
                    this.onAcademicDegreeSelected = {
                        onAcademicDegreeSelected?.invoke(it?.model)
                    }
                    this.onLanguageLevelClick = onLanguageLevelClick
                    // Adding a language reuses the language-level callback with null in place of
                    // an existing LanguageLevelModel, so the caller handles both through one entry
                    // point.
                    this.onAddLanguageButtonClick = {
                        onLanguageLevelClick?.invoke(null)
                    }
                    this.onRequirementsTextChanged = onRequirementsTextChanged
                }
            }

            /**
             * Spacing depends on the raw recommendedSkills argument, not on the formatted text: a
             * non-empty string gives padding_8dp, an empty one padding_10dp, applied to top and
             * bottom.
             */
            private fun getAddSkillsButtonVerticalPadding(resources: ResourcesRepo, recommendedSkills: String): Int {
                val smallPadding = resources.getDimensionPixelSize(R.dimen.padding_8dp)
                val largePadding = resources.getDimensionPixelSize(R.dimen.padding_10dp)
                return if (recommendedSkills.isNotEmpty()) smallPadding else largePadding
            }
        }
    }

    /**
     * Header and content views are handed to CollapsedViewHolder, which drives bindHeader and
     * bindContent; the inflater and hint string are resolved once per holder.
     */
    class ViewHolder(
        private val binding: ItemCreateVacancyPositionRequirementsBinding,
    ) : CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        private val inflater: LayoutInflater = getInflater()
        /**
         * Hint shown by the education spinner when no level is chosen.
         */
        private val selectValue = getString(R.string.select_value)

        /**
         * Spinner adapters, string tags and the asterisk are set once at creation because they
         * don't depend on the Model; bindContent only changes selections, texts and listeners.
         */
        init {
            with(binding) {
                // Квалификация
                inputQualification.setTag("qualification")

                // Опыт работы
                spinnerWorkExperience.adapter = (baseSpinnerAdapter(
                    items = VACANCY_EXPERIENCE_TYPES,
                    itemToStringAction = { type -> type?.let { getString(it.stringResId) } }
                ))
                // The other-experience label always carries the required-field asterisk, matching
                // invoke's error rule for that input.
                labelWorkExperienceOther.paintAsterisk()
                inputWorkExperienceOther.setTag("experienceOther")

                // Образование
                spinnerEducation.setTag("education")
                // The adapter uses ACADEMIC_DEGREE_TYPES, whose item order defines the positions
                // that academicDegreeIndex and setSelection refer to.
                spinnerAcademicDegree.adapter = (baseSpinnerAdapter(
                    items = ACADEMIC_DEGREE_TYPES,
                    itemToStringAction = { it?.getText(this@ViewHolder::getString) }
                ))

                // Дополнительные требования
                inputRequirements.setTag("requirements")
            }
        }

        /**
         * The header's selected state stands for the section's error state, taken from
         * isHeaderSelected.
         */
        override fun bindHeader(model: Model) {
            binding.viewHeader.setSelected(model.isHeaderSelected)
        }

        /**
         * A full bind rewrites every view from the Model, including texts, listeners and
         * dynamically inflated skill rows, so it reflects the whole current Model state.
         */
        override fun bindContent(model: Model) {
            with(binding) {
                // Квалификация
                inputQualification.setText(model.qualificationText)
                inputQualification.setOnTextChanged(model.onQualificationTextChanged)
                inputQualification.showError(model.qualificationError)

                // Ключевые навыки (hard-skills)
                itemHardSkillsInfo.apply {
                    // The hard-skills list is pushed into the view only when it is shown, while
                    // the click listener is always replaced.
                    isVisible = model.isHardSkillsInfoVisible
                    if (isVisible) setup(model.hardSkills)
                    setOnButtonClick(model.onHardSkillsInfoButtonClick)
                }
                // Each of the five skill categories gets its own container and title, and all
                // share one delete callback that receives the removed skill.
                layoutSkillsRequirements.setupSkills(labelSkillsRequirements, model.skillsRequirements, model.onSkillDeleteButtonClick)
                layoutSkillsPersonalQualities.setupSkills(labelSkillsPersonalQualities, model.skillsPersonalQualities, model.onSkillDeleteButtonClick)
                layoutSkillsKnowledgeRequirements.setupSkills(labelSkillsKnowledgeRequirements, model.skillsKnowledgeRequirements, model.onSkillDeleteButtonClick)
                layoutSkillsToolsAndEquipmentUsed.setupSkills(labelSkillsToolsAndEquipmentUsed, model.skillsToolsAndEquipmentUsed, model.onSkillDeleteButtonClick)
                layoutSkillsOther.setupSkills(labelSkillsOther, model.skillsOther, model.onSkillDeleteButtonClick)
                layoutAddSkillButton.apply {
                    isVisible = model.isAddSkillsButtonVisible
                    // Top and bottom padding get the same value from
                    // getAddSkillsButtonVerticalPadding.
                    updatePaddingRelative(top = model.addSkillsButtonVerticalPadding, bottom = model.addSkillsButtonVerticalPadding)
                    setOnSingleClickListener(model.onAddSkillButtonClick)
                }
                labelRecommendedSkills.apply {
                    isVisible = model.isRecommendedSkillsVisible
                    text = model.recommendedSkills
                }
                layoutEditSkillButton.apply {
                    isVisible = model.isEditSkillsButtonVisible
                    setOnSingleClickListener(model.onEditSkillButtonClick)
                }

                // Опыт работы
                spinnerWorkExperience.apply {
                    // workExperienceIndex indexes VACANCY_EXPERIENCE_TYPES, the same list the
                    // adapter was built from in init, so positions line up.
                    setSelection(model.workExperienceIndex)
                    setOnItemSelected(model.onWorkExperienceSelected)
                }
                layoutWorkExperienceOther.isVisible = model.isWorkExperienceOtherVisible
                inputWorkExperienceOther.apply {
                    setText(model.workExperienceOtherText)
                    setOnTextChanged(model.onWorkExperienceOtherTextChanged)
                    showError(model.workExperienceOtherError)
                }

                // Образование
                spinnerEducation.apply {
                    // Unlike the other spinners, the education spinner gets its items, initial
                    // value and listener on every bind, because the level list comes from the
                    // Model.
                    setup(
                        items = model.educationLevels,
                        selectedItem = model.educationLevel,
                        defaultItemText = selectValue,
                        getItemText = { it?.name },
                        onItemSelected = model.onEducationSelected,
                    )
                    showError(model.educationError)
                }
                itemEducationalSpecialty.apply {
                    setText(model.educationalSpecialty)
                    setOnTextClick(model.onEducationalSpecialtyButtonClick)
                }
                spinnerAcademicDegree.apply {
                    isVisible = model.isAcademicDegreeVisible
                    // academicDegreeIndex 0 selects the leading null item; degree type n in
                    // AcademicDegreeType.entries sits at position n + 1.
                    setSelection(model.academicDegreeIndex)
                    setOnItemSelected(model.onAcademicDegreeSelected)
                }

                // Знание иностранных языков
                layoutLanguages.setupLanguages(model.languages, model.onLanguageLevelClick)
                // The add-language label calls the wrapper from invoke, which forwards null to the
                // language-level callback.
                labelAddLanguage.setOnSingleClickListener(model.onAddLanguageButtonClick)

                // Дополнительные требования
                inputRequirements.apply {
                    setText(model.requirementsText)
                    setOnTextChanged(model.onRequirementsTextChanged)
                    showError(model.requirementsError)
                }
            }
        }

        /**
         * Applies only error and header changes without touching texts or listeners; payloads are
         * handled in iteration order, and a later one of the same kind wins.
         */
        fun applyPayloads(payloads: Iterable<Payload>) = with(receiver = binding) {
            // Read once before the loop: the other-experience row must stay hidden while the
            // section is collapsed, even if the payload says it should be visible.
            val isContentVisible = layoutContent.isVisible
            payloads.forEach { payload ->
                when (payload) {
                    is Payload.HeaderChanged -> viewHeader.setSelected(payload.isErrorVisible)
                    is Payload.QualificationChanged -> inputQualification.showError(payload.error)
                    is Payload.WorkExperienceOtherChanged -> {
                        // Example: content collapsed and payload.isVisible true gives false, so
                        // the row stays hidden until a full bind.
                        layoutWorkExperienceOther.isVisible = isContentVisible && payload.isVisible
                        inputWorkExperienceOther.showError(payload.error)
                    }
                    is Payload.EducationChanged -> spinnerEducation.showError(payload.error)
                    is Payload.RequirementsTextChanged -> inputRequirements.showError(payload.error)
                }
            }
        }

        // Private helpers ===========================================================================

        private fun ViewGroup.setupSkills(
            title: TextView,
            skills: List<SkillUiModel>,
            onItemDeleteButtonClick: ((SkillUiModel) -> Unit)?,
        ) {
            // An empty category hides both its title and container; otherwise the title text comes
            // from the first skill's group name, or the layout's text stays when that name is
            // null.
            title.isVisible = skills.isNotEmpty()
            title.text = skills.firstOrNull()?.skillGroupName ?: title.text
            isVisible = title.isVisible
            // The container is emptied before inflating, so rebinding the same list doesn't
            // duplicate rows.
            removeAllViews()
            skills.forEach { skill ->
                ItemSkillBinding.inflate(inflater, this, true).apply {
                    labelName.text = skill.skillName
                    // The lambda captures this row's skill, so the delete callback always gets the
                    // skill of the tapped row.
                    imageDelete.setOnSingleClickListener {
                        onItemDeleteButtonClick?.invoke(skill)
                    }
                }
            }
        }

        /**
         * Filling the language rows and their click handling is left to
         * ContainerUtils.setupLanguagesContainer.
         */
        private fun ViewGroup.setupLanguages(models: List<LanguageLevelModel>, onModelClick: ((LanguageLevelModel) -> Unit)?) {
            ContainerUtils.setupLanguagesContainer(this, models, onModelClick)
        }
    }

    /**
     * Each payload kind maps to one branch in applyPayloads; adding a kind means handling it there
     * and emitting it in changePayload.
     */
    sealed interface Payload {
        /**
         * isErrorVisible is taken from isHeaderSelected and drives the header's selected state.
         */
        data class HeaderChanged(val isErrorVisible: Boolean) : Payload
        data class QualificationChanged(val error: CharSequence?) : Payload
        /**
         * Holds both visibility and error, because applyPayloads updates the row's visibility
         * along with its error.
         */
        data class WorkExperienceOtherChanged(val isVisible: Boolean, val error: CharSequence?) : Payload
        data class EducationChanged(val error: CharSequence?) : Payload
        data class RequirementsTextChanged(val error: CharSequence?) : Payload
    }

    /**
     * Inflates the section layout against the parent and wraps it in a holder.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = parent.getBinding(ItemCreateVacancyPositionRequirementsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * An empty payload list means a full rebind. Otherwise only Set<Payload> entries from
     * changePayload are kept and merged, so entries of other types are ignored, and if none
     * remain, applyPayloads gets an empty list and changes nothing.
     */
    override fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(model)
            return
        }
        val updates = payloads
            .filterIsInstance<Set<Payload>>()
            .flatten()
        holder.applyPayloads(updates)
    }

    /**
     * Shared by the adapters in ViewHolder.init and by the index lookups in invoke, so spinner
     * positions and Model indexes use the same order.
     */
    companion object {
        private val VACANCY_EXPERIENCE_TYPES: EnumEntries<VacancyExperienceType> = VacancyExperienceType.entries
        /**
         * A leading item wrapping null gives the spinner a no-degree choice, shifting every real
         * degree one position down.
         */
        private val ACADEMIC_DEGREE_TYPES: List<AcademicDegreeSpinnerItem> =
            listOf(AcademicDegreeSpinnerItem(null)) + AcademicDegreeType.entries.map { AcademicDegreeSpinnerItem(it) }
    }
}
