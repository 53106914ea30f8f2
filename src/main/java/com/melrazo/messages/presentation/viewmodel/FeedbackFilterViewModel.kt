/*
 * Backs a filter screen: it fills the option list for each spinner, holds the chosen filter in a
 * BehaviorSubject, and fetches a matching total whenever that filter changes. The init block loads
 * every option list once, putting a text-only default item first, and subscribes to the subject so
 * each emission refreshes the state and starts a new count request. The fragment seeds the filter
 * through onCreateFragment, uses the get*ItemPosition methods to select spinner rows, and sends
 * choices back through the set*Item methods. Each setter copies the current params, so other
 * fields survive. The done button posts a navigation action that carries the current params.
 */
package com.melrazo.messages.presentation.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.InvitationFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterStatus
import com.melrazo.core.data.network.enums.ResponsesFilterType
import com.melrazo.core.domain.models.RegionSpinnerItem
import com.melrazo.core.domain.models.feedbacks.FeedbackFilterParams
import com.melrazo.core.domain.models.feedbacks.FeedbacksModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.messages.domain.models.VacancySpinnerItem
import com.melrazo.messages.domain.repo.FeedbacksRepo
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import com.melrazo.messages.R as MessagesR

class FeedbackFilterViewModel(
    appRepo: AppRepo,
    private val resourcesRepo: ResourcesRepo,
    private val feedbacksRepo: FeedbacksRepo,
    app: Application
) : BaseViewModel(app) {

    /**
     * Read once and reused for the initial state and for choosing which response statuses are
     * offered.
     */
    private val appType = appRepo.getAppType()

    /**
     * A single-fire event, so the navigation action is delivered once and not replayed to a new
     * observer.
     */
    private val _action = SingleLiveEvent<FeedbackFilterAction>()
    val action: LiveData<FeedbackFilterAction> = _action

    /**
     * Starts non-null on purpose: updateState copies from this value and does nothing if it is
     * null.
     */
    private val _state = MutableLiveData(FeedbackFilterState(appType
    ))
    val state: LiveData<FeedbackFilterState> = _state

    private val _progress = MutableLiveData(false)
    val progress: LiveData<Boolean> = _progress

    /**
     * Wrapped in ContentEvent; each count request posts a new one.
     */
    private val _countText = MutableLiveData<ContentEvent<String>>()
    val countText: LiveData<ContentEvent<String>> = _countText

    private val defaultRegionItem = RegionSpinnerItem(
        title = resourcesRepo.getString(R.string.all_regions)
    )
    private val _regions = MutableLiveData(listOf(defaultRegionItem))
    val regions: LiveData<List<RegionSpinnerItem>> = _regions

    private val defaultCvItem = CvSpinnerItem(
        title = resourcesRepo.getString(MessagesR.string.fragment_feedbacks_filter_cvs_default)
    )
    private val _cvs = MutableLiveData(listOf(defaultCvItem))
    val cvs: LiveData<List<CvSpinnerItem>> = _cvs

    private val defaultVacancyItem = VacancySpinnerItem(
        title = resourcesRepo.getString(MessagesR.string.fragment_feedbacks_filter_vacancies_default)
    )
    private val _vacancies = MutableLiveData(listOf(defaultVacancyItem))
    val vacancies: LiveData<List<VacancySpinnerItem>> = _vacancies

    private val defaultResponseTypeItem = ResponseTypeSpinnerItem(
        title = resourcesRepo.getString(MessagesR.string.fragment_feedbacks_filter_responses_and_invitations_default)
    )
    private val _responseTypes = MutableLiveData(listOf(defaultResponseTypeItem))
    val responseTypes: LiveData<List<ResponseTypeSpinnerItem>> = _responseTypes

    private val defaultResponseStatusItem = ResponseStatusSpinnerItem(
        title = resourcesRepo.getString(MessagesR.string.fragment_feedbacks_filter_responses_default)
    )
    private val _responseStatuses = MutableLiveData(listOf(defaultResponseStatusItem))
    val responseStatuses: LiveData<List<ResponseStatusSpinnerItem>> = _responseStatuses

    private val defaultInvitationStatusItem = InvitationStatusSpinnerItem(
        title = resourcesRepo.getString(MessagesR.string.fragment_feedbacks_filter_invitations_default)
    )
    private val _invitationStatuses = MutableLiveData(listOf(defaultInvitationStatusItem))
    val invitationStatuses: LiveData<List<InvitationStatusSpinnerItem>> = _invitationStatuses

    private val defaultActivityItem = ActivitySpinnerItem(
        title = resourcesRepo.getString(MessagesR.string.fragment_feedbacks_filter_activities_default)
    )
    private val _activities = MutableLiveData(listOf(defaultActivityItem))
    val activities: LiveData<List<ActivitySpinnerItem>> = _activities

    /**
     * createDefault means the subscription in init fires at once with empty params, so a first
     * count request runs before the fragment supplies its own filter.
     */
    private val _filterParams = BehaviorSubject.createDefault(FeedbackFilterParams())
    /**
     * Every setter builds on this getter. The fallback to fresh params only applies if the subject
     * holds no value.
     */
    private val filterParams: FeedbackFilterParams
        get() = _filterParams.value ?: FeedbackFilterParams()

    /**
     * Holds only the newest count request so it can be cancelled when the filter changes again.
     */
    private var getFeedbacksDisposable: Disposable? = null

    init {
        // Each list is mapped to spinner items with the default item placed at index 0. postValue
        // lets the result arrive from whatever thread the repository emits on.
        feedbacksRepo.getFilterRegions()
            .map { list ->
                list.map { model ->
                    RegionSpinnerItem(
                        model = model
                    )
                }
            }
            .map { list -> listOf(defaultRegionItem) + list }
            .doOnSuccess(_regions::postValue)
            .subscribeUntilCleared()

        feedbacksRepo.getFilterCvs()
            .map { list ->
                list.map { model ->
                    CvSpinnerItem(
                        model = model
                    )
                }
            }
            .map { list -> listOf(defaultCvItem) + list }
            .doOnSuccess(_cvs::postValue)
            .subscribeUntilCleared()

        feedbacksRepo.getFilterVacancies()
            .map { list ->
                list.map { model ->
                    VacancySpinnerItem(
                        model = model
                    )
                }
            }
            .map { list -> listOf(defaultVacancyItem) + list }
            .doOnSuccess(_vacancies::postValue)
            .subscribeUntilCleared()

        // The local option lists are built synchronously but go through the same Single pipeline
        // as the repository lists.
        getFilterTypes()
            .map { list -> listOf(defaultResponseTypeItem) + list }
            .doOnSuccess(_responseTypes::postValue)
            .subscribeUntilCleared()

        getFilterResponseStatuses()
            .map { list -> listOf(defaultResponseStatusItem) + list }
            .doOnSuccess(_responseStatuses::postValue)
            .subscribeUntilCleared()

        getFilterInvitationStatuses()
            .map { list -> listOf(defaultInvitationStatusItem) + list }
            .doOnSuccess(_invitationStatuses::postValue)
            .subscribeUntilCleared()

        getFilterActivities()
            .map { list -> listOf(defaultActivityItem) + list }
            .doOnSuccess(_activities::postValue)
            .subscribeUntilCleared()

        // doOnNext runs updateState before fetchFeedbacksCount for each emission, so the visible
        // state changes before the count request starts.
        _filterParams
            .doOnNext(::updateState)
            .subscribeUntilCleared(onNext = ::fetchFeedbacksCount)
    }

    // State requests

    fun onCreateFragment(savedInstanceState: Bundle?, filterParams: FeedbackFilterParams) {
        // A non-null bundle means the screen is being recreated. The incoming params are then
        // ignored so the filter already held here is not overwritten.
        val isAlreadyCreated = savedInstanceState != null
        if (isAlreadyCreated) {
            return
        }

        _filterParams.onNext(filterParams)
    }

    fun getRegionItemPosition(): Int {
        // Returns 0 while no list is set and -1 when nothing matches. Example: a filter region
        // with code "X" against the list [default, A, X] returns 2.
        val currentList = _regions.value ?: return 0

        for ((index, item) in currentList.withIndex()) {
            if (item.model?.code == filterParams.region?.code) {
                return index
            }
        }

        return -1
    }

    fun setRegionItem(item: RegionSpinnerItem?) {
        // A null item, or an item without a model, clears the region from the filter. Each
        // emission triggers a state update and a new count.
        _filterParams.onNext(filterParams.copy(region = item?.model))
    }

    fun getCvItemPosition(): Int {
        val currentList = _cvs.value ?: return 0

        for ((index, item) in currentList.withIndex()) {
            // Rows are matched by id, so a cv object from another source still selects the right
            // row.
            if (item.model?.id == filterParams.cv?.id) {
                return index
            }
        }

        return -1
    }

    fun setCvItem(item: CvSpinnerItem?) {
        _filterParams.onNext(filterParams.copy(cv = item?.model))
    }

    fun getVacancyItemPosition(): Int {
        val currentList = _vacancies.value ?: return 0

        for ((index, item) in currentList.withIndex()) {
            if (item.model?.id == filterParams.vacancy?.id) {
                return index
            }
        }

        return -1
    }

    fun setVacancyItem(item: VacancySpinnerItem?) {
        _filterParams.onNext(filterParams.copy(vacancy = item?.model))
    }

    fun getResponseTypeItemPosition(): Int {
        val currentList = _responseTypes.value ?: return 0

        for ((index, item) in currentList.withIndex()) {
            // Compares enum values directly. A null showOnlyType matches the first row whose model
            // is null.
            if (item.model == filterParams.showOnlyType) {
                return index
            }
        }

        return -1
    }

    fun setResponseTypeItem(item: ResponseTypeSpinnerItem?) {
        _filterParams.onNext(filterParams.copy(showOnlyType = item?.model))
    }

    fun getResponseStatusItemPosition(): Int {
        val currentList = _responseStatuses.value ?: return 0

        for ((index, item) in currentList.withIndex()) {
            // The filter stores a list, but only its first element is compared. That is enough
            // because the setter never stores more than one status.
            if (item.model == filterParams.responseStatus?.firstOrNull()) {
                return index
            }
        }

        return -1
    }

    fun setResponseStatusItem(item: ResponseStatusSpinnerItem?) {
        // A selected status becomes a one-element list. No item or no model gives null, which
        // removes the status filter.
        val responseStatusList = item?.model?.let { listOf(it) }
        _filterParams.onNext(filterParams.copy(responseStatus = responseStatusList))
    }

    fun getInvitationStatusItemPosition(): Int {
        val currentList = _invitationStatuses.value ?: return 0

        for ((index, item) in currentList.withIndex()) {
            // Same first-element rule as for response statuses.
            if (item.model == filterParams.invitationStatus?.firstOrNull()) {
                return index
            }
        }

        return -1
    }

    fun setInvitationStatusItem(item: InvitationStatusSpinnerItem?) {
        // Wrapped in a one-element list or null, mirroring setResponseStatusItem.
        val invitationStatusList = item?.model?.let { listOf(it) }
        _filterParams.onNext(filterParams.copy(invitationStatus = invitationStatusList))
    }

    fun getActivityItemPosition(): Int {
        val currentList = _activities.value ?: return 0

        for ((index, item) in currentList.withIndex()) {
            // A null model counts as true, as in setActivityItem, so the default row matches an
            // active-only filter.
            if ((item.model != false) == (filterParams.showOnlyActive != false)) {
                return index
            }
        }

        return -1
    }

    fun setActivityItem(item: ActivitySpinnerItem?) {
        // Only a model of exactly false stores false. A null item or null model stores true.
        // Example: the default row gives true and the archival row gives false.
        _filterParams.onNext(filterParams.copy(showOnlyActive = item?.model != false))
    }

    // User interactions

    fun clickFilterResetButton() {
        // Fresh params go through the subject, so the state and the count refresh as they do for
        // any other change.
        _filterParams.onNext(FeedbackFilterParams())

        // The same lists are posted again so observers fire again and the spinners can reselect
        // rows for the cleared filter. A null list is replaced by an empty one.
        _regions.postValue(_regions.value ?: emptyList())
        _cvs.postValue(_cvs.value ?: emptyList())
        _vacancies.postValue(_vacancies.value ?: emptyList())
        _responseTypes.postValue(_responseTypes.value ?: emptyList())
        _responseStatuses.postValue(_responseStatuses.value ?: emptyList())
        _invitationStatuses.postValue(_invitationStatuses.value ?: emptyList())
        _activities.postValue(_activities.value ?: emptyList())
    }

    fun clickFilterDoneButton() {
        // Hands the current params back to the caller. Nothing is saved here.
        _action.postValue(FeedbackFilterAction.NavigateBack(filterParams))
    }

    // Internals

    private fun getFilterTypes(): Single<List<ResponseTypeSpinnerItem>> {
        // Every enum entry is offered, each labelled through its stringResId.
        val types = ResponsesFilterType.entries.toList()
        return Single.just(types)
            .map { list ->
                list.map { type ->
                    ResponseTypeSpinnerItem(
                        model = type,
                        title = resourcesRepo.getString(type.stringResId)
                    )
                }
            }
    }

    private fun getFilterResponseStatuses(): Single<List<ResponseStatusSpinnerItem>> {
        // The set of statuses depends on appType, so different app types can show different
        // options.
        val statuses = ResponsesFilterStatus.getList(appType)
        return Single.just(statuses)
            .map { list ->
                list.map { status ->
                    ResponseStatusSpinnerItem(
                        model = status,
                        title = resourcesRepo.getString(status.stringResId)
                    )
                }
            }
    }

    private fun getFilterInvitationStatuses(): Single<List<InvitationStatusSpinnerItem>> {
        // Every invitation status entry is offered, each labelled through its stringResId.
        val statuses = InvitationFilterStatus.entries.toList()
        return Single.just(statuses)
            .map { list ->
                list.map { status ->
                    InvitationStatusSpinnerItem(
                        model = status,
                        title = resourcesRepo.getString(status.stringResId)
                    )
                }
            }
    }

    private fun getFilterActivities(): Single<List<ActivitySpinnerItem>> {
        // Only one option is built, false, labelled as archival. The default row stands for the
        // other choice through setActivityItem.
        val activities = listOf(false)
        return Single.just(activities)
            .map { list ->
                list.map { model ->
                    val text = when (model) {
                        true -> resourcesRepo.getString(MessagesR.string.fragment_feedbacks_filter_activities_default)
                        false -> resourcesRepo.getString(R.string.archival)
                    }

                    ActivitySpinnerItem(
                        model = model,
                        title = text
                    )
                }
            }
    }

    /**
     * Returns early if there is no state yet. Only the three visibility flags change, and all
     * other fields are kept.
     */
    private fun updateState(filterParams: FeedbackFilterParams) {
        val currentState = _state.value ?: return

        val isFloatingActionButtonVisible =
            filterParams.showOnlyType == ResponsesFilterType.RESPONSE
        val isMessageButtonVisible = filterParams.showOnlyType == ResponsesFilterType.INVITATION
        // Example: showOnlyType RESPONSE shows the response statuses and the activities.
        // INVITATION shows the invitation statuses and the activities. Null hides all three.
        val isResetButtonVisible = isFloatingActionButtonVisible || isMessageButtonVisible

        val state = currentState.copy(
            isResponseStatusesVisible = isFloatingActionButtonVisible,
            isInvitationStatusesVisible = isMessageButtonVisible,
            isActivitiesVisible = isResetButtonVisible
        )

        _state.postValue(state)
    }

    private fun fetchFeedbacksCount(filterParams: FeedbackFilterParams) {
        // Cancels the previous count so a slower, older reply cannot overwrite the text for the
        // newer filter.
        getFeedbacksDisposable?.dispose()

        // Only the total is needed, so a single item is requested
        val disposable = feedbacksRepo.getFeedbacks(filterParams.copy(pageSize = 1))
            .map(FeedbacksModel::total)
            .map { total ->
                resourcesRepo.getString(MessagesR.string.fragment_feedbacks_filter_button, total)
            }
            .dispatchTo(_countText)
        // Registered so it is cleared with the ViewModel. It is also kept in the field so the next
        // filter change can cancel it.
        addDisposable(disposable)
        getFeedbacksDisposable = disposable
    }
}
