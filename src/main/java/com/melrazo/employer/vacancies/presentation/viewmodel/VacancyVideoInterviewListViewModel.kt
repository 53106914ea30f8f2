/*
 * Lets the user pick, create or delete a company script from the available list, then returns the
 * chosen one to the previous screen as a navigation result. Screen state flows through
 * stateSubject. It is mirrored into the state LiveData and combined with selectedItemSubject to
 * decide whether the delete button shows. Loading and deleting are Rx requests whose results post
 * new Success or Error states. Every exit goes through navigateBackWithResult, which sends the
 * result bundle under NAVIGATION_RESULT_KEY before navigating back.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.CompanyScriptsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.doOnProgress
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.employer.vacancies.extension.showVacancyCreateVideoInterviewDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class VacancyVideoInterviewListViewModel(
    private val companyScriptsRepo: CompanyScriptsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : BaseViewModel() {

    companion object {
        /**
         * The key comes from the class's simple name, so the receiving side must read it through
         * this constant.
         */
        val NAVIGATION_RESULT_KEY: String = VacancyVideoInterviewListViewModel::class.simpleName.toString()

        const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
    }

    private var getCompanyScriptsAvailableListDisposable: Disposable? = null
    private var deleteCompanyScriptDisposable: Disposable? = null

    /**
     * Starting at Loading gives subscribers, including combineLatest, a value immediately.
     */
    private val stateSubject = BehaviorSubject.createDefault<VacancyVideoInterviewListState>(VacancyVideoInterviewListState.Loading)
    private val _state = MutableLiveData<VacancyVideoInterviewListState>()
    val state: LiveData<VacancyVideoInterviewListState> = _state

    private val _isDeleteButtonVisible = MutableLiveData(false)
    val isDeleteButtonVisible: LiveData<Boolean> = _isDeleteButtonVisible

    private val _isDeleteButtonProgress = MutableLiveData(false)
    val isDeleteButtonProgress: LiveData<Boolean> = _isDeleteButtonProgress

    /**
     * An empty Optional means nothing is selected; wrapping is needed because the subject cannot
     * carry null.
     */
    private val selectedItemSubject = BehaviorSubject.createDefault<Optional<CompanyScriptModel>>(Optional())
    val selectedItem: CompanyScriptModel? get() = selectedItemSubject.value?.value

    init {
        // The load starts before the observers subscribe, but the BehaviorSubject replays its
        // latest state, so an early result still reaches the LiveData.
        requestGetCompanyScriptsAvailableList()

        observeState().subscribeUntilCleared()
        observeIsDeleteButtonVisible().subscribeUntilCleared()
    }

    fun clickSaveButton() {
        selectedItem?.also { item -> navigationManager.navigateBackWithResult(item) }
    }

    fun clickRemoveButton() {
        // Sends null as the result, clearing whatever the caller had selected.
        navigationManager.navigateBackWithResult(null)
    }

    fun setCheckedItem(model: CompanyScriptModel?) {
        selectedItemSubject.onNext(Optional(model))
    }

    fun clickCreateButton() {
        navigationManager.showVacancyCreateVideoInterviewDialog {
            // Reloads the list when the create dialog reports back, so a newly created script
            // appears.
            requestGetCompanyScriptsAvailableList()
        }
    }

    fun clickDeleteButton() {
        // Deletion needs both a selection and its id; without either the click does nothing.
        val selectedItem = selectedItem ?: return
        val id = selectedItem.id ?: return
        // On success the item leaves the shown list and the selection is cleared, which hides the
        // delete button through observeIsDeleteButtonVisible.
        requestDeleteCompanyScript(
            scriptId = id,
            onProgress = { isProgress -> _isDeleteButtonProgress.postValue(isProgress) },
            onSuccess = {
                removeItemFormList(selectedItem)
                selectedItemSubject.onNext(Optional())
            }
        )
    }

    // Dismissed without a selection: report an empty result
    fun onDismissDialog() {
        if (selectedItem == null) navigationManager.sendResultBundle(NAVIGATION_RESULT_KEY, RESULT_UPDATED_MODEL_KEY to null)
    }

    /**
     * Only acts when the current state is Success; the minus operator drops the first item equal
     * to model, and the selection is passed as null because the deleted item was the selected one.
     */
    private fun removeItemFormList(model: CompanyScriptModel) {
        (_state.value as? VacancyVideoInterviewListState.Success)?.also { state ->
            val newItems = state.items - model
            postSuccessState(newItems, null)
        }
    }

    /**
     * The default keeps the current selection, so a reload keeps the checked item.
     */
    private fun postSuccessState(items: List<CompanyScriptModel>, selectedItem: CompanyScriptModel? = this.selectedItem) {
        stateSubject.onNext(VacancyVideoInterviewListState.Success(items, selectedItem))
    }

    private fun postErrorState(throwable: Throwable) {
        stateSubject.onNext(VacancyVideoInterviewListState.Error(throwable))
    }

    private fun requestGetCompanyScriptsAvailableList(
        onSuccess: (List<CompanyScriptModel>) -> Unit = { postSuccessState(it) },
        onError: (Throwable) -> Unit = { postErrorState(it) }
    ) {
        // Disposing the previous load means only the newest request can post a state.
        getCompanyScriptsAvailableListDisposable?.dispose()
        getCompanyScriptsAvailableListDisposable = companyScriptsRepo.getAvailableList()
            .doOnSuccess { onSuccess(it) }
            .doOnError { onError(it) }
            .subscribeUntilCleared(onError = ::processThrowable)
    }

    private fun requestDeleteCompanyScript(
        scriptId: String,
        onProgress: (Boolean) -> Unit,
        onSuccess: (Boolean) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        // Disposing first keeps only one delete in flight, so progress and success come from the
        // latest call.
        deleteCompanyScriptDisposable?.dispose()
        deleteCompanyScriptDisposable = companyScriptsRepo.delete(scriptId)
            .doOnProgress(onProgress)
            .doOnSuccess { onSuccess(it) }
            .doOnError { onError(it) }
            .subscribeUntilCleared(onError = ::processThrowable)
    }

    private fun observeState(): Observable<VacancyVideoInterviewListState> {
        return stateSubject.doOnNext { state -> _state.postValue(state) }
    }

    private fun observeIsDeleteButtonVisible(): Observable<Boolean> {
        return Observable.combineLatest(
            selectedItemSubject,
            stateSubject,
            { selectedItem, state ->
                selectedItem.value != null && state.items.any { item -> item == selectedItem.value }
            }
        ).doOnNext { state -> _isDeleteButtonVisible.postValue(state) }
    }

    private fun processThrowable(throwable: Throwable) {
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }

    /**
     * Generic so that both a model and null can be sent as the result.
     */
    private fun <T> NavigationManager.navigateBackWithResult(model: T) {
        sendResultBundle(NAVIGATION_RESULT_KEY, RESULT_UPDATED_MODEL_KEY to model)
        navigateBack()
    }
}
