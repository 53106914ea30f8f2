/*
 * Keeps the list of activity types loaded from CommunitiesRepo and the user's current selection
 * from that list. requestGetActivityTypes pushes results into activityTypes through dispatchTo,
 * and a new request first cancels the earlier one. Selection changes post a new list built from
 * the current value. Search text goes into a subject that starts with an empty string.
 */
package com.melrazo.misc.presentation.communities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.communities.ActivityTypeModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class ActivityTypesViewModel(
    private val communitiesRepo: CommunitiesRepo
) : BaseViewModel() {

    /**
     * Keeps the latest load so the next request can dispose it. The same subscription is also
     * registered through addDisposable.
     */
    private var activityTypesDisposable: Disposable? = null

    private val _activityTypes = MutableLiveData<ContentEvent<List<ActivityTypeModel>>>()
    val activityTypes: LiveData<ContentEvent<List<ActivityTypeModel>>> = _activityTypes

    private val _selectedActivityTypes = MutableLiveData<List<ActivityTypeModel>>()
    val selectedActivityTypes: LiveData<List<ActivityTypeModel>> = _selectedActivityTypes

    private val activitySearchSubject = BehaviorSubject.createDefault("")

    fun requestGetActivityTypes() {
        activityTypesDisposable?.dispose()
        val disposable = communitiesRepo.getActivityTypes()
            .dispatchTo(_activityTypes)
        addDisposable(disposable)
        activityTypesDisposable = disposable
    }

    /**
     * Appends without checking for an existing entry, so [a] plus b gives [a, b] and adding a
     * again gives [a, b, a]. postValue hands the new list to the main thread asynchronously.
     */
    fun addActivityType(activityType: ActivityTypeModel) {
        _selectedActivityTypes.postValue(
            _selectedActivityTypes.value.orEmpty().plus(activityType)
        )
    }

    /**
     * Matches by id, not equality, so every entry with that id is dropped. If nothing was ever
     * selected, the value is null and null is posted.
     */
    fun removeActivityType(activityType: ActivityTypeModel) {
        _selectedActivityTypes.postValue(
            _selectedActivityTypes.value
                ?.filterNot { it.id == activityType.id }
        )
    }

    /**
     * setValue applies at once but has to be called on the main thread, unlike the post-based add
     * and remove.
     */
    fun updateSelectedActivityTypes(newSelectedActivityTypes: List<ActivityTypeModel>) {
        _selectedActivityTypes.value = newSelectedActivityTypes
    }

    fun onActivitySearchTextChanged(searchText: String) {
        activitySearchSubject.onNext(searchText)
    }
}
