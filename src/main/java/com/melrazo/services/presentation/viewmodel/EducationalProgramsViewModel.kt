/*
 * Drives a screen that lists educational courses for the current filter parameters and reloads
 * them when the filter or the sign-in status changes. Filter values live in a BehaviorSubject.
 * They are combined with the authorization stream and debounced, and each distinct pair starts a
 * fetch from ServicesRepo on the IO scheduler. The results are mapped to adapter items and pushed
 * into the adapter, while screen states go out through LiveData. The filter screen writes its
 * result back into the same subject, which closes the loop.
 */
package com.melrazo.services.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.domain.models.services.EkpCourseModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.completeOnError
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.services.domain.models.EkpCoursesModel
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.presentation.adapter.delegates.EducationalProgramDelegate
import com.melrazo.services.presentation.adapter.delegates.EducationalProgramDelegate.Model

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

internal class EducationalProgramsViewModel(
    private val servicesRepo: ServicesRepo,
    private val resourcesRepo: ResourcesRepo,
    private val authRepo: AuthRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    /**
     * Starts as ShowProgress so the view shows loading before the first fetch finishes.
     */
    private val _state = MutableLiveData<EducationalProgramsState>(EducationalProgramsState.ShowProgress)
    val state: LiveData<EducationalProgramsState> = _state
    private val _isFilterEmpty = MutableLiveData<Boolean>()
    val isFilterEmpty: LiveData<Boolean> = _isFilterEmpty

    val adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
        .addDelegate(Model::class.java, EducationalProgramDelegate())
        .build()

    /**
     * Seeded with default params, so the first load runs once the debounce passes, with no user
     * action.
     */
    private val paramsSubject = BehaviorSubject.createDefault(EkpCourseFilterParams())

    private val params: EkpCourseFilterParams?
        get() = paramsSubject.value

    init {
        // Runs for the whole life of the view model; the subscription is tied to clearing, and
        // failures reaching here are only logged.
        subscribeUntilCleared(
            observeEducationalPrograms(),
            { adapter.submitList(it) },
            { Timber.d(it) }
        )
    }

    fun clickFilterButton() {
        val currentParams = params ?: return

        // The listener is registered before navigating, so a filter chosen on the next screen goes
        // into paramsSubject and triggers a reload.
        navigationManager.setResultListener("EducationalProgramsFilter", paramsSubject::onNext)
        navigationManager.navigateTo { services.educationalProgramsFilter(currentParams) }
    }

    private fun clickItem(item: EkpCourseModel) =
        navigationManager.navigateTo { services.educationalProgram(item, params ?: EkpCourseFilterParams()) }

    /**
     * Each built item carries clickItem as its click callback.
     */
    private fun getAdapterItems(model: EkpCoursesModel): List<Any> = Model.invoke(model, ::clickItem)

    // Reloads on every (debounced) filter change and on every authorization change
    private fun observeEducationalPrograms() = Observable
        .combineLatest(
            paramsSubject
                .doOnNext { _isFilterEmpty.postValue(it.isEmpty()) }
                .debounce(500, TimeUnit.MILLISECONDS),
            authRepo
                .observeAuthorized()
                .map { it && authRepo.isAuthorized() },
            BiFunction<EkpCourseFilterParams, Boolean, Pair<EkpCourseFilterParams, Boolean>> { params, isAuthorized -> params to isAuthorized }
        )
        .distinctUntilChanged()
        .switchMapMaybe {
            // Only the params part of the pair is used; the auth flag just forces a refetch.
            // switchMapMaybe drops an in-flight request when a newer pair arrives, and
            // distinctUntilChanged skips repeated pairs. A failed fetch is logged and completes,
            // so later filter or sign-in changes still reload the list.
            getEducationalPrograms(params = it.first).completeOnError { Timber.d(it) }
        }

    // region Data
    private fun getEducationalPrograms(params: EkpCourseFilterParams) =
        servicesRepo
            .getEkpCourses(params)
            .map { getAdapterItems(it) }
            .doOnSubscribe { _state.postValue(EducationalProgramsState.ShowProgress) }
            .doOnSuccess {
                // An empty item list shows the empty placeholder; otherwise the list is shown.
                when (it.isEmpty()) {
                    true -> _state.postValue(EducationalProgramsState.ShowEmpty)
                    else -> _state.postValue(EducationalProgramsState.ShowList)
                }
            }
            .doOnError { _state.postValue(EducationalProgramsState.ShowList) }
            .doOnError { processThrowable(it) }
            .subscribeOn(Schedulers.io())
    // endregion

    // region Error processing
    private fun processThrowable(throwable: Throwable) = ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    // endregion

    // region Delegation
    companion object {
        // Row identity and content checks go to Model, so submitList can work out which rows
        // changed.
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
            { oldItem, newItem -> Model.areItemsTheSame(oldItem, newItem) },
            { oldItem, newItem -> Model.areContentsTheSame(oldItem, newItem) }
        )
    }
    // endregion
}
