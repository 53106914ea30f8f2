/*
 * Loads the candidate's CVs once, as soon as the view model is created, and shows them as a
 * selectable list. Each CV becomes a list item. Tapping an item closes the screen and returns that
 * CV under NAVIGATION_RESULT_KEY. A separate state value tells the screen whether to show
 * progress, an empty placeholder or the list. The list itself goes to the adapter.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.usecase.GetCvsUseCase
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.adapter.delegate.SimpleFormDelegate
import com.melrazo.core.presentation.adapter.delegate.SimpleFormDelegate.Model
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable

class ProfileResumeSelectViewModel(
        private val resourcesRepo: ResourcesRepo,
        private val getCvsUseCase: GetCvsUseCase,
        private val navigationManager: NavigationManager,
        app: Application,
) : BaseViewModel(app) {

    companion object {
        /**
         * Result key the caller uses to read the chosen CV, taken from the class's simple name.
         */
        val NAVIGATION_RESULT_KEY = ProfileResumeSelectViewModel::class.simpleName.toString()

        /**
         * Item identity and content comparison both come from the item model's own rules, so list
         * updates are diffed by those rules.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
                { oldItem, newItem -> Model.areItemsTheSame(oldItem, newItem) },
                { oldItem, newItem -> Model.areContentsTheSame(oldItem, newItem) },
        )
    }

    private var getListDisposable: Disposable? = null

    // region LiveData Vars
    private val _state = MutableLiveData<ResumeSelectState>()
    val state: LiveData<ResumeSelectState> = _state
    // endregion

    // region Adapters
    val adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
        .addDelegate(Model::class.java, SimpleFormDelegate())
        .build()
    // endregion

    init {
        // Starts loading during construction. The loaded items go straight to the adapter.
        getResumeList(adapter::submitList)
    }

    // region Click
    private fun clickItem(model: CvModel) = navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, model)
    // endregion

    // region Functions
    private fun getAdapterItems(models: List<CvModel>): List<Model> =
            models.mapIndexed { i, item -> Model(i, item, ::clickItem) }
    // endregion

    // region Server Request
    private fun getResumeList(onSuccess: (List<Any>) -> Unit, onError: (Throwable) -> Unit = ::processThrowable) {
        getListDisposable?.dispose()
        // Takes only the first emission of the CV stream. Each CV is wrapped with its position as
        // the item index, so two CVs become items 0 and 1, each with a click handler. Progress
        // state is posted when the request is subscribed.
        getListDisposable = subscribeUntilCleared(
                getCvsUseCase().firstOrError()
                    .map(::getAdapterItems)
                    .doOnSubscribe { _state.postValue(ResumeSelectState.ShowProgress) }
                    .doOnSuccess {
                        // doOnSuccess runs before onSuccess, so the state switches to empty or
                        // list before the items reach the adapter. An empty result still submits
                        // an empty list.
                        if (it.isEmpty()) _state.postValue(ResumeSelectState.ShowEmpty)
                        else _state.postValue(ResumeSelectState.ShowList)
                    },
                onSuccess,
                onError,
        )
    }
    // endregion

    // region Error
    private fun processThrowable(throwable: Throwable) = ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    // endregion
}
