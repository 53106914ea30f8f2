/*
 * Edits one education entry in a dialog. Each setter or picker callback passes a change to
 * updateModel, which applies it to the latest model. The init block stores the starting model and
 * then starts streams that watch the model with a 500 ms debounce. One stream fetches institute
 * suggestions, one checks the graduate year against the birth year and the current year, and one
 * (only when asked for) posts the ids of invalid fields. The list of graduate years is built once,
 * starting after the user's birth year.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.candidate.cvs.R
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.EducationLevelType
import com.melrazo.core.data.usecase.GetInstituteNamesUseCase
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.models.cv.EducationModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.showSpecialtiesDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date
import java.util.concurrent.TimeUnit

import timber.log.Timber

class ResumeEducationViewModel(
    isMinor: Boolean,
    model: EducationModel,
    showErrorFields: Boolean,
    private val navigationManager: NavigationManager,
    private val getInstituteNamesUseCase: GetInstituteNamesUseCase,
    private val usersRepo: UsersRepo,
    private val resourcesRepo: ResourcesRepo
) : BaseDialogViewModel<EducationModel>() {

    /**
     * Posted from the institute lookup stream. postValue lets the value be set from any thread.
     */
    private val _instituteItems = MutableLiveData<List<String>>()
    val instituteItems: LiveData<List<String>> = _instituteItems

    private val _graduateYearItems = MutableLiveData<List<Int>>()
    val graduateYearItems: LiveData<List<Int>> = _graduateYearItems

    /**
     * A null value clears the error shown under the graduate year.
     */
    private val _graduateYearErrorText = MutableLiveData<CharSequence?>()
    val graduateYearErrorText: LiveData<CharSequence?> = _graduateYearErrorText

    private val isUserMinor: Boolean = isMinor

    /**
     * Lazy: the first read blocks on the local user Single. The value stays null when the user has
     * no birthday.
     */
    private val userBirthday: Date? by lazy {
        usersRepo.getSelfLocalUser().blockingGet().userRvr?.birthday
    }
    /**
     * Falls back to 0 when there is no birthday. With 0, the birthday check never matches a
     * filtered year, and the year list starts at 1.
     */
    private val userYearOfBirth: Int by lazy {
        userBirthday?.getYearValue() ?: 0
    }

    protected override fun areModelsTheSame(oldModel: EducationModel, newModel: EducationModel) =
        EducationModel.areModelsTheSame(oldModel, newModel)

    /**
     * The model is set first so that the streams subscribed below start from it.
     */
    init {
        setModel(model)
        observeGetInstituteNames().subscribeUntilCleared()
        observeGraduateYearItems().subscribeUntilCleared()
        observeGraduateYear().subscribeUntilCleared()

        // Error fields are drawn only when the caller asks for them.
        if (showErrorFields) {
            observePostErrorFieldIds().subscribeUntilCleared()
        }
    }

    fun setLevel(type: EducationLevelType?) {
        updateModel { lastModel -> lastModel.withLevel(type) }
    }

    fun setAcademicDegree(type: AcademicDegreeType?) {
        updateModel { lastModel -> lastModel.copy(academicDegree = type) }
    }

    fun setInstitute(text: CharSequence?) {
        updateModel { lastModel -> lastModel.copy(institute = text.toTrimmedStringOrNull()) }
    }

    // Changing the graduate year resets the diploma date
    fun setGraduateYear(text: CharSequence?) {
        // Text that is empty or not a number gives 0, so "20a" becomes 0. The diploma date is
        // cleared because the date picker's lower limit depends on the graduate year.
        updateModel { lastModel ->
            lastModel.copy(graduateYear = text?.toString()?.toIntOrNull() ?: 0, diplomaDate = null)
        }
    }

    fun clickDiplomaDateButton() {
        resourcesRepo.hideKeyboard()
        val diplomaDate = getModelValue()?.diplomaDate
        // The picker opens at the current diploma date and allows dates from graduateYearDate up
        // to today.
        resourcesRepo.showDatePickerDialog(
            date = diplomaDate,
            minDate = getModelValue()?.graduateYearDate,
            maxDate = Date()
        ) { date ->
            updateModel { model -> model.copy(diplomaDate = date) }
        }
    }

    fun setDiplomaSeries(text: CharSequence?) {
        updateModel { lastModel -> lastModel.copy(diplomaSeries = text.toTrimmedStringOrNull()) }
    }

    fun setDiplomaNum(text: CharSequence?) {
        updateModel { lastModel -> lastModel.copy(diplomaNum = text.toTrimmedStringOrNull()) }
    }

    fun clickSpecialityButton() {
        resourcesRepo.hideKeyboard()
        // Only the speciality name is stored, so a name-only OksoModel is built to preselect it.
        // If the dialog returns null, the speciality is cleared.
        val selectedModel = getModelValue()?.speciality
            ?.let { name -> OksoModel(name = name) }
        navigationManager.showSpecialtiesDialog(selectedModel) { model ->
            updateModel { lastModel -> lastModel.copy(speciality = model?.name) }
        }
    }

    fun setQualification(text: CharSequence?) {
        updateModel { lastModel ->
            lastModel.copy(qualification = text.toTrimmedStringOrNull())
        }
    }

    fun setDiplomaLastNameChecked(isChecked: Boolean) {
        // The flag is stored as the negation of isChecked. A checked box also clears
        // diplomaLastName, while an unchecked box keeps it.
        updateModel { lastModel ->
            lastModel.copy(isLastNameChanged = !isChecked,
                diplomaLastName = if (isChecked) null else lastModel.diplomaLastName)
        }
    }

    fun setDiplomaLastName(text: CharSequence?) {
        updateModel { lastModel ->
            lastModel.copy(diplomaLastName = text.toTrimmedStringOrNull())
        }
    }

    /**
     * Waits for a 500 ms pause in typing and skips unchanged or null institute text. switchMap
     * drops an earlier lookup when new text arrives. Lookup errors are only logged.
     */
    private fun observeGetInstituteNames(): Completable =
        observeModel()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged { model -> model.institute }
            .filter { model -> model.institute != null }
            .switchMapCompletable { model ->
                getInstituteNamesUseCase.invoke(model.institute.orEmpty(),
                    { items -> _instituteItems.postValue(items) },
                    { error -> Timber.d(error) })
            }

    /**
     * Emits the list once and posts it to the picker items.
     */
    private fun observeGraduateYearItems(): Single<List<Int>> =
        Single.just(buildGraduateYearItems())
            .doOnSuccess(_graduateYearItems::postValue)

    /**
     * Only years above 999 are checked, so partial input such as "19" or the 0 from bad text shows
     * no error. The birthday check runs first: with a birth year of 2005, a graduate year of 2005
     * gets the birthday error. Any error ends the stream without a signal.
     */
    private fun observeGraduateYear(): Completable =
        observeModel()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged { model -> model.graduateYear }
            .doOnNext { model ->
                if (model.graduateYear <= 999) _graduateYearErrorText.postValue(null)
            }
            .filter { model -> model.graduateYear > 999 }
            .doOnNext { model ->
                val errorText = when {
                    model.graduateYear <= userYearOfBirth ->
                        R.string.dialog_fragment_education_graduate_year_less_birthday_error
                    model.isGraduateYearBiggerThanCurrent ->
                        R.string.dialog_fragment_education_graduate_year_bigger_than_current_error
                    else -> null
                }
                // A null resource id posts null, which removes the error.
                _graduateYearErrorText.postValue(errorText?.let(resourcesRepo::getString))
            }
            .ignoreElements()
            .onErrorComplete()

    /**
     * distinctUntilChanged compares whole models with equals. The minor flag changes which fields
     * count as errors.
     */
    private fun observePostErrorFieldIds(): Completable =
        observeModel()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { model -> model.getErrorFieldIds(isUserMinor) }
            .doOnNext { fieldIds ->
                postAction(BaseDialogAction.DrawErrorFields(fieldIds))
            }
            .ignoreElements()
            .onErrorComplete()

    /**
     * Years are listed newest first. For example, with a birth year of 2000 and graduateYearMax of
     * 2030, the list runs 2030 down to 2001. If the start passes the maximum, the list is empty.
     */
    private fun buildGraduateYearItems(): List<Int> =
        (userYearOfBirth + 1..EducationModel.graduateYearMax)
            .sortedDescending()
            .toList()
}
