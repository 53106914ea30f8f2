/*
 * Drives a selectable list of models for a screen, where subclasses supply the loading, the state
 * posting, the alerts and the logic that marks the selection. Loaded or updated lists go into
 * modelsSubject. After a 100 ms debounce each list is passed through updateSelectedModel and
 * posted as success. Picking a model pushes it into selectedModelSubject, which rewrites the
 * current list and feeds it back into modelsSubject. Loading starts from onCreateFragment, when
 * there is no saved state or this view model has not loaded yet, or from swipeRefresh.
 */
package com.melrazo.core.presentation.viewmodel.base

import android.os.Bundle

import com.melrazo.core.data.network.enums.EntityState
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.usecase.base.BaseUpdateModelUseCase
import com.melrazo.core.domain.models.base.BaseModel

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

abstract class BaseModelSelectViewModel<Model : BaseModel>(
    private val updateModelUseCase: BaseUpdateModelUseCase<Model>
) : BaseViewModel() {

    private val modelsSubject = BehaviorSubject.create<List<Model>>()
    private val selectedModelSubject = BehaviorSubject.create<Model>()

    private var getModelsDisposable: Disposable? = null
    private var updateModelVisibilityDisposable: Disposable? = null

    abstract fun getModels(): Single<List<Model>>
    abstract fun postSuccessState(models: List<Model>)
    abstract fun postLoadingState()
    abstract fun postErrorState(models: List<Model>, throwable: Throwable)

    abstract fun updateSelectedModel(models: List<Model>, selectedModel: Model?): List<Model>

    abstract fun onUnauthorized()
    abstract fun showPublicationAlert(model: Model, onPositiveClick: (Model) -> Unit)
    abstract fun showNotApprovedAlert()
    abstract fun showModerationAlert()

    abstract fun getModelEntityState(model: Model): EntityState
    abstract fun clickCreateButton()
    abstract fun clickAttachButton()

    init {
        // Posting ViewState when subscribing modelsSubject - 100ms debounce
        modelsSubject
            .debounce(100, TimeUnit.MILLISECONDS)
            .map { updateSelectedModel(it, selectedModel) }
            .doOnNext { postSuccessState(it) }
            .subscribeUntilCleared()

        // A selection made before any list has loaded is dropped by the filter. It still stays as
        // the subject's value, so the debounced pipeline above applies it through selectedModel
        // once a list arrives.
        selectedModelSubject
            .filter { models.isNotEmpty() }
            .map { updateSelectedModel(models, it) }
            .doOnNext { modelsSubject.onNext(it) }
            .subscribeUntilCleared()
    }

    // Currently loaded models, empty until the first load succeeds
    private val models: List<Model>
        get() = modelsSubject.value ?: emptyList()

    protected val selectedModel: Model?
        get() = selectedModelSubject.value

    fun onCreateFragment(savedInstanceState: Bundle?, selectedModel: Model?) {

        // With a saved state and a load already started by this view model, nothing is pushed or
        // loaded here, and the subjects keep whatever they already hold.
        if (savedInstanceState != null && getModelsDisposable != null) return

        if (selectedModel != null) {
            selectedModelSubject.onNext(selectedModel)
        }

        requestGetModels()
    }

    fun swipeRefresh() {
        requestGetModels()
    }

    fun clickItem(model: Model) {

        // Only SEE_TO_ALL items become selected. NOT_VISIBLE_TO_ANYONE asks for confirmation and,
        // on the positive click, makes the model visible to all.
        when (getModelEntityState(model)) {

            EntityState.SEE_TO_ALL -> {
                selectedModelSubject.onNext(model)
            }
            EntityState.NOT_APPROVED -> showNotApprovedAlert()
            EntityState.MODERATION -> showModerationAlert()
            EntityState.NOT_VISIBLE_TO_ANYONE -> showPublicationAlert(model, ::requestUpdateModelVisibility)
        }
    }

    private fun requestGetModels() {

        // Disposing the previous request lets a refresh replace an in-flight load. On error, the
        // last loaded list is posted, which is empty before the first success.
        getModelsDisposable?.dispose()
        getModelsDisposable = getModels()
            .doOnSubscribe { postLoadingState() }
            .doOnSuccess { modelsSubject.onNext(it) }
            .doOnError { postErrorState(models, it) }
            .subscribeUntilCleared()
    }

    private fun requestUpdateModelVisibility(model: Model) {

        updateModelVisibilityDisposable?.dispose()
        // The returned model is merged into the current list and republished, so the debounced
        // pipeline reapplies the selection and posts success.
        updateModelVisibilityDisposable = updateModelUseCase.setVisibility(model, VisibilityType.VISIBLE_TO_ALL)
            .map { updateModel(models, it) }
            .doOnSuccess { modelsSubject.onNext(it) }
            .doOnError { postErrorState(models, it) }
            .subscribeUntilCleared()
    }

    /**
     * Replaces by id and keeps the order. With no matching id the list is unchanged, and every
     * match is replaced, e.g. [a(1), b(2)] with b'(2) gives [a, b'].
     */
    private fun updateModel(models: List<Model>, model: Model) : List<Model> {

        return models.map { if (it.id == model.id) model else it }
    }
}
