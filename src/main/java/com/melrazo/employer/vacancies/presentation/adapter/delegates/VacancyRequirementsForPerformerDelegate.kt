/*
 * Renders and diffs one collapsible list card where a vacancy's requirements are edited:
 * qualification, five skill categories, work experience, education, academic degree, languages and
 * free-text requirements. The companion's invoke turns VacancyParams into an immutable Model
 * through PositionRequirementsModel, filling error texts only when the reported error field
 * belongs to this card, then attaches the callbacks. The adapter compares items with
 * areItemsTheSame and areContentsTheSame; changePayload reports header and error changes as a Set
 * of Payload. The payload-aware bind flattens those sets into applyPayloads; any other change goes
 * through a full bind, which redraws the header and every content view.
 */
package com.melrazo.employer.vacancies.presentation.adapter.delegates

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
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils
import com.melrazo.core.presentation.viewholder.CollapsedViewHolder
import com.melrazo.employer.vacancies.databinding.ItemVacancyRequirementsForPerformerBinding

class VacancyRequirementsForPerformerDelegate :
    DelegateListAdapter.Delegate<VacancyRequirementsForPerformerDelegate.Model, VacancyRequirementsForPerformerDelegate.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // The binding's root, header view and content layout are handed to CollapsedViewHolder.
        return ViewHolder(parent.getBinding(ItemVacancyRequirementsForPerformerBinding::inflate))
    }

    override fun bind(holder: ViewHolder, model: Model) {
        holder.bind(model)
    }

    /**
     * Payload-aware bind: an empty list means a full redraw, otherwise only the parts named by the
     * payloads are touched.
     */
    override fun bind(holder: ViewHolder, model: Model, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(model)
            return
        }
        // Several diffs can be merged before a rebind, so each Set produced by changePayload is
        // flattened into one sequence. The type argument is erased at runtime, so the filter
        // itself admits any Set.
        val changes = payloads
            .filterIsInstance<Set<Payload>>()
            .flatten()
        holder.applyPayloads(changes)
    }

    class ViewHolder(private val binding: ItemVacancyRequirementsForPerformerBinding) :
        CollapsedViewHolder<Model>(binding.root, binding.viewHeader, binding.layoutContent) {

        /**
         * Resolved once per holder: the inflater is reused for every skill row, and selectValue is
         * the placeholder text shown for an empty spinner choice.
         */
        private val inflater = getInflater()
        private val selectValue = getString(R.string.select_value)

        /**
         * Adapters and tags are set once per holder here, so bindContent only has to update
         * selection, text, errors and listeners.
         */
        init {
            binding.inputQualification.apply {
                tag = "qualification"
            }
            binding.spinnerWorkExperience.apply {
                // Items are VacancyExperienceType.entries in order. The model's
                // workExperienceIndex is the enum ordinal, which is the position in this same
                // list. A null item renders as the selectValue placeholder.
                adapter = baseSpinnerAdapter(VacancyExperienceType.entries) { type ->
                    type?.let { getString(it.stringResId) } ?: selectValue
                }
            }
            // The asterisk on the "other experience" label is painted once and never cleared on
            // rebind.
            binding.labelWorkExperienceOther.paintAsterisk()
            binding.inputWorkExperienceOther.apply {
                tag = "experienceOther"
            }
            binding.spinnerEducation.apply {
                tag = "education"
            }
            binding.spinnerAcademicDegree.apply {
                // Built from the shared ACADEMIC_DEGREE_TYPES list, so academicDegreeIndex
                // computed in invoke indexes the same items. Each item renders its own text
                // through getString.
                adapter = baseSpinnerAdapter(ACADEMIC_DEGREE_TYPES) { item ->
                    item?.getText({ resId -> getString(resId) })
                }
            }
            binding.inputRequirements.apply {
                tag = "requirements"
            }
        }

        /**
         * The header's selected state is driven by isHeaderSelected, which invoke sets only while
         * this card's errors are shown and the requirements are invalid.
         */
        override fun bindHeader(model: Model) {
            binding.viewHeader.setSelected(model.isHeaderSelected)
        }

        /**
         * Full redraw of every field. Text, the current callback and the current error are applied
         * to each input, so a recycled holder keeps nothing from the previous model except what
         * setupSkills leaves in a label.
         */
        override fun bindContent(model: Model) {
            binding.inputQualification.apply {
                setText(model.qualificationText)
                setOnTextChanged(model.onQualificationTextChanged)
                showError(model.qualificationError)
            }
            binding.itemHardSkillsInfo.apply {
                isVisible = model.isHardSkillsInfoVisible
                // The hard-skill list is only pushed when visible. A hidden view keeps whatever it
                // was set up with before, but still gets the new button callback.
                if (isVisible) {
                    setup(model.hardSkills)
                }
                setOnButtonClick(model.onHardSkillsInfoButtonClick)
            }
            // All five categories share one delete callback. The clicked SkillUiModel is passed
            // back, so the handler can tell which skill was removed.
            setupSkills(binding.layoutSkillsRequirements, binding.labelSkillsRequirements, model.skillsRequirements, model.onSkillDeleteButtonClick)
            setupSkills(binding.layoutSkillsPersonalQualities, binding.labelSkillsPersonalQualities, model.skillsPersonalQualities, model.onSkillDeleteButtonClick)
            setupSkills(binding.layoutSkillsKnowledgeRequirements, binding.labelSkillsKnowledgeRequirements, model.skillsKnowledgeRequirements, model.onSkillDeleteButtonClick)
            setupSkills(binding.layoutSkillsToolsAndEquipmentUsed, binding.labelSkillsToolsAndEquipmentUsed, model.skillsToolsAndEquipmentUsed, model.onSkillDeleteButtonClick)
            setupSkills(binding.layoutSkillsOther, binding.labelSkillsOther, model.skillsOther, model.onSkillDeleteButtonClick)
            // Exactly one of the add and edit skill buttons is visible, because invoke derives
            // them as opposites from skillCategories.
            binding.layoutAddSkillButton.apply {
                isVisible = model.isAddSkillsButtonVisible
                // The same value is used for top and bottom padding: 8dp when recommended skills
                // text was supplied, 10dp when it was empty.
                updatePaddingRelative(top = model.addSkillsButtonVerticalPadding, bottom = model.addSkillsButtonVerticalPadding)
                setOnSingleClickListener(model.onAddSkillButtonClick)
            }
            binding.labelRecommendedSkills.apply {
                isVisible = model.isRecommendedSkillsVisible
                text = model.recommendedSkillsText
            }
            binding.layoutEditSkillButton.apply {
                isVisible = model.isEditSkillsButtonVisible
                setOnSingleClickListener(model.onEditSkillButtonClick)
            }
            binding.spinnerWorkExperience.apply {
                // The index is set directly from the model; invoke leaves it at the enum ordinal.
                setSelection(model.workExperienceIndex)
                setOnItemSelected(model.onWorkExperienceSelected)
            }
            binding.layoutWorkExperienceOther.apply {
                isVisible = model.isWorkExperienceOtherVisible
            }
            binding.inputWorkExperienceOther.apply {
                setText(model.workExperienceOtherText)
                setOnTextChanged(model.onWorkExperienceOtherTextChanged)
                showError(model.workExperienceOtherError)
            }
            // The education spinner receives its item list, the current choice, the placeholder, a
            // name mapper (null shows the placeholder) and the selection callback in a single
            // call.
            binding.spinnerEducation.apply {
                setup(
                    model.educationLevels,
                    model.educationLevel,
                    selectValue,
                    { it?.name },
                    model.onEducationSelected
                )
                showError(model.educationError)
            }
            binding.itemEducationalSpecialty.apply {
                setText(model.educationalSpecialty)
                setOnTextClick(model.onEducationalSpecialtyButtonClick)
            }
            // The degree spinner gets its selection and listener even while hidden, so it is
            // already in sync when isAcademicDegreeVisible turns true.
            binding.spinnerAcademicDegree.apply {
                isVisible = model.isAcademicDegreeVisible
                setSelection(model.academicDegreeIndex)
                setOnItemSelected(model.onAcademicDegreeSelected)
            }
            // Language rows are built by ContainerUtils. The add button calls
            // onAddLanguageButtonClick, which invoke wires to onLanguageLevelClick with null.
            setupLanguages(binding.layoutLanguages, model.languages, model.onLanguageLevelClick)
            binding.labelAddLanguage.setOnSingleClickListener(model.onAddLanguageButtonClick)
            binding.inputRequirements.apply {
                setText(model.requirementsText)
                setOnTextChanged(model.onRequirementsTextChanged)
                showError(model.requirementsError)
            }
        }

        /**
         * Partial update: only error texts, the header state and the "other experience" visibility
         * change. Texts, spinner selections, skill rows and listeners stay as the last full bind
         * left them.
         */
        fun applyPayloads(changes: Iterable<Payload>) {
            for (change in changes) {
                when (change) {
                    is Payload.HeaderChanged -> {
                        binding.viewHeader.setSelected(change.isErrorVisible)
                    }
                    is Payload.QualificationChanged -> {
                        binding.inputQualification.showError(change.error)
                    }
                    is Payload.WorkExperienceOtherChanged -> {
                        // Visibility travels with this payload because changePayload emits it
                        // together with the error, as a pair taken from the new model.
                        binding.layoutWorkExperienceOther.isVisible = change.isVisible
                        binding.inputWorkExperienceOther.showError(change.error)
                    }
                    is Payload.EducationChanged -> {
                        binding.spinnerEducation.showError(change.error)
                    }
                    is Payload.RequirementsTextChanged -> {
                        binding.inputRequirements.showError(change.error)
                    }
                }
            }
        }

        /**
         * Rebuilds one skill category. With an empty list the label and group are hidden and the
         * group is emptied. Otherwise each skill gets its own inflated row.
         */
        private fun setupSkills(group: ViewGroup, label: TextView, models: List<SkillUiModel>, onItemDeleteButtonClick: ((SkillUiModel) -> Unit)?) {
            label.isVisible = models.isNotEmpty()
            // The group name of the first skill replaces the label text when available
            val labelText = models.firstOrNull()?.skillGroupName
            // When the first skill has no group name, the label keeps its current text. On a
            // recycled holder that can be the text from an earlier bind. For example, skills [A
            // with group "Tools", B] set the label to "Tools".
            label.text = labelText ?: label.text
            // The group follows the label's visibility, so both hide together when the list is
            // empty.
            group.isVisible = label.isVisible
            // Old rows are removed before inflating, so repeated binds do not stack duplicate
            // rows.
            group.removeAllViews()
            for (model in models) {
                // Inflated with attachToParent true, so each row is added to the group in list
                // order as it is created.
                val itemBinding = ItemSkillBinding.inflate(inflater, group, true)
                itemBinding.apply {
                    labelName.text = model.skillName
                    // Each row's listener captures its own skill model. A null callback makes the
                    // delete click do nothing.
                    imageDelete.setOnRippleClickListener {
                        onItemDeleteButtonClick?.invoke(model)
                    }
                }
            }
        }

        private fun setupLanguages(group: ViewGroup, models: List<LanguageLevelModel>, onModelClick: ((LanguageLevelModel?) -> Unit)?) {
            ContainerUtils.setupLanguagesContainer(group, models, onModelClick)
        }
    }

    /**
     * Sealed, so the when in applyPayloads covers every kind of partial change. Each kind carries
     * only the new values it needs, never the old ones.
     */
    sealed interface Payload {
        data class HeaderChanged(val isErrorVisible: Boolean) : Payload
        data class QualificationChanged(val error: CharSequence?) : Payload
        data class WorkExperienceOtherChanged(val isVisible: Boolean, val error: CharSequence?) : Payload
        data class EducationChanged(val error: CharSequence?) : Payload
        data class RequirementsTextChanged(val error: CharSequence?) : Payload
    }

    /**
     * Only constructor properties take part in equals, hashCode and copy. The callbacks declared
     * in the class body do not. Indices use -1 to mean no selection.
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
        val recommendedSkillsText: CharSequence? = null,
        val isAddSkillsButtonVisible: Boolean = false,
        val addSkillsButtonVerticalPadding: Int = 0,
        val isEditSkillsButtonVisible: Boolean = false,
        val workExperienceIndex: Int = -1,
        val isWorkExperienceOtherVisible: Boolean = false,
        val workExperienceOtherText: CharSequence? = null,
        val workExperienceOtherError: CharSequence? = null,
        val educationLevels: List<EducationLevelModel> = emptyList(),
        val educationLevel: EducationLevelModel? = null,
        val educationError: CharSequence? = null,
        val educationalSpecialty: CharSequence? = null,
        val isAcademicDegreeVisible: Boolean = false,
        val academicDegreeIndex: Int = -1,
        val languages: List<LanguageLevelModel> = emptyList(),
        val requirementsText: CharSequence? = null,
        val requirementsError: CharSequence? = null,
    ) {
        companion object {
            /**
             * Ids of the fields this card validates. errorFieldId is checked against it to decide
             * whether this card shows its errors.
             */
            val REQUIRED_FIELD_IDS = PositionRequirementsModel.REQUIRED_FIELD_IDS

            /**
             * Builds the UI model from the vacancy parameters. Validation and derived text come
             * from PositionRequirementsModel, while this method picks error texts and copies the
             * callbacks in. id is never set, so every model built here has id 0.
             */
            operator fun invoke(
                params: VacancyParams,
                resources: ResourcesRepo,
                recommendedSkills: String,
                educationLevels: List<EducationLevelModel>,
                errorFieldId: String,
                onQualificationTextChanged: ((CharSequence) -> Unit)?,
                onHardSkillsInfoButtonClick: (() -> Unit)?,
                onSkillDeleteButtonClick: ((SkillUiModel) -> Unit)?,
                onAddSkillButtonClick: (() -> Unit)?,
                onEditSkillButtonClick: (() -> Unit)?,
                onWorkExperienceSelected: ((VacancyExperienceType?) -> Unit)?,
                onWorkExperienceOtherTextChanged: ((CharSequence) -> Unit)?,
                onEducationSelected: ((EducationLevelModel?) -> Unit)?,
                onEducationalSpecialtyButtonClick: (() -> Unit)?,
                onAcademicDegreeSelected: ((AcademicDegreeType?) -> Unit)?,
                onLanguageLevelClick: ((LanguageLevelModel?) -> Unit)?,
                onRequirementsTextChanged: ((CharSequence) -> Unit)?,
            ): Model = PositionRequirementsModel(params, recommendedSkills).let { model ->
                val shouldShowErrors = errorFieldId in REQUIRED_FIELD_IDS
                // One shared "field is required" text is used for every error on the card. Each
                // field shows it only when that field is empty or null.
                val requiredError = resources.getString(R.string.field_is_required_error)
                // Add and edit visibility are opposites: when skillCategories is null or empty
                // only the add button shows, otherwise only the edit button.
                Model(
                    isHeaderSelected = shouldShowErrors && model.isValid.not(),
                    qualificationText = model.qualification,
                    qualificationError = requiredError.takeIf { shouldShowErrors && model.isQualificationEmpty() },
                    isHardSkillsInfoVisible = model.hardSkills.isNotEmpty(),
                    hardSkills = model.hardSkills,
                    skillsRequirements = model.skillCategories?.skillsRequirements.orEmpty(),
                    skillsPersonalQualities = model.skillCategories?.personalQualities.orEmpty(),
                    skillsKnowledgeRequirements = model.skillCategories?.knowledgeRequirements.orEmpty(),
                    skillsToolsAndEquipmentUsed = model.skillCategories?.toolsAndEquipmentUsed.orEmpty(),
                    skillsOther = model.skillCategories?.other.orEmpty(),
                    isRecommendedSkillsVisible = model.isRecommendedSkillsVisible,
                    recommendedSkillsText = model.getRecommendedSkillsText(resources::getString),
                    isAddSkillsButtonVisible = model.skillCategories == null || model.skillCategories?.isEmpty == true,
                    addSkillsButtonVerticalPadding = getAddSkillsButtonVerticalPadding(resources, recommendedSkills),
                    isEditSkillsButtonVisible = model.skillCategories != null && model.skillCategories?.isEmpty == false,
                    workExperienceIndex = model.experience.ordinal,
                    isWorkExperienceOtherVisible = model.isWorkExperienceOtherVisible,
                    workExperienceOtherText = model.otherWorkExperienceText,
                    workExperienceOtherError = requiredError.takeIf { shouldShowErrors && model.isWorkExperienceOtherEmpty() },
                    educationLevels = educationLevels,
                    educationLevel = model.education,
                    educationError = requiredError.takeIf { shouldShowErrors && model.isEducationNull() },
                    educationalSpecialty = model.educationSpeciality,
                    isAcademicDegreeVisible = model.isAcademicDegreeVisible,
                    academicDegreeIndex = ACADEMIC_DEGREE_TYPES.indexOfFirst { it.model == model.academicDegree },
                    languages = model.languages,
                    requirementsText = model.requirements,
                    requirementsError = requiredError.takeIf { shouldShowErrors && model.isRequirementsEmpty() },
                ).apply {
                    // Callbacks are assigned after construction because they are body properties.
                    // They would be lost on copy(), which resets them to null.
                    this.onQualificationTextChanged = onQualificationTextChanged
                    this.onHardSkillsInfoButtonClick = onHardSkillsInfoButtonClick
                    this.onSkillDeleteButtonClick = onSkillDeleteButtonClick
                    this.onAddSkillButtonClick = onAddSkillButtonClick
                    this.onEditSkillButtonClick = onEditSkillButtonClick
                    this.onWorkExperienceSelected = onWorkExperienceSelected
                    this.onWorkExperienceOtherTextChanged = onWorkExperienceOtherTextChanged
                    this.onEducationSelected = onEducationSelected
                    this.onEducationalSpecialtyButtonClick = onEducationalSpecialtyButtonClick
                    // The spinner yields an AcademicDegreeSpinnerItem, and the outer callback gets
                    // its model. Choosing the first item therefore reports null.
                    this.onAcademicDegreeSelected = { onAcademicDegreeSelected?.invoke(it?.model) }
                    this.onLanguageLevelClick = onLanguageLevelClick
                    // Adding a language reuses the language callback, passing null instead of an
                    // existing LanguageLevelModel.
                    this.onAddLanguageButtonClick = { onLanguageLevelClick?.invoke(null) }
                    this.onRequirementsTextChanged = onRequirementsTextChanged
                }
            }

            /**
             * Identity is the id alone. Because invoke always leaves id at 0, two models from
             * invoke are always the same item.
             */
            fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model &&
                    newItem is Model &&
                    oldItem.id == newItem.id
            }

            /**
             * Compares the fields the card draws, except the three editable texts (qualification,
             * other experience, requirements) and the callbacks. A change in typed text alone
             * therefore does not count as a content change.
             */
            fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem is Model &&
                    newItem is Model &&
                    oldItem.isHeaderSelected == newItem.isHeaderSelected &&
                    oldItem.qualificationError == newItem.qualificationError &&
                    oldItem.isHardSkillsInfoVisible == newItem.isHardSkillsInfoVisible &&
                    oldItem.hardSkills == newItem.hardSkills &&
                    oldItem.skillsRequirements == newItem.skillsRequirements &&
                    oldItem.skillsPersonalQualities == newItem.skillsPersonalQualities &&
                    oldItem.skillsKnowledgeRequirements == newItem.skillsKnowledgeRequirements &&
                    oldItem.skillsToolsAndEquipmentUsed == newItem.skillsToolsAndEquipmentUsed &&
                    oldItem.skillsOther == newItem.skillsOther &&
                    oldItem.isRecommendedSkillsVisible == newItem.isRecommendedSkillsVisible &&
                    oldItem.recommendedSkillsText == newItem.recommendedSkillsText &&
                    oldItem.isAddSkillsButtonVisible == newItem.isAddSkillsButtonVisible &&
                    oldItem.addSkillsButtonVerticalPadding == newItem.addSkillsButtonVerticalPadding &&
                    oldItem.isEditSkillsButtonVisible == newItem.isEditSkillsButtonVisible &&
                    oldItem.workExperienceIndex == newItem.workExperienceIndex &&
                    oldItem.isWorkExperienceOtherVisible == newItem.isWorkExperienceOtherVisible &&
                    oldItem.workExperienceOtherError == newItem.workExperienceOtherError &&
                    oldItem.educationLevels == newItem.educationLevels &&
                    oldItem.educationLevel == newItem.educationLevel &&
                    oldItem.educationError == newItem.educationError &&
                    oldItem.educationalSpecialty == newItem.educationalSpecialty &&
                    oldItem.isAcademicDegreeVisible == newItem.isAcademicDegreeVisible &&
                    oldItem.academicDegreeIndex == newItem.academicDegreeIndex &&
                    oldItem.languages == newItem.languages &&
                    oldItem.requirementsError == newItem.requirementsError
            }

            /**
             * Returns a Set of Payload listing only header and error changes, or null when none of
             * these differ or when other drawn content differs too, so that a full bind runs
             * instead. For example, if only educationError goes from null to the required
             * text, the result is {EducationChanged(text)}.
             */
            fun changePayload(oldItem: Any, newItem: Any): Any? {
                if (oldItem is Model && newItem is Model) {
                    val oldWithNewErrors = oldItem.copy(
                        isHeaderSelected = newItem.isHeaderSelected,
                        qualificationError = newItem.qualificationError,
                        workExperienceOtherError = newItem.workExperienceOtherError,
                        educationError = newItem.educationError,
                        requirementsError = newItem.requirementsError,
                    )
                    if (!areContentsTheSame(oldWithNewErrors, newItem)) {
                        return null
                    }
                    return buildSet {
                        if (oldItem.isHeaderSelected != newItem.isHeaderSelected) {
                            add(Payload.HeaderChanged(newItem.isHeaderSelected))
                        }
                        if (oldItem.qualificationError != newItem.qualificationError) {
                            add(Payload.QualificationChanged(newItem.qualificationError))
                        }
                        if (oldItem.workExperienceOtherError != newItem.workExperienceOtherError) {
                            // Emitted only when the error differs, but it carries the new
                            // visibility too. A change in visibility alone, with the same error,
                            // produces no payload here.
                            add(Payload.WorkExperienceOtherChanged(newItem.isWorkExperienceOtherVisible, newItem.workExperienceOtherError))
                        }
                        if (oldItem.educationError != newItem.educationError) {
                            add(Payload.EducationChanged(newItem.educationError))
                        }
                        if (oldItem.requirementsError != newItem.requirementsError) {
                            add(Payload.RequirementsTextChanged(newItem.requirementsError))
                        }
                    }.takeIf { it.isNotEmpty() }
                }
                return null
            }

            /**
             * Reads both dimensions from resources and picks 8dp when recommendedSkills is
             * non-empty, else 10dp.
             */
            private fun getAddSkillsButtonVerticalPadding(resources: ResourcesRepo, recommendedSkills: String): Int {
                val paddingNormal = resources.getDimensionPixelSize(R.dimen.padding_8dp)
                val paddingLarge = resources.getDimensionPixelSize(R.dimen.padding_10dp)
                return if (recommendedSkills.isNotEmpty()) paddingNormal else paddingLarge
            }
        }

        // Event callbacks are kept outside the constructor, so areContentsTheSame and data-class
        // equality ignore them. They are null until invoke assigns them.
        var onQualificationTextChanged: ((CharSequence) -> Unit)? = null
        var onHardSkillsInfoButtonClick: (() -> Unit)? = null
        var onSkillDeleteButtonClick: ((SkillUiModel) -> Unit)? = null
        var onAddSkillButtonClick: (() -> Unit)? = null
        var onEditSkillButtonClick: (() -> Unit)? = null
        var onWorkExperienceSelected: ((VacancyExperienceType?) -> Unit)? = null
        var onWorkExperienceOtherTextChanged: ((CharSequence) -> Unit)? = null
        var onEducationSelected: ((EducationLevelModel?) -> Unit)? = null
        var onEducationalSpecialtyButtonClick: (() -> Unit)? = null
        // Receives the raw spinner item. The wrapper set in invoke unpacks its model before the
        // outer callback runs.
        var onAcademicDegreeSelected: ((AcademicDegreeSpinnerItem?) -> Unit)? = null
        var onLanguageLevelClick: ((LanguageLevelModel?) -> Unit)? = null
        var onAddLanguageButtonClick: (() -> Unit)? = null
        var onRequirementsTextChanged: ((CharSequence) -> Unit)? = null
    }

    companion object {
        // The first item stands for "no academic degree selected"
        private val ACADEMIC_DEGREE_TYPES = buildList {
            // The null entry shifts every real degree by one: a null degree matches index 0, and
            // AcademicDegreeType.entries[k] sits at index k + 1.
            add(AcademicDegreeSpinnerItem(null))
            addAll(AcademicDegreeType.entries.map(::AcademicDegreeSpinnerItem))
        }
    }
}
