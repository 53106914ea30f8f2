/*
 * A generic form view model for creating a model from editable params. The params live in a
 * BehaviorSubject that subclasses change through updateParams or updateParamsForUi. Observers
 * started in init react to those changes: they save user edits locally after a debounce, and they
 * refetch the median salary and the recommended skills when the relevant fields change. Reference
 * lists are loaded once into their own subjects. requestCreateModel validates the params, saves
 * them locally, then either creates the model online or just navigates back offline. Errors from
 * loading and creating are funnelled through throwableSubject into processThrowable.
 */
package com.melrazo.core.presentation.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.data.usecase.GetRecommendedSkillsUseCase
import com.melrazo.core.data.usecase.base.BaseCreateModelUseCase
import com.melrazo.core.data.usecase.base.BaseGetModelUseCase
import com.melrazo.core.data.usecase.base.BaseSaveLocalModelUseCase
import com.melrazo.core.domain.exceptions.ValidationFieldException
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.models.base.BaseParams
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.doOnProgress
import com.melrazo.core.extension.showNoInternetSnackbar
import com.melrazo.core.extension.showNotSentToServerSnackbar
import com.melrazo.core.extension.showRequiredFieldsErrorToast
import com.melrazo.core.extension.showRequiredFieldsSnackbar
import com.melrazo.core.presentation.util.ErrorsProcessor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * Subclasses must supply defaultParams and navigateBack, and may override processThrowable and
 * onModelCreatedSuccess.
 */
