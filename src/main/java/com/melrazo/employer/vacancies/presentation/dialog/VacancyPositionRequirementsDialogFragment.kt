/*
 * Shows a dialog for editing a vacancy's position requirements: qualification, skill groups, work
 * experience, education, academic degree, languages and free-text requirements. Every edit and
 * click is forwarded to a Koin-injected view model, which is built from the model and the
 * error-fields flag carried in the Argument. Initial texts and selections are filled once from
 * that Argument. Visibility, skill rows, languages and the specialty text are then redrawn from
 * the view model's observed model. Callers usually go through show, which registers a result
 * listener and navigates with a bundle that onAttach turns back into the Argument.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.databinding.ItemSkillBinding
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.PositionRequirementsModel
import com.melrazo.core.domain.models.vacancy.VacancyExperienceType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.ContainerUtils
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyPositionRequirementsBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyPositionRequirementsViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Hosts the requirements form inside a toolbar dialog; the toolbar id, back icon and title come
 * from the overrides below.
 */
class VacancyPositionRequirementsDialogFragment :
    BaseBindingDialogFragment<DialogFragmentVacancyPositionRequirementsBinding>() {

    /**
     * Set by getInstance, or restored in onAttach from the navigation bundle; it must hold a value
     * before viewModel or title is first read.
     */
    private var argument by argument<Argument>()

    /**
     * Koin resolves the view model lazily, so argument is read on first access, after onAttach has
     * restored it.
     */
    private val viewModel by viewModel<VacancyPositionRequirementsViewModel> {
        parametersOf(argument.model, argument.showErrorFields)
    }

    override val bindingInflater: (
            LayoutInflater, ViewGroup?, Boolean
    ) -> DialogFragmentVacancyPositionRequirementsBinding
        get() = DialogFragmentVacancyPositionRequirementsBinding::inflate

    override val toolbarResId: Int
        get() = com.melrazo.employer.vacancies.R.id.toolbar

    override val navigationIconResId: Int
        get() = R.drawable.ic_toolbar_back

    /**
     * Short jobs get their own header text; every other model uses the general requirements
     * header.
     */
    override val title: String
        get() = getString(
            if (argument.model.isShortJob) R.string.fragment_vacancy_detail_short_job_requirements_header
            else R.string.fragment_vacancy_detail_requirements_header
        )

    /**
     * Created lazily because requireContext only works once the fragment is attached.
     */
    private val inflater by lazyUnsynchronized { requireContext().layoutInflater }

    private val requiredError by lazyUnsynchronized {
        getString(com.melrazo.core.R.string.field_is_required_error)
    }

    companion object {

        /**
         * Builds the fragment directly and assigns the Argument through the delegate, without
         * going through the navigation bundle.
         */
        fun getInstance(
            model: PositionRequirementsModel,
            showErrorFields: Boolean,
        ): VacancyPositionRequirementsDialogFragment {
            return VacancyPositionRequirementsDialogFragment().apply {
                argument = Argument(
                    model = model,
                    showErrorFields = showErrorFields,
                )
            }
        }

        /**
         * Wraps the Argument under ARGUMENT_KEY; this is the same key onAttach looks for.
         */
        fun getArgumentsBundle(
            model: PositionRequirementsModel,
            showErrorFields: Boolean,
        ): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(
                    model = model,
                    showErrorFields = showErrorFields,
                )
            )
        }

        /**
         * The listener is registered before navigating, so it already exists by the time the
         * dialog is open.
         */
        fun show(
            navigationManager: NavigationManager,
            model: PositionRequirementsModel,
            showErrorFields: Boolean,
            onUpdatedModel: (PositionRequirementsModel) -> Unit,
        ) {
            navigationManager.setResultListener(
                key = VacancyPositionRequirementsViewModel.NAVIGATION_RESULT_KEY,
                listener = onUpdatedModel,
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    fragmentResId = com.melrazo.employer.vacancies.R.id.showVacancyPositionRequirementsDialog,
                    arguments = getArgumentsBundle(
                        model = model,
                        showErrorFields = showErrorFields,
                    )
                )
            }
        }

        private const val ARGUMENT_KEY = "argument"
    }

    /**
     * If the arguments bundle has no ARGUMENT_KEY, the value set by getInstance stays as it is.
     * requireArguments still throws when the fragment has no arguments bundle at all.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    /**
     * Text inputs and spinners get their starting values here, from the Argument's model only.
     * Later model emissions do not overwrite what the user has typed.
     */
    override fun onBindingReady(binding: DialogFragmentVacancyPositionRequirementsBinding) {
        val selectValue = getString(com.melrazo.core.R.string.select_value)
        val padding8dp = resources.getDimensionPixelSize(R.dimen.padding_8dp)
        val padding10dp = resources.getDimensionPixelSize(R.dimen.padding_10dp)

        val model = argument.model
        binding.includeContent.apply {
            viewHeader.isVisible = false

            inputQualification.apply {
                setText(model.qualification)
                setOnTextChanged(viewModel::setQualification)
            }

            itemHardSkillsInfo.apply {
                setOnButtonClick(viewModel::clickHardSkillsInfoButton)
            }
            layoutAddSkillButton.setOnSingleClickListener(viewModel::clickAddSkillButton)
            labelRecommendedSkills.apply {
                // The recommended-skills text is built once, from string resources, for the
                // initial model.
                isVisible = model.isRecommendedSkillsVisible
                setText(model.getRecommendedSkillsText(resources::getString))
            }
            layoutEditSkillButton.setOnSingleClickListener(viewModel::clickEditSkillButton)

            // Offers every VacancyExperienceType entry; labelProvider returns null for a null
            // item, so no resource lookup is tried.
            spinnerWorkExperience.setup(
                items = VacancyExperienceType.entries,
                selectedItem = model.experience,
                getItemText = { it?.let { type -> getString(type.stringResId) } },
                onItemSelected = viewModel::setWorkExperience,
            )

            labelWorkExperienceOther.paintAsterisk()
            inputWorkExperienceOther.apply {
                setText(model.otherWorkExperienceText)
                setOnTextChanged(viewModel::setWorkExperienceOther)
            }

            itemEducationalSpecialty.setOnTextClick(viewModel::clickEducationSpecialtyButton)

            // The third positional value, selectValue, is passed as the placeholder text for this
            // spinner. The education spinner below does the same.
            spinnerAcademicDegree.setup(
                items = AcademicDegreeType.entries,
                selectedItem = model.academicDegree,
                selectValue,
                getItemText = { it?.let { type -> getString(type.stringResId) } },
                onItemSelected = viewModel::setAcademicDegree,
            )

            labelAddLanguage.setOnSingleClickListener(viewModel::clickAddLanguageButton)

            inputRequirements.apply {
                setText(model.requirements)
                setOnTextChanged(viewModel::setRequirements)
            }
        }

        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        // Only ShowErrorModel actions are handled here; any other action type is ignored by this
        // fragment.
        observe(viewModel.action) { action ->
            if (action is BaseDialogAction.ShowErrorModel) showError(action)
        }

        observe(viewModel.model) { model ->
            binding.includeContent.apply {
                itemHardSkillsInfo.apply {
                    isVisible = model.isHardSkillsInfoVisible
                    // Hard-skills info is only filled in while it is shown, which avoids binding
                    // data that is hidden.
                    if (isVisible) setup(model.hardSkills)
                }
                // When skillCategories is null, every group gets an empty list, which hides both
                // its label and its container.
                setupSkills(
                    container = layoutSkillsRequirements,
                    label = labelSkillsRequirements,
                    models = model.skillCategories?.skillsRequirements ?: emptyList(),
                    onItemDeleteButtonClick = viewModel::clickSkillDeleteButton
                )
                setupSkills(
                    container = layoutSkillsPersonalQualities,
                    label = labelSkillsPersonalQualities,
                    models = model.skillCategories?.personalQualities ?: emptyList(),
                    onItemDeleteButtonClick = viewModel::clickSkillDeleteButton
                )
                setupSkills(
                    container = layoutSkillsKnowledgeRequirements,
                    label = labelSkillsKnowledgeRequirements,
                    models = model.skillCategories?.knowledgeRequirements ?: emptyList(),
                    onItemDeleteButtonClick = viewModel::clickSkillDeleteButton
                )
                setupSkills(
                    container = layoutSkillsToolsAndEquipmentUsed,
                    label = labelSkillsToolsAndEquipmentUsed,
                    models = model.skillCategories?.toolsAndEquipmentUsed ?: emptyList(),
                    onItemDeleteButtonClick = viewModel::clickSkillDeleteButton
                )
                setupSkills(
                    container = layoutSkillsOther,
                    label = labelSkillsOther,
                    models = model.skillCategories?.other ?: emptyList(),
                    onItemDeleteButtonClick = viewModel::clickSkillDeleteButton
                )
                // Ten dp of padding without recommended skills, eight dp when at least one is
                // present. A null list counts as empty.
                layoutAddSkillButton.apply {
                    isVisible = model.isAddSkillsButtonVisible
                    // Tighter vertical padding when recommended skills are shown above the button
                    val padding = if (model.recommendedSkills.isNullOrEmpty()) {
                        padding10dp
                    } else {
                        padding8dp
                    }
                    updatePaddingRelative(top = padding, bottom = padding)
                }
                layoutEditSkillButton.isVisible = model.isEditSkillsButtonVisible

                layoutWorkExperienceOther.isVisible = model.isWorkExperienceOtherVisible
                itemEducationalSpecialty.setText(model.educationSpeciality)
                // Visible only when an education is chosen and that education allows an academic
                // degree; a null education hides the spinner.
                spinnerAcademicDegree.isVisible = model.education?.isAcademicDegreeVisible == true
                setupLanguages(
                    container = layoutLanguages,
                    models = model.languages,
                    languageLevelClickListener = viewModel::clickLanguageLevelButton
                )
            }
        }

        // The preselected item always comes from the Argument's model, so each new list of levels
        // selects the education that was passed in, not the current choice.
        observe(viewModel.educationLevels) { educationLevels ->
            binding.includeContent.spinnerEducation.setup(
                items = educationLevels,
                selectedItem = argument.model.education,
                selectValue,
                getItemText = { it?.name },
                onItemSelected = viewModel::setEducation,
            )
        }
    }

    /**
     * Each required field gets the error text when the model reports it empty or null, and null
     * otherwise. One call therefore updates all four fields together.
     */
    private fun showError(action: BaseDialogAction.ShowErrorModel<PositionRequirementsModel>) {
        val model = action.model
        binding.includeContent.apply {
            inputQualification.showError(if (model.isQualificationEmpty()) requiredError else null)
            inputWorkExperienceOther.showError(if (model.isWorkExperienceOtherEmpty()) requiredError else null)
            spinnerEducation.showError(if (model.isEducationNull()) requiredError else null)
            inputRequirements.showError(if (model.isRequirementsEmpty()) requiredError else null)
        }
    }

    /**
     * Rebuilds one skill group from scratch. For example, three models give a visible label with
     * the first model's group name and three inflated rows, each wired to delete its own skill.
     */
    private fun setupSkills(
        container: ViewGroup,
        label: TextView,
        models: List<SkillUiModel>,
        onItemDeleteButtonClick: (SkillUiModel) -> Unit,
    ) {
        label.isVisible = models.isNotEmpty()
        // An empty list leaves the label's previous text in place; the label is hidden in that
        // case anyway.
        label.text = models.firstOrNull()?.skillGroupName ?: label.text
        container.isVisible = label.isVisible

        // Old rows are removed before inflating, so repeated emissions never stack duplicate rows;
        // inflate with attachToParent true adds each row to the container.
        container.removeAllViews()
        models.forEach { model ->
            val binding = ItemSkillBinding.inflate(inflater, container, true)
            binding.apply {
                labelName.text = model.skillName
                imageDelete.setOnSingleClickListener { onItemDeleteButtonClick(model) }
            }
        }
    }

    /**
     * Hands language rendering to ContainerUtils so it is shared with other screens using the same
     * container layout.
     */
    private fun setupLanguages(
        container: ViewGroup,
        models: List<LanguageLevelModel>,
        languageLevelClickListener: (LanguageLevelModel) -> Unit,
    ) {
        ContainerUtils.setupLanguagesContainer(
            container = container,
            models = models,
            onItemClick = languageLevelClickListener,
        )
    }

    /**
     * Made Parcelable so it can travel in the Bundle built by getArgumentsBundle and be read back
     * with BundleCompat.getParcelable.
     */
    @Parcelize
    data class Argument(
        val model: PositionRequirementsModel,
        val showErrorFields: Boolean,
    ) : Parcelable
}
