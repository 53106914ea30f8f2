/*
 * Drives a paged, filterable list of notifications. Filter and search inputs are folded into one
 * immutable params value held in a BehaviorSubject. That value is combined with the authorization
 * state, debounced, and switched into a fresh pager stream whose pages are cached in the view
 * model scope and posted to LiveData. A second stream derives the category and subcategory choices
 * from the app type and the selected category. Tapping an item asks for confirmation, marks it
 * read in the shown data at once and then tells the repository. Tapping a link waits briefly, then
 * navigates to a parsed deep link or offers to open the URL in a browser.
 */
package com.melrazo.messages.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import com.melrazo.core.R
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.models.app.Alert
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.extension.applyMap
import com.melrazo.core.presentation.util.DeepLinkUtils
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.messages.data.paging.NotificationsPagingSource
import com.melrazo.messages.domain.models.notifications.NotificationModel
import com.melrazo.messages.domain.models.notifications.NotificationUrlModel
import com.melrazo.messages.domain.models.notifications.NotificationsParams
import com.melrazo.messages.domain.models.notifications.enums.NotificationCategory
import com.melrazo.messages.domain.models.notifications.enums.NotificationSubcategory
import com.melrazo.messages.domain.repo.NotificationsRepo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class NotificationsViewModel(
    appRepo: AppRepo,
    authRepo: AuthRepo,
    private val resourcesRepo: ResourcesRepo,
    private val notificationsRepo: NotificationsRepo,
    private val navigationManager: NavigationManager,
    app: Application) : BaseViewModel(app)
{
    // region Properties

    //region Params

    private val paramsSubject = BehaviorSubject.createDefault(NotificationsParams())

    /**
     * Nullable because BehaviorSubject.value is, though createDefault gives it a value from
     * construction; updateParams simply does nothing if it is ever null.
     */
    private val params: NotificationsParams?
        get() = paramsSubject.value

    //endregion

    //region Data

    val pagingDataObservable: Observable<PagingData<NotificationModel>>
    /**
     * Fed from pagingDataObservable after mapNotification binds clickLink into each item, so
     * observers of pagingData get link handling that direct subscribers of pagingDataObservable do
     * not.
     */
    private val _pagingData = MutableLiveData<PagingData<NotificationModel>>()
    val pagingData: LiveData<PagingData<NotificationModel>> = _pagingData

    /**
     * Holding the last disposable lets a new link check dispose of a pending one first, so only
     * the latest tap produces a result.
     */
    private var checkUrlDisposable: Disposable? = null
    /**
     * Holds the latest mark-read chain; earlier chains are left to complete.
     */
    private var markReadDisposable: Disposable? = null

    //endregion

    //region Categories & subcategories

    private val _categories = MutableLiveData<List<NotificationCategory>>()
    val categories: LiveData<List<NotificationCategory>> = _categories

    /**
     * Starting at ALL lets the combineLatest in init emit as soon as the app type arrives, without
     * waiting for a user choice.
     */
    private val selectedCategorySubject: BehaviorSubject<NotificationCategory> = BehaviorSubject.createDefault(NotificationCategory.ALL)
    private val _selectedCategory = MutableLiveData<NotificationCategory>()
    val selectedCategory: LiveData<NotificationCategory> = _selectedCategory

    private val _subcategories = MutableLiveData<List<NotificationSubcategory>>()
    val subcategories: LiveData<List<NotificationSubcategory>> = _subcategories

    /**
     * An empty Optional stands for no subcategory chosen; the value inside it is what the LiveData
     * below receives.
     */
    private val selectedSubcategorySubject: BehaviorSubject<Optional<NotificationSubcategory>> = BehaviorSubject.createDefault(Optional())
    private val _selectedSubcategory = MutableLiveData<NotificationSubcategory>()
    val selectedSubcategory: LiveData<NotificationSubcategory> = _selectedSubcategory

    //endregion

    //endregion

    //region Initialization

    init
    {
        // Waits for 500 ms of quiet and drops a pair equal to the previous one, so typing several
        // characters quickly yields one request with the final query. switchMap then discards the
        // pager of the previous params.
        pagingDataObservable = Observable.combineLatest(
            paramsSubject,
            authRepo.observeAuthorized(),
            { params, auth -> Pair(params, auth) }
        )
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { (params, auth) ->
                if (auth)
                {
                    // The pager supplies page and perPage, while params come from this emission,
                    // so every page of one pager queries with the same filter.
                    NotificationsPagingSource.getPagerObservable(
                        getList = { page, perPage -> notificationsRepo.getList(params.withPaging(page, perPage)) }
                    )
                }
                else
                {
                    // When not authorized the list is replaced by empty paging data and no request
                    // is made.
                    Observable.just(PagingData.empty())
                }
            }
            .cachedIn(viewModelScope)
        // cachedIn keeps loaded pages in viewModelScope, so this subscription and any other
        // subscriber share them instead of reloading.
        pagingDataObservable
            .map { mapNotification(it) }
            .doOnNext { _pagingData.postValue(it) }
            .subscribeUntilCleared()

        // Categories follow the app type, and subcategories are recomputed whenever either the app
        // type or the selected category changes.
        Observable.combineLatest(
            appRepo.observeAppType()
                .doOnNext { _categories.postValue(NotificationCategory.byAppType(it)) },
            selectedCategorySubject
                .doOnNext { _selectedCategory.postValue(it) },
            { type, category -> NotificationSubcategory.byCategory(type, category) }
        )
            .doOnNext { _subcategories.postValue(it) }
            .subscribeUntilCleared()
        selectedSubcategorySubject
            .doOnNext { _selectedSubcategory.postValue(it.value) }
            .subscribeUntilCleared()
    }

    //endregion

    //region Methods

    fun clickFilterResetButton()
    {
        // The subjects are reset for the UI, then params are replaced wholesale rather than
        // copied, which also clears the search query.
        selectedSubcategorySubject.onNext(Optional())
        selectedCategorySubject.onNext(NotificationCategory.ALL)
        updateParams { NotificationsParams() }
    }

    fun setFilterCategory(category: NotificationCategory)
    {
        // The subcategory is cleared first, so the new category's list is shown without it.
        selectedSubcategorySubject.onNext(Optional())
        selectedCategorySubject.onNext(category)
        // The category is copied and the subcategory cleared, since it belonged to the previous category.
        updateParams { it.copy(category = category, subcategory = null) }
    }

    fun setFilterSubcategory(subcategory: NotificationSubcategory?)
    {
        selectedSubcategorySubject.onNext(Optional(subcategory))
        updateParams { it.copy(subcategory = subcategory) }
    }

    fun clickFilterDoneButton()
    {
        navigationManager.navigateBack()
    }

    fun onSearchTextChanged(text: CharSequence?)
    {
        // The text passes through toTrimmedString before becoming the query; the debounce in init
        // absorbs rapid calls.
        updateParams { it.copy(query = text.toTrimmedString()) }
    }

    fun clickFilterButton()
    {
        navigationManager.navigateTo { messages.notificationsFilter() }
    }

    fun clickItem(model: NotificationModel)
    {
        // Nothing is marked read unless the user confirms; the positive button starts
        // requestMarkAsRead with this item's id.
        resourcesRepo.showAlert {
            title = model.title
            message = "Пометить как прочитанное?"
            positiveButtonText = resourcesRepo.getString(R.string.yes)
            onPositiveClick = { requestMarkAsRead(model.id) }
            negativeButtonText = resourcesRepo.getString(R.string.cancel)
        }
    }

    fun clickLink(model: NotificationUrlModel)
    {
        val formName = model.appFormUrlBff?.mnemonic

        // A deep link navigates immediately, while a plain URL first asks whether to open it in
        // the browser.
        requestCheckDeepLink(model) {
            when (it)
            {
                is CheckDeepLinkResult.DeepLink ->
                {
                    navigationManager.navigateTo(deepLink = it.deepLink)
                }
                is CheckDeepLinkResult.Web ->
                {
                    resourcesRepo.showAlert {
                        title = "Открыть ссылку в браузере?"
                        message = it.url
                        positiveButtonText = "Открыть"
                        negativeButtonText = resourcesRepo.getString(R.string.cancel)
                        onPositiveClick = { resourcesRepo.openBrowser(it.url) }
                    }
                }
            }
        }
    }

    /**
     * The block receives the current params and its result becomes the new value, which
     * re-triggers the paging pipeline built in init.
     */
    private fun updateParams(block: (NotificationsParams) -> NotificationsParams)
    {
        val params = this.params ?: return

        paramsSubject.onNext(block(params))
    }

    private fun requestMarkAsRead(id: String)
    {
        // Updates the shown data before the server call: the item with a matching id is copied
        // with isRead set and others pass through, so the list changes without waiting for a
        // reload.
        _pagingData.applyMap { if (id == it.id) it.copy(isRead = true) else it }

        // andThen starts updateCountAndUnread only after markRead completes; a failure in either
        // goes to processThrowable.
        notificationsRepo.markRead(id)
            .andThen(notificationsRepo.updateCountAndUnread())
            .also { markReadDisposable = it.subscribeUntilCleared(onError = ::processThrowable) }
    }

    private fun requestCheckDeepLink(model: NotificationUrlModel, onSuccess: (CheckDeepLinkResult) -> Unit)
    {
        checkUrlDisposable?.dispose()
        // The 200 ms timer runs the check off the tap itself; disposing of the previous chain
        // cancels a check still waiting, so two quick taps end in one outcome.
        Single.timer(CHECK_URL_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS)
            .map {
                // No deep link from the model means the fallback is a Web result carrying
                // model.sourceUrl.
                getDeepLinkOrNull(model)?.let { CheckDeepLinkResult.DeepLink(it) }
                    ?: CheckDeepLinkResult.Web(model.sourceUrl)
            }
            .also { checkUrlDisposable = it.subscribeUntilCleared(onSuccess = onSuccess, onError = ::processThrowable) }
    }

    private fun getDeepLinkOrNull(model: NotificationUrlModel): String?
    {
        // Without appFormUrlBff there is nothing to parse, so the caller falls back to the web
        // URL.
        if (model.appFormUrlBff == null)
        {
            return null
        }

        // Parsing uses the shared gson together with encapsulatedId; a null result is treated the
        // same as a missing form.
        return DeepLinkUtils.parse(gson = resourcesRepo.gson, dto = model.appFormUrlBff, encapsulatedId = model.encapsulatedId)
    }

    private fun clickLinkDeepLinkAlert(formName: String?, result: CheckDeepLinkResult, builder: Alert.Builder)
    {
        builder.title = "Перейти на экран «$formName»?"
        builder.positiveButtonText = "Перейти"
        builder.negativeButtonText = "Отмена"
        builder.onPositiveClick = {
            navigationManager.navigateTo((result as CheckDeepLinkResult.DeepLink).deepLink)
        }
    }

    private fun clickLinkNotFoundAlert(formName: String?, result: CheckDeepLinkResult, repo: ResourcesRepo, builder: Alert.Builder)
    {
        builder.title = "Не удалось найти экран «$formName». Открыть ссылку в браузере?"
        builder.message = (result as CheckDeepLinkResult.Web).url
        builder.positiveButtonText = "Открыть"
        builder.negativeButtonText = repo.getString(R.string.cancel)
        builder.onPositiveClick = { repo.openBrowser((result as CheckDeepLinkResult.Web).url) }
    }

    private fun mapNotification(pagingData: PagingData<NotificationModel>): PagingData<NotificationModel>
    {
        // Each item gets clickLink as its link handler via withLinkText, which is how link taps
        // reach this view model.
        return pagingData.map { it.withLinkText(::clickLink) }
    }

    private fun needSkipDialog(mnemonic: String?): Boolean
    {
        return mnemonic.isNullOrBlank() || mnemonic == "configurableForm" || mnemonic == "individualPlan"
    }

    /**
     * Internal so it can serve as the onError reference for the subscriptions above; all errors go
     * to ErrorsProcessor with resourcesRepo.
     */
    internal fun processThrowable(throwable: Throwable)
    {
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }

    //endregion

    //region Nested classes

    sealed interface CheckDeepLinkResult
    {
        // Produced when getDeepLinkOrNull returns a value; handled in clickLink by direct
        // navigation.
        data class DeepLink(val deepLink: String) : CheckDeepLinkResult
        // Produced otherwise, carrying the notification's source URL for the browser prompt.
        data class Web(val url: String) : CheckDeepLinkResult
    }

    //endregion
    
    //region Companion

    companion object {
        /**
         * Delay before a link check runs, applied through Single.timer in requestCheckDeepLink.
         */
        private const val CHECK_URL_DELAY_IN_MILLIS: Long = 200
    }
    
    //endregion
}