abstract class BaseCreateModelViewModel<Model : BaseModel, Params : BaseParams> constructor(
    private val networkProvider: NetworkProvider,
    appRepo: AppRepo,
    private val authRepo: AuthRepo,
    private val professionsRepo: ProfessionsRepo,
    private val educationRepo: EducationRepo,
    private val resourcesRepo: ResourcesRepo,
    private val getMedianSalaryUseCase: GetMedianSalaryUseCase,
    private val getRecommendedSkillsUseCase: GetRecommendedSkillsUseCase,
    private val getModelUseCase: BaseGetModelUseCase<Model, Params>,
    private val saveLocalModelUseCase: BaseSaveLocalModelUseCase<Params>,
    private val createModelUseCase: BaseCreateModelUseCase<Params, Model, *>,
) : BaseViewModel() {

    /**
     * Both disposables are kept so that a repeated request disposes the previous one before
     * starting; only the latest load or create runs.
     */
    private var createModelDisposable: Disposable? = null
    private var loadParamsDisposable: Disposable? = null

    /**
     * Passed to the snackbar helpers so they can vary by app type.
     */
    protected val appType = appRepo.getAppType()

    /**
     * Created without an initial value, so params falls back to defaultParams until the first
     * emission.
     */
    private val paramsSubject = BehaviorSubject.create<Params>()
    private val shortJobCategoriesSubject = BehaviorSubject.createDefault<List<TypeModel>>(listOf())
    private val shortJobTaskTypesSubject = BehaviorSubject.createDefault<List<TypeModel>>(listOf())
    private val educationLevelsSubject =
        BehaviorSubject.createDefault<List<EducationLevelModel>>(listOf())
    private val medianSalarySubject =
        BehaviorSubject.createDefault<Optional<MedianSalaryUiModel>>(Optional.empty())
    /**
     * Skills are published both to this subject for Rx observers and to the LiveData below;
     * postValue may be called from any thread.
     */
    private val recommendedSkillsSubject = BehaviorSubject.createDefault("")
    private val _recommendedSkills = MutableLiveData<String>()
    val recommendedSkills: LiveData<String> = _recommendedSkills
    private val showReadyButtonProgressSubject = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject keeps no value, so it delivers errors only to the subscription made in
     * init.
     */
    private val throwableSubject = PublishSubject.create<Throwable>()
    protected val errorFieldIdSubject = BehaviorSubject.createDefault("")
    protected val errorFieldId: String? get() = errorFieldIdSubject.value

    /**
     * True only after a user edit through updateParams. Loading a model, updateParamsForUi and
     * back navigation all clear it. It gates both the autosave and the "not sent" snackbar.
     */
    private val hasChanged = AtomicBoolean(false)

    protected abstract val defaultParams: Params

    /**
     * Every stream is bound to the view model's lifetime through subscribeUntilCleared. The
     * reference-list Singles start loading at construction time.
     */
    init {
        observeShowNoInternetSnackbar()
            .subscribeUntilCleared()
        observeSaveLocalModel().subscribeUntilCleared()
        getShortJobCategories()
            .subscribeUntilCleared()
        getShortJobBusyKinds().subscribeUntilCleared()
        getEducationLevels().subscribeUntilCleared()
        observeGetMedianSalary().subscribeUntilCleared()
        observeGetRecommendedSkills().subscribeUntilCleared()
        throwableSubject
            .doOnNext { processThrowable(it) }
            .subscribeUntilCleared()
    }

    /**
     * Reads the latest params, or defaultParams before any emission. Each update block therefore
     * builds on the current value.
     */
    protected val params get() = paramsSubject.value ?: defaultParams

    protected fun observeParams(): Observable<Params> {
        return paramsSubject
    }

    fun updateParams(block: (Params) -> Params) {
        // The flag is set before emitting, so it is already true when the debounced autosave
        // checks it.
        hasChanged.set(true)
        paramsSubject.onNext(block(params))
    }

    protected fun updateParamsForUi(block: (Params) -> Params) {
        // The flag is checked only after the 1000 ms debounce. A user edit made less than a second
        // before this call is therefore also left unsaved.
        hasChanged.set(false)
        paramsSubject.onNext(block(params))
    }

    protected fun observeShortJobCategories(): Observable<List<TypeModel>> {
        return shortJobCategoriesSubject
    }

    protected fun observeShortJobBusyKinds(): Observable<List<TypeModel>> {
        return shortJobTaskTypesSubject
    }

    protected fun observeEducationLevels(): BehaviorSubject<List<EducationLevelModel>> {
        return educationLevelsSubject
    }

    protected fun observeMedianSalary(): Observable<Optional<MedianSalaryUiModel>> {
        return medianSalarySubject
    }

    protected fun observeRecommendedSkills(): Observable<String> {
        return recommendedSkillsSubject
    }

    protected fun observeShowReadyButtonProgress(): Observable<Boolean> {
        return showReadyButtonProgressSubject
    }

    protected fun observeErrorFieldId(): Observable<String> {
        return errorFieldIdSubject
    }

    /**
     * A ValidationFieldException records its field id so the UI can mark the field, and then shows
     * a toast. Every other error goes to ErrorsProcessor.
     */
    open fun processThrowable(throwable: Throwable) {
        when (throwable) {
            is ValidationFieldException -> {
                errorFieldIdSubject.onNext(throwable.fieldId)
                resourcesRepo.showRequiredFieldsErrorToast()
            }
            else -> {
                ErrorsProcessor.processThrowable(resourcesRepo, throwable)
            }
        }
    }

    fun clickNavigationBackButton() {
        // The snackbar warns only when user edits are pending. The flag is then cleared before
        // leaving.
        if (hasChanged.get())
            resourcesRepo.showNotSentToServerSnackbar(appType)
        hasChanged.set(false)
        navigateBack()
    }

    private fun observeShowNoInternetSnackbar(): Observable<Boolean> {
        // combineLatest waits until both sources have emitted. After that, every emission where
        // the user is authorized but offline shows the snackbar again.
        return Observable.combineLatest(
            authRepo.observeAuthorized(),
            networkProvider.observeInternetAvailable()
        ) { isAuthorized, isInternetAvailable ->
            if (isAuthorized && !isInternetAvailable) {
                true
            } else false
        }
            .filter { it }
            .doOnNext {
                resourcesRepo.showNoInternetSnackbar(appType)
            }
    }

    /**
     * Three edits within one second produce one save, of the last params only.
     * distinctUntilChanged depends on Params equality. Params returned by the save are pushed back
     * into the subject and re-enter this chain, where an equal value is dropped.
     * flatMapCompletable lets saves overlap.
     */
    private fun observeSaveLocalModel() =
        paramsSubject.debounce(1000, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .filter { hasChanged.get() }
            .flatMapCompletable { params ->
                saveLocalModelUseCase(params) { newParams ->
                    paramsSubject.onNext(newParams)
                }
            }

    /**
     * By default a created model just closes the screen.
     */
    protected open fun onModelCreatedSuccess(model: Model) {
        navigateBack()
    }

    /**
     * Loads params for the given model and replaces the current params. The flag is cleared right
     * after emitting, so the debounced autosave skips the loaded value. onSuccess runs 500 ms
     * later. Errors from the load or the delay go to throwableSubject.
     */
    protected fun updateModelInParams(
        model: Model?,
        onSuccess: (Params) -> Unit = {},
    ) {
        loadParamsDisposable?.dispose()
        loadParamsDisposable = getModelUseCase(model)
            .doOnSuccess { paramsSubject.onNext(it) }
            .doOnSuccess { hasChanged.set(false) }
            .delay(500, TimeUnit.MILLISECONDS)
            .doOnSuccess { onSuccess(it) }
            .doOnError { throwableSubject.onNext(it) }
            .subscribeUntilCleared()
    }

    protected fun requestCreateModel(
        mapParamsBeforeCheckingFields: Params.() -> Params = { this },
        mapParamsAfterCheckingFields: Params.() -> Params = { this },
    ) {
        // Takes the current params and applies the first mapper. It then fails with
        // ValidationFieldException if a field error is recorded, applies the second mapper, and
        // saves locally. The saved params are passed on unchanged.
        val savedParamsSingle = Single.fromCallable { params }
            .map { params -> params.mapParamsBeforeCheckingFields() }
            .flatMap { params ->
                params.checkingParamsRequiredFields()
            }
            .map { params -> params.mapParamsAfterCheckingFields() }
            .flatMap { params ->
                saveLocalModelUseCase(params) { paramsSubject.onNext(it) }
                    .toSingle { params }
            }
        createModelDisposable?.dispose()
        // Offline errors are not routed to throwableSubject. Instead they show the required-fields
        // snackbar, and the screen closes in either case.
        createModelDisposable = if (!networkProvider.isInternetAvailable()) {
            // Offline: the params are only saved locally
            savedParamsSingle
                .ignoreElement()
                .subscribeUntilCleared({ navigateBack() }) {
                    resourcesRepo.showRequiredFieldsSnackbar(appType)
                    navigateBack()
                }
        } else {
            // Online, the model is created after the local save. doOnProgress drives the
            // ready-button spinner. Failures reach processThrowable, and success calls
            // onModelCreatedSuccess.
            savedParamsSingle
                .flatMap { params -> createModelUseCase(params) }
                .doOnProgress { showReadyButtonProgressSubject.onNext(it) }
                .doOnError { throwableSubject.onNext(it) }
                .subscribeUntilCleared({ model -> onModelCreatedSuccess(model) })
        }
    }

    /**
     * A recorded errorFieldId turns the check into an error that carries that field id. Otherwise
     * the params pass through unchanged.
     */
    internal fun Params.checkingParamsRequiredFields(): Single<Params> {
        return errorFieldId?.let { errorFieldId ->
            Single.error(ValidationFieldException(errorFieldId))
        } ?: Single.just(this)
    }

    /**
     * Runs once from init. A failure is not handled here, and the subject keeps its empty default
     * list.
     */
    private fun getShortJobCategories(): Single<List<TypeModel>> {
        return professionsRepo.getShortJobCategories()
            .doOnSuccess { shortJobCategoriesSubject.onNext(it) }
    }

    private fun getShortJobBusyKinds(): Single<List<TypeModel>> {
        return professionsRepo.getShortJobBusyKinds()
            .doOnSuccess { shortJobTaskTypesSubject.onNext(it) }
    }

    private fun getEducationLevels(): Single<List<EducationLevelModel>> {
        return educationRepo.getEducationLevels()
            .doOnSuccess { educationLevelsSubject.onNext(it) }
    }

    /**
     * Refetches only when medianSalaryParams changes. switchMapCompletable cancels a request still
     * in flight when newer params arrive. Failures are only logged, so the last salary stays
     * visible.
     */
    private fun observeGetMedianSalary(): Completable {
        return observeParams()
            .distinctUntilChanged { params -> params.medianSalaryParams }
            .switchMapCompletable { params ->
                getMedianSalaryUseCase(
                    params = params.medianSalaryParams,
                    onSuccess = { medianSalaryUiModel ->
                        medianSalarySubject.onNext(Optional(medianSalaryUiModel))
                    },
                    onError = { Timber.d(it) }
                )
            }
    }

    /**
     * Refetches only when typicalPosition changes. positionId is null when no position is set, and
     * earlier requests are cancelled by the switch.
     */
    private fun observeGetRecommendedSkills(): Completable {
        return observeParams()
            .distinctUntilChanged { params -> params.typicalPosition }
            .switchMapCompletable { params ->
                getRecommendedSkillsUseCase(
                    typicalPositionId = params.typicalPosition?.id,
                    onSuccess = { skills ->
                        _recommendedSkills.postValue(skills)
                        recommendedSkillsSubject.onNext(skills)
                    },
                    onError = { Timber.d(it) }
                )
            }
    }

    /**
     * Shows an alert with a fixed title and no other content.
     */
    protected fun ResourcesRepo.showInDevelopmentAlert() {
        showAlert {
            title = "В разработке"
        }
    }

    /**
     * Called after creation, on back clicks and at the end of an offline request. The subclass
     * decides where the user goes.
     */
    protected abstract fun navigateBack()
}
