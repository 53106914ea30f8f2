/*
 * Backs the participants list and its search screen: a paged list of social users to start a
 * chat with, filtered by the search text after a 500 ms pause. The pager reads the current filter
 * on each load, so searchText tells the screen when to refresh. Picking a participant opens the
 * chat with them.
 */
package com.melrazo.messages.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ParticipantsFilterParams
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.presentation.util.Constants
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.messages.data.paging.ParticipantsPagingSource
import com.melrazo.messages.domain.repo.ChatsRepo
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Job
import java.util.concurrent.TimeUnit

class ParticipantsViewModel(
    private val chatsRepo: ChatsRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    private val searchTextSubject = BehaviorSubject.createDefault("")
    private val filterParamsSubject = BehaviorSubject.createDefault(ParticipantsFilterParams())
    private var pagingJob: Job? = null

    private val _searchText = MutableLiveData<String>()
    val searchText: LiveData<String> = _searchText

    val pagingLiveData: LiveData<PagingData<ChatParticipantModel>> = createPagingMutableLiveData(
        { ParticipantsPagingSource.getPager(chatsRepo, filterParamsSubject.firstOrError()) },
        { pagingJob = it }
    )

    init {
        searchTextSubject
            .debounce(Constants.SEARCH_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .skip(1)
            .subscribeUntilCleared(onNext = { text ->
                filterParamsSubject.onNext(ParticipantsFilterParams(search = text))
                _searchText.postValue(text)
            })
    }

    override fun onCleared() {
        pagingJob?.cancel()
        super.onCleared()
    }

    fun onSearchTextChanged(text: CharSequence?) {
        searchTextSubject.onNext(text.toTrimmedString())
    }

    fun clickSearchParticipantsButton() {
        navigationManager.navigateTo { messages.searchParticipants() }
    }

    fun clickItem(model: ChatParticipantModel) {
        navigationManager.navigateTo { messages.chat(participant = model) }
    }
}
