/*
 * Drives the dialog that edits one education entry of a candidate profile. Each field setter
 * copies the new value into the held model through updateModel. The observers started in init
 * watch the model stream, and each waits 500 ms after the last change. One clears field error
 * highlights when the level changes, one fetches institute name suggestions and one checks the
 * graduate year against the birth year. Save and remove build a new EducationParams, send it
 * through updateProfileUseCase and navigate back with the updated education list on success.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.EducationParams
import com.melrazo.candidate.profile.domain.models.EducationProfileModel
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.usecase.GetInstituteNamesUseCase
import com.melrazo.core.domain.exceptions.ValidationFieldsException
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.showHintDialog
import com.melrazo.core.extension.showRequiredFieldsErrorToast
import com.melrazo.core.extension.showSpecialtiesDialog
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * The model is the entry under edit, and educationParams carries the profile's education data
 * together with the user's birth year.
 */
class ProfileEducationViewModel(
    model: EducationProfileModel,
    private val educationParams: EducationParams,
    private val educationRepo: EducationRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val getInstituteNamesUseCase: GetInstituteNamesUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase
) : BaseDialogViewModel<EducationProfileModel>() {

    /**
     * Holds the running profile update so that a repeated save or remove cancels the earlier
     * request, leaving at most one in flight.
     */
    private var updateProfileDisposable: Disposable? = null

    private val _levelItems = MutableLiveData<List<EducationLevelModel>>(emptyList())
    val levelItems: LiveData<List<EducationLevelModel>> = _levelItems

    private val _instituteItems = MutableLiveData<List<String>>()
    val instituteItems: LiveData<List<String>> = _instituteItems

    private val _graduateYearItems = MutableLiveData<List<Int>>()
    val graduateYearItems: LiveData<List<Int>> = _graduateYearItems

    private val _graduateYearErrorText = MutableLiveData<CharSequence>()
    val graduateYearErrorText: LiveData<CharSequence> = _graduateYearErrorText

    private val _isSaveButtonProgress = MutableLiveData(false)
    val isSaveButtonProgress: LiveData<Boolean> = _isSaveButtonProgress

    init {
        setModel(model)

        // Education levels and graduate year choices are emitted once, while the three model
        // observers keep running until the view model is cleared.
        getEducationLevels().subscribeUntilCleared()
        observeLevel().subscribeUntilCleared()
        observeGetInstituteNames().subscribeUntilCleared()
        observeGraduateYearItems().subscribeUntilCleared()
        observeGraduateYear().subscribeUntilCleared()
    }


    override fun clickRemoveButton() {
        val model = getModelValue() ?: return
        // An entry with no id is not sent for removal, and the dialog just closes.
        model.id ?: run {
            navigationManager.navigateBack()
            return
        }

        // The params exclude this entry, and on success the education list of the returned profile
        // goes back under NAVIGATION_RESULT_KEY.
        val params = educationParams.remove(model)
        requestUpdateProfile(
            params,
            _isSaveButtonProgress::postValue,
            { navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, it.education) }
        )
    }

    override fun clickSaveButton() {
        val model = getModelValue() ?: return
        // Uses the same update and navigation path as removal, but the params are built with
        // addOrReplace.
        val params = educationParams.addOrReplace(model)
        requestUpdateProfile(
            params,
            _isSaveButtonProgress::postValue,
            { navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, it.education) }
        )
    }

    fun setLevel(model: EducationLevelModel?) {
        updateModel { copy(level = model) }
    }

    fun setAcademicDegree(type: AcademicDegreeType?) {
        updateModel { copy(academicDegree = type) }
    }

    fun setInstituteName(text: CharSequence?) {
        updateModel { copy(instituteName = text.toTrimmedString()) }
    }

    fun setFaculty(text: CharSequence?) {
        updateModel { copy(faculty = text.toTrimmedString()) }
    }

    fun setGraduateYear(text: CharSequence?) {
        // Empty or non-numeric text is stored as 0, which observeGraduateYear skips because it
        // only checks values above 999.
        updateModel { copy(graduateYear = text?.toString()?.toIntOrNull() ?: 0) }
    }

    fun setDiplomaName(text: CharSequence?) {
        updateModel { copy(diplomaName = text.toTrimmedString()) }
    }

    fun clickDiplomaNameHelpButton() {
        navigationManager.showHintDialog(
            resourcesRepo.getString(R.string.dialog_fragment_profile_education_diploma_name_hint),
            resourcesRepo.getString(R.string.dialog_fragment_profile_education_diploma_name_help)
        )
    }

    fun setQualification(text: CharSequence?) {
        updateModel { copy(qualification = text.toTrimmedString()) }
    }

    fun clickSpecialityButton() {
        resourcesRepo.hideKeyboard()
        val model = getModelValue()
        // The dialog opens with the current okso or speciality preselected, and a pick (possibly
        // null) is applied through withSpeciality.
        navigationManager.showSpecialtiesDialog(
            model?.oksoOrSpeciality,
            { newModel: OksoModel? ->
                updateModel { withSpeciality(newModel) }
            }
        )
    }

    fun setDiplomaSeries(text: CharSequence?) {
        updateModel { copy(diplomaSeries = text.toTrimmedString()) }
    }

    fun setDiplomaNum(text: CharSequence?) {
        updateModel { copy(diplomaNum = text.toTrimmedString()) }
    }

    fun clickDiplomaDateButton() {
        resourcesRepo.hideKeyboard()
        val model = getModelValue()
        resourcesRepo.showDatePickerDialog(
            date = model?.diplomaDate,
            minDate = model?.graduateYearDate,
            onSelectedDate = { newDate: Date ->
                updateModel { copy(diplomaDate = newDate) }
            }
        )
    }

    fun clickClearButton() {
        // The cleared model is both stored and posted as ClearModel so the view can reset its
        // inputs, and nothing happens when no model is held.
        val model = getModelValue()?.withClearData()
        if (model != null) {
            setModel(model)
            postAction(BaseDialogAction.ClearModel(model))
        }
    }


    /**
     * Any change of level that settles for 500 ms clears all error highlights, and an error ends
     * the stream silently.
     */
    private fun observeLevel(): Completable = observeModel()
        .debounce(500L, TimeUnit.MILLISECONDS)
        .distinctUntilChanged { model -> model.level }
        .doOnNext { postDrawErrorFieldsAction(emptyList()) }
        .ignoreElements()
        .onErrorComplete()

    /**
     * switchMapCompletable drops a pending lookup when a newer institute name settles, and lookup
     * failures are only logged.
     */
    private fun observeGetInstituteNames(): Completable = observeModel()
        .debounce(500L, TimeUnit.MILLISECONDS)
        .distinctUntilChanged { model -> model.instituteName }
        .switchMapCompletable { model ->
            getInstituteNamesUseCase.invoke(
                query = model.instituteName,
                onSuccess = { _instituteItems.postValue(it) },
                onError = { Timber.d(it) }
            )
        }

    private fun observeGraduateYearItems(): Single<List<Int>> = Single
        .just(createGraduateYearItems())
        .doOnSuccess { _graduateYearItems.postValue(it) }

    /**
     * Only settled, required years of four or more digits are checked, so typing "19" toward
     * "1998" triggers no check until 1998 stays for 500 ms. Posting null clears an earlier error.
     */
    private fun observeGraduateYear(): Completable = observeModel()
        .debounce(500L, TimeUnit.MILLISECONDS)
        .distinctUntilChanged { model -> model.graduateYear }
        .filter { model -> model.isGraduateYearRequired }
        .doOnNext { model ->
            if (model.graduateYear <= 999) _graduateYearErrorText.postValue(null)
        }
        .filter { model -> model.graduateYear > 999 }
        .doOnNext { model ->
            val error = if (educationParams.isGraduateYearLessBirthdayError(model)) {
                resourcesRepo.getString(com.melrazo.candidate.cvs.R.string.dialog_fragment_education_graduate_year_less_birthday_error)
            } else {
                null
            }
            _graduateYearErrorText.postValue(error)
        }
        .ignoreElements()
        .onErrorComplete()

    /**
     * For a birth year of 1980 and a current year of 2000, the list runs 2010, 2009, down to 1981,
     * which is 30 items, newest first.
     */
    private fun createGraduateYearItems(): List<Int> {
        val currentYear = Date().getYearValue()
        val firstYear = educationParams.userYearOfBirth + 1
        val lastYear = currentYear + 10
        return (firstYear..lastYear).sortedDescending().toList()
    }

    private fun requestUpdateProfile(
        params: EducationParams,
        onProgress: (Boolean) -> Unit,
        onSuccess: (ProfileParams) -> Unit,
        onError: (Throwable) -> Unit = ::processThrowable,
    ) {
        // Disposing the earlier subscription stops its callbacks, so a stale result cannot
        // navigate or toggle progress after a newer request starts.
        updateProfileDisposable?.dispose()
        updateProfileDisposable = updateProfileUseCase
            .invoke(params, onProgress, onSuccess)
            .subscribeUntilCleared(onError = onError)
    }

    /**
     * The levels are fetched once, and a failure is logged here before it reaches the
     * subscribeUntilCleared handling.
     */
    private fun getEducationLevels(): Single<List<EducationLevelModel>> = educationRepo
        .getProfileEducationLevels()
        .doOnSuccess { _levelItems.postValue(it) }
        .doOnError { Timber.d(it) }

    

    private fun postDrawErrorFieldsAction(fieldIds: List<String>) {
        postAction(BaseDialogAction.DrawErrorFields(fieldIds))
    }

    /**
     * A validation failure highlights the listed fields and shows the required fields toast, and
     * any other error goes to ErrorsProcessor.
     */
    private fun processThrowable(throwable: Throwable) {
        when (throwable) {
            is ValidationFieldsException -> {
                postDrawErrorFieldsAction(throwable.fieldIds)
                resourcesRepo.showRequiredFieldsErrorToast()
            }
            else -> ErrorsProcessor.processThrowable(resourcesRepo, throwable)
        }
    }

    companion object {
        /**
         * The key is the class's simple name, so the screen reading the result must use this same
         * value.
         */
        val NAVIGATION_RESULT_KEY: String = ProfileEducationViewModel::class.simpleName.toString()
    }

}
