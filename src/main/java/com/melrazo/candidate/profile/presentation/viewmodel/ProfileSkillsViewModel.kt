/*
 * Edits the profile's skill selection on top of the shared skills screen and saves it. The
 * inherited selection starts from the skills in params. The clear button empties it through the
 * parent. The save button merges the current selection into params and sends it through the update
 * use case, which reports progress to isSaveButtonProgress and, on success, navigates back with
 * the saved skills. Only one save subscription is held at a time, and errors go to the shared
 * errors processor by default.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.profile.data.usecase.UpdateProfileUseCase
import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.SkillsParams
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.SkillsViewModel
import io.reactivex.disposables.Disposable

/**
 * Представляет модель представления для управления состоянием профессиональных навыков пользователя в рамках профиля.
 * Позволяет пользователю управлять своими навыками, очищать текущий выбор и сохранять изменения с обновлением профиля.
 *
 * @param params Параметры, используемые для создания и обновления профиля.
 * @param professionsRepo Репозиторий для получения данных о профессиях.
 * @param resourcesRepo Репозиторий для работы с ресурсами приложения.
 * @param navigationManager Менеджер навигации для управления переходами между экранами.
 * @param updateProfileUseCase Используемый для обновления данных профиля.
 * @param app Приложение, используемое для контекста ViewModel.
 */
class ProfileSkillsViewModel (
    private val params: SkillsParams,
    professionsRepo: ProfessionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val updateProfileUseCase: UpdateProfileUseCase,
    app: Application
) : SkillsViewModel(
    typicalPositionId = "",
    selectedModels = params.skills,
    professionsRepo = professionsRepo,
    resourcesRepo = resourcesRepo,
    navigationManager = navigationManager,
    app = app
) {
    /**
     * Starts false and is written with postValue from the use case's progress callback, so the
     * callback may run on any thread.
     */
    private val _isSaveButtonProgress = MutableLiveData(false)
    /**
     * Read-only view for the screen; the cast hides the mutable setter.
     */
    val isSaveButtonProgress = _isSaveButtonProgress as LiveData<Boolean>

    /**
     * Holds the subscription of the latest save request so that the next save can dispose it
     * first.
     */
    private var updateProfileDisposable: Disposable? = null

    fun clickClearButton() {
        clearSelectedModels()
    }

    /**
     * Each tap rebuilds params from the current selection, so repeated taps send the latest
     * skills. The result passed back is the skills field of the profile returned by the use case,
     * not the local selection.
     */
    fun clickSaveButton() {
        requestUpdateProfile(
            params = params.addOrReplace(getSelectedSkills()),
            onProgress = _isSaveButtonProgress::postValue,
            onSuccess = { navigationManager.navigateBackWithResult(result = it.skills) }
        )
    }

    /**
     * Отправляет запрос на обновление профиля с заданными параметрами.
     *
     * @param params Параметры, определяющие данные для обновления профиля.
     * @param onProgress Функция обратного вызова, вызываемая для отображения прогресса процесса обновления.
     * @param onSuccess Функция обратного вызова, вызываемая при успешном обновлении профиля.
     * @param onError Функция обратного вызова, вызываемая при возникновении ошибки во время обновления профиля.
     */
    private fun requestUpdateProfile(
        params: SkillsParams,
        onProgress: (isInProgress: Boolean) -> Unit,
        onSuccess: (updatedProfile: ProfileParams) -> Unit,
        onError: (throwable: Throwable) -> Unit = ::processThrowable
    ) {
        // Stops observing any earlier request so that only the newest one is tracked here.
        updateProfileDisposable?.dispose()
        // onProgress and onSuccess are handed to the use case itself, and only errors are handled
        // at subscription. The returned disposable is kept for the next call.
        updateProfileDisposable = updateProfileUseCase
            .invoke(
                params = params,
                onProgress = onProgress,
                onSuccess = onSuccess
            ).subscribeUntilCleared(onError = onError)
    }

    /**
     * Обрабатывает возникшие в процессе выполнения ViewModel ошибки.
     *
     * @param throwable Исключение, которое требуется обработать.
     */
    private fun processThrowable(throwable: Throwable) {
        // Delegates to the shared processor with resourcesRepo; nothing is returned or rethrown
        // here.
        ErrorsProcessor.processThrowable(resources = resourcesRepo, throwable = throwable)
    }
}
