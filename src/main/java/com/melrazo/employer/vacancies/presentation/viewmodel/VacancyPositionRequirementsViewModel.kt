/*
 * Holds the editable position-requirements model for a vacancy form dialog and hands it back to
 * the previous screen when the ready button is pressed. The constructor seeds the model, loads the
 * education levels for the picker and, if requested, starts pushing error highlights. Each setter
 * and dialog callback rebuilds the model through updateModel with a data-class copy. Skill and
 * language dialogs are opened through navigationManager, and their results are merged back into
 * the lists with addOrReplace or remove.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.skills.SkillCategoriesUiModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.models.vacancy.PositionRequirementsModel
import com.melrazo.core.domain.models.vacancy.VacancyExperienceType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.extension.addOrReplace
import com.melrazo.core.extension.remove
import com.melrazo.core.extension.showLanguageDialog
import com.melrazo.core.extension.showSkillsDialog
import com.melrazo.core.extension.showSpecialitySingleSelectDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

class VacancyPositionRequirementsViewModel(
    model: PositionRequirementsModel,
    showErrorFields: Boolean,
    educationRepo: EducationRepo,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<PositionRequirementsModel>() {

    companion object {
        /**
         * The result key comes from the simple class name, so the receiving screen must read the
         * result under this same key.
         */
        val NAVIGATION_RESULT_KEY = VacancyPositionRequirementsViewModel::class.simpleName.toString()
    }

    /**
     * Starts as an empty list, so observers see no options until the repository emits.
     */
    private val _educationLevels = MutableLiveData<List<EducationLevelModel>>(emptyList())
    val educationLevels: LiveData<List<EducationLevelModel>> = _educationLevels

    init {
        setModel(model)
        // Keeps only the levels flagged onVacancyForm and orders them by ascending weight, so
        // weights 3, 1, 2 are shown as 1, 2, 3. postValue is used because the emission may arrive
        // off the main thread.
        educationRepo.getEducationLevels()
            .map { it.filter { level -> level.onVacancyForm }.sortedBy { it.weight } }
            .doOnSuccess { _educationLevels.postValue(it) }
            .subscribeUntilCleared()

        // Error highlighting runs only when the screen was opened with showErrorFields.
        if (showErrorFields) {
            observePostErrorFieldIds().subscribeUntilCleared()
        }
    }

    override fun clickReadyButton() {
        // If no model is loaded yet, nothing is returned and the screen does not navigate back.
        val model = modelValue ?: return
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, model)
    }

    fun setQualification(qualification: CharSequence?) {
        updateModel { copy(qualification = qualification.toTrimmedStringOrNull()) }
    }

    fun clickHardSkillsInfoButton() {
        // Resets the hard skills list
        updateModel { copy(hardSkills = emptyList()) }
    }

    fun clickSkillDeleteButton(skill: SkillUiModel) {
        updateModel { copy(skillCategories = skillCategories?.remove(skill)) }
    }

    fun clickAddSkillButton() {
        val model = modelValue ?: return
        // A missing category set is replaced with an empty one, so the dialog gets an empty skill
        // list and its result can still be merged.
        val skillCategories = model.skillCategories ?: SkillCategoriesUiModel()
        val skills = skillCategories.toSkillModels()

        navigationManager.showSkillsDialog(
            typicalPositionId = model.typicalPosition?.id,
            models = skills
        ) { result ->
            updateModel {
                // The result is merged into the skillCategories captured when the dialog opened,
                // not into the model's value at callback time.
                copy(
                    skillCategories = skillCategories.addOrReplace(result)
                )
            }
        }
    }

    fun clickEditSkillButton() {
        clickAddSkillButton()
    }

    fun clickEducationSpecialtyButton() {
        navigationManager.showSpecialitySingleSelectDialog(
            selectedItem = null
        ) { result ->
            updateModel { copy(educationSpeciality = result.name) }
        }
    }

    fun clickLanguageLevelButton(model: LanguageLevelModel?) {
        // The codes of languages already chosen are passed to the dialog so it can filter them
        // out. Entries with a null language or code are skipped.
        val usedLanguages = modelValue?.languages?.mapNotNull { it.language?.code } ?: emptyList()
        // A null argument opens an empty LanguageLevelModel, which is how clickAddLanguageButton
        // creates a new entry.
        navigationManager.showLanguageDialog(
            model = model ?: LanguageLevelModel(),
            exclusionLanguageCodes = usedLanguages,
            onUpdatedModel = { result ->
                updateModel { copy(languages = languages.addOrReplace(result)) }
            },
            onRemovedModel = { result ->
                updateModel { copy(languages = languages.remove(result)) }
            }
        )
    }

    fun clickAddLanguageButton() {
        clickLanguageLevelButton(null)
    }

    fun setRequirements(requirements: CharSequence?) {
        updateModel { copy(requirements = requirements.toTrimmedStringOrNull()) }
    }

    fun setWorkExperience(workExperience: VacancyExperienceType?) {
        // A cleared selection falls back to EXP_0, so workExperience is never set to null here.
        updateModel { copy(experience = workExperience ?: VacancyExperienceType.EXP_0) }
    }

    fun setWorkExperienceOther(experienceOther: CharSequence?) {
        updateModel {
            // The text is trimmed before parsing, so " 5 " becomes 5, while non-numeric text such
            // as "3 years" becomes null.
            val experience = experienceOther.toTrimmedStringOrNull()?.toIntOrNull()
            copy(otherWorkExperience = experience)
        }
    }

    fun setEducation(education: EducationLevelModel?) {
        updateModel { copy(education = education) }
    }

    fun setAcademicDegree(academicDegree: AcademicDegreeType?) {
        updateModel { copy(academicDegree = academicDegree) }
    }

    /**
     * Waits until the model has been unchanged for 500 ms, skips a model equal to the previous
     * one, and posts ShowErrorModel for each remaining model. An error ends the stream quietly
     * instead of reaching the subscriber.
     */
    private fun observePostErrorFieldIds(): Completable {
        return observeModel()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { BaseDialogAction.ShowErrorModel(it) }
            .doOnNext { postAction(it) }
            .ignoreElements()
            .onErrorComplete()
    }

}
