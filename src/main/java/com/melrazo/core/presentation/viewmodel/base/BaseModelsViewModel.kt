/*
 * Merges the sync-event stream with the models stream and passes each debounced pair to the
 * subclass hooks for loading, updated models and errors. It also starts sync, single-model sync,
 * visibility, publish-date and delete requests through the injected use cases. It keeps one
 * disposable per kind of request, so a new request of a kind disposes the previous one. Sync
 * failures go through syncModelsProcessThrowable, which decides whether to show a snackbar and
 * swallow the error. Subclasses react by overriding the open no-op hooks.
 */
package com.melrazo.core.presentation.viewmodel.base

import android.app.Application
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.data.usecase.base.BaseCreateModelUseCase
import com.melrazo.core.data.usecase.base.BaseDeleteModelUseCase
import com.melrazo.core.data.usecase.base.BaseGetModelsUseCase
import com.melrazo.core.data.usecase.base.BaseSyncModelsUseCase
import com.melrazo.core.data.usecase.base.BaseUpdateModelUseCase
import com.melrazo.core.domain.models.base.BaseModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.logEventModelVisibility
import com.melrazo.core.extension.showOneNotSentToServerSnackbar
import com.melrazo.core.extension.showSomeNotSentToServerSnackbar
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class BaseModelsViewModel<Model : BaseModel>(
    private val appRepo: AppRepo, private val authRepo: AuthRepo, private val resourcesRepo: ResourcesRepo,
    getModelsUseCase: BaseGetModelsUseCase<Model, *>, private val syncModelsUseCase: BaseSyncModelsUseCase<Model, *>,
    private val createModelUseCase: BaseCreateModelUseCase<*, Model, *>,
    private val updateModelUseCase: BaseUpdateModelUseCase<Model>, private val deleteModelUseCase: BaseDeleteModelUseCase<Model>,
    app: Application

) : BaseViewModel(app), ErrorsProcessor.OnErrorListener {
    /**
     * requestSynchronization and requestSynchronize share this field, so starting either one
     * cancels a running call of the other.
     */
    private var synchronizeDisposable: Disposable? = null
    private var updateVisibilityDisposable: Disposable? = null
    private var updatePublishDateDisposable: Disposable? = null
    private var deleteModelDisposable: Disposable? = null

    init {
        // combineLatest emits only after both streams have emitted at least once. debounce keeps
        // only the last pair of any burst within 500 ms, and distinctUntilChanged drops a pair
        // equal to the one before. On error the list is still delivered before onError, so
        // subclasses keep the latest models.
        Observable.combineLatest(
            syncModelsUseCase.observeSyncEvent(), getModelsUseCase.invoke()
        ) { syncEvent, models ->
            syncEvent to models

        }.debounce(500, TimeUnit.MILLISECONDS).distinctUntilChanged()
            .doOnNext { (event, list) ->
                event.setup(
                    loadingAction = {onModelsSyncLoading()},
                    completeAction = {onUpdatedModels(list)},
                    errorAction = {
                        onUpdatedModels(list)
                        onError(it)
                    }
                )
            }.subscribeUntilCleared(onError = { Timber.d(it) })

        // Each emission of this stream shows the snackbar for models not sent to the server.
        syncModelsUseCase.observeCreateModelOnServerError()
            .subscribeUntilCleared(onNext = {
                resourcesRepo.showSomeNotSentToServerSnackbar(appRepo.getAppType())
            })
    }

    protected open fun onModelsSyncLoading() {}
    protected open fun onUpdatedModels(models: List<Model>) {}

    protected open fun onModelDeletedComplete() {}

    override fun onUnauthorized() = authRepo.onUnauthorized()

    protected open fun onError(throwable: Throwable) {}

    protected fun requestSynchronization() {
        synchronizeDisposable?.dispose()

        synchronizeDisposable = syncModelsUseCase()
            .onErrorComplete {
                // The error becomes a normal completion only when this returns true; otherwise it
                // stays an error.
                syncModelsProcessThrowable(it)
            }.subscribeUntilCleared()
    }

    protected fun requestSynchronize(model: Model) {
        synchronizeDisposable?.dispose()

        // Unlike requestSynchronization, any failure here shows the single-model snackbar, with no
        // check of the error type.
        synchronizeDisposable = createModelUseCase.synchronize(model)
            .subscribeUntilCleared(onError = {
                resourcesRepo.showOneNotSentToServerSnackbar(
                        appRepo.getAppType()
                    )
            })
    }

    protected fun requestUpdateVisibility(model: Model, visibility: VisibilityType) {
        updateVisibilityDisposable?.dispose()
        // On success the emitted value is logged to Analytics; failures are only written to the
        // debug log.
        updateVisibilityDisposable = updateModelUseCase.setVisibility(model, visibility)
            .subscribeUntilCleared(onSuccess = {
                Analytics.logEventModelVisibility(it)
            }, onError = { Timber.d(it) })
    }

    /**
     * The handler defaults to the overridable onError hook. doOnError calls it and then still
     * passes the error on to subscribeUntilCleared.
     */
    protected fun requestUpdatePublishDate(model: Model, onError: (Throwable) -> Unit = this::onError) {
        updatePublishDateDisposable?.dispose()
        updatePublishDateDisposable = updateModelUseCase.updatePublishDate(model)
            .doOnError { onError(it) }
            .subscribeUntilCleared()
    }

    protected fun requestDelete(model: Model, onError: (Throwable) -> Unit = this::onError) {
        deleteModelDisposable?.dispose()
        // onModelDeletedComplete runs only when the delete completes, never on error.
        deleteModelDisposable = deleteModelUseCase(model)
            .doOnComplete { onModelDeletedComplete() }
            .doOnError { onError(it) }
            .subscribeUntilCleared()
    }

    // Returns true when the sync error should be swallowed; a snackbar is shown in that case.
    internal fun syncModelsProcessThrowable(throwable: Throwable): Boolean {
        // A ServerException with code 401 gives false, so no snackbar is shown and the error is
        // not swallowed. Any other server code, such as 500, gives true. An error that is not a
        // ServerException gives true only while internet is available, so the same failure while
        // offline gives false.
        val errorsRetryHandled =
            if (throwable is ServerException) throwable.code != 401
            else resourcesRepo.isInternetAvailable()
        if (errorsRetryHandled) resourcesRepo.showSomeNotSentToServerSnackbar(appRepo.getAppType())
        return errorsRetryHandled
    }
}
