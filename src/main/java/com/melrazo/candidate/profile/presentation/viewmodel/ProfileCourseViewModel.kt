/*
 * Backs the edit dialog for one additional-education course. It keeps a CourseProfileModel that
 * the setters update one field at a time, and it offers graduation years from the year after the
 * user's birth year up to CourseProfileModel.graduateYearMax. It also checks the typed year after
 * a pause in typing. Save and remove each build new AdditionalEducationParams from the current
 * model and send them through updateProfileUseCase. On success they navigate back with the
 * resulting additional education. Both observers start in init and stay subscribed until the view
 * model is cleared.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.AdditionalEducationParams
import com.melrazo.candidate.profile.domain.models.CourseProfileModel
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.core.domain.exceptions.ValidationFieldsException
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.extension.getYearValue
import com.melrazo.core.extension.showRequiredFieldsErrorToast
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ProfileCourseViewModel(
  model: CourseProfileModel,
  private val additionalEducationParams: AdditionalEducationParams,
  private val usersRepo: UsersRepo,
  private val resourcesRepo: ResourcesRepo,
  private val navigationManager: NavigationManager,
  private val updateProfileUseCase: UpdateProfileUseCase
) : BaseDialogViewModel<CourseProfileModel>() {

  /**
   * Holds the running profile update, so that a repeated click can stop the earlier request before
   * it starts a new one.
   */
  private var updateProfileDisposable: Disposable? = null

  private val _graduateYearItems = MutableLiveData<List<Int>>()
  val graduateYearItems: LiveData<List<Int>> = _graduateYearItems

  private val _graduateYearErrorText = MutableLiveData<CharSequence?>()
  val graduateYearErrorText: LiveData<CharSequence?> = _graduateYearErrorText

  private val _isSaveButtonProgress = MutableLiveData(false)
  val isSaveButtonProgress: LiveData<Boolean> = _isSaveButtonProgress

  /**
   * The local user's birth year, read with a blocking call the first time it is used. It is 0 when
   * there is no birthday, so the year list then starts at 1.
   */
  private val userYearOfBirth by lazy {
    usersRepo.getSelfLocalUser().blockingGet().userRvr
      ?.birthday
      ?.getYearValue() ?: 0
  }

  init {
    setModel(model)
    observeGraduateYearItems().subscribeUntilCleared()
    observeGraduateYear().subscribeUntilCleared()
  }

  override fun clickRemoveButton() {
    // With no model there is nothing to remove, so the click is ignored.
    val modelValue = modelValue ?: return
    // Если id нет, то ничего не удаляем, завершаем диалог
    if (modelValue.id == null) {
      navigationManager.navigateBack()
      return
    }
    // The params no longer contain this course, and a successful update returns the resulting list
    // to the caller.
    val params = additionalEducationParams.remove(modelValue)
    requestUpdateProfile(
      params = params,
      onProgress = _isSaveButtonProgress::postValue,
      onSuccess = { navigationManager.navigateBackWithResult(result = it.additionalEducation) }
    )
  }

  override fun clickSaveButton() {
    val modelValue = modelValue ?: return
    val params = additionalEducationParams.addOrReplace(modelValue)
    requestUpdateProfile(
      params = params,
      onProgress = _isSaveButtonProgress::postValue,
      onSuccess = { navigationManager.navigateBackWithResult(result = it.additionalEducation) }
    )
  }

  fun setName(text: CharSequence) {
    updateModel { copy(name = text.toTrimmedString()) }
  }

  fun setOrganization(text: CharSequence) {
    updateModel { copy(organization = text.toTrimmedString()) }
  }

  fun setGraduateYear(text: CharSequence) {
    // Empty or non-numeric input is stored as 0, for example "20x" becomes 0, and the year check
    // filters that out because it is below 1000.
    updateModel { copy(graduateYear = text.toTrimmedString().toIntOrNull() ?: 0) }
  }

  fun clickClearButton() {
    // The cleared copy replaces the model and is also posted to the view, so the input fields
    // reset as well.
    val clearedModel = modelValue?.withClearData() ?: return
    setModel(clearedModel)
    postAction(BaseDialogAction.ClearModel(clearedModel))
  }

  // region [observeGraduateYear]

  private fun graduateYearItemsList(): List<Int> {
    // For example, a birth year of 1990 with a maximum of 2030 gives 2030, 2029 and so on down to
    // 1991. The list is empty if the birth year is not below the maximum.
    return (userYearOfBirth + 1 .. CourseProfileModel.graduateYearMax).sortedDescending().toList()
  }

  private fun observeGraduateYearItems(): Single<List<Int>> {
    return Single.just(graduateYearItemsList())
      .doOnSuccess(_graduateYearItems::postValue)
  }

  private fun observeGraduateYear(): Completable {
    // Waits 500 ms after the last edit and reacts only when the year has changed and has at least
    // four digits, so partial input like "20" shows no error. A null error text clears the
    // message. Because of onErrorComplete, a failure ends the checking quietly for the rest of the
    // dialog.
    return observeModel()
      .debounce(500, TimeUnit.MILLISECONDS)
      .distinctUntilChanged { it: CourseProfileModel -> it.graduateYear }
      .doOnNext { if (it.graduateYear <= 999) _graduateYearErrorText.postValue(null) }
      .filter { it.graduateYear > 999 }
      .doOnNext { model ->
        val graduateYear = model.graduateYear
        when {
          // A year equal to or before the birth year is rejected: if born in 1990, 1990 fails and
          // 1991 passes.
          graduateYear <= userYearOfBirth -> {
            R.string.dialog_fragment_education_graduate_year_less_birthday_error
          }
          model.isGraduateYearBiggerThanCurrent -> {
            R.string.dialog_fragment_education_graduate_year_bigger_than_current_error
          }
          else -> null
        }.let { errorResId ->
          val errorText = errorResId?.let(resourcesRepo::getString)
          _graduateYearErrorText.postValue(errorText)
        }
      }
      .ignoreElements()
      .onErrorComplete()
  }
  // endregion [observeGraduateYear]

  // region [requestUpdateProfile]
  private fun requestUpdateProfile(
    params: AdditionalEducationParams,
    onProgress: (Boolean) -> Unit,
    onSuccess: (ProfileParams) -> Unit,
    onError: (Throwable) -> Unit = ::processThrowable
  ) {
    // Dropping the previous subscription means only the latest request can call onProgress or
    // onSuccess.
    updateProfileDisposable?.dispose()
    updateProfileDisposable = updateProfileUseCase(
      params = params,
      onProgress = onProgress,
      onSuccess = onSuccess
    ).subscribeUntilCleared(onError = onError)
  }

  private fun processThrowable(throwable: Throwable) {
    // Validation failures highlight the fields listed in fieldIds and show a toast. Any other
    // error goes to ErrorsProcessor.
    when (throwable) {
      is ValidationFieldsException -> {
        postAction(BaseDialogAction.DrawErrorFields(throwable.fieldIds))
        resourcesRepo.showRequiredFieldsErrorToast()
      }
      else -> ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }
  }
  // endregion [requestUpdateProfile]

}
