/*
 * Looks up Zags entries by name as the user types and publishes the results as ContentEvent
 * LiveData. Typed text is trimmed and pushed into a BehaviorSubject. The pipeline built in init
 * waits 500 ms of silence, skips unchanged queries and switches to the newest repository lookup. A
 * superseded lookup is dropped, so late results cannot overwrite newer ones. Because the subject
 * starts with an empty query, one lookup with "" runs shortly after creation.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.profile.domain.models.ZagsInfoModel
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ZagsViewModel(
    private val profileRepo: ProfileRepo,
    app: Application
) : BaseViewModel(app) {

    private val querySubject = BehaviorSubject.createDefault("")

    /**
     * Starts as Loading, so the view shows progress until the first lookup is dispatched.
     */
    private val _zagsItems = MutableLiveData<ContentEvent<List<ZagsInfoModel>>>(ContentEvent.Loading())
    val zagsItems: LiveData<ContentEvent<List<ZagsInfoModel>>> = _zagsItems

    init {
        // Debounced search: only the latest distinct query is looked up
        addDisposable(
            querySubject
                .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapSingle { query ->
                    getZagsListByName(query)
                }
                .dispatchTo(_zagsItems)
        )
    }

    fun onSearchTextChanged(text: CharSequence?) {
        // Trimming makes "abc" and "abc " the same query, so distinctUntilChanged skips the second
        // one.
        querySubject.onNext(text.toTrimmedString())
    }

    /**
     * Runs the repository call on the io scheduler so the lookup stays off the caller's thread.
     */
    private fun getZagsListByName(query: String): Single<List<ZagsInfoModel>> =
        profileRepo.getZagsList(query).subscribeOn(Schedulers.io())
}
