/*
 * Pages chat participants from the repository, filtered by a search string from a Single that is
 * resubscribed on every load. Each load reads the filter first, then asks the repository with the
 * page key as start index and the load size as limit. It maps the returned list into a page, and
 * failures become error results instead of failing the stream.
 */
package com.melrazo.messages.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ParticipantsFilterParams
import com.melrazo.messages.domain.repo.ChatsRepo

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ParticipantsPagingSource(
    private val chatsRepo: ChatsRepo,
    private val filterParamsSingle: Single<ParticipantsFilterParams>,
) : RxPagingSource<Int, ChatParticipantModel>() {

    companion object {
        private const val ITEMS_PAGE_SIZE = 10
        private const val FIRST_PAGE_INDEX = 1

        fun getPager(
            chatsRepo: ChatsRepo,
            filterParamsSingle: Single<ParticipantsFilterParams>,
        ): Pager<Int, ChatParticipantModel> = Pager(
            PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
            FIRST_PAGE_INDEX
        ) {
            // The factory builds a new source whenever the pager starts a new generation, because
            // an invalidated source is not reused.
            ParticipantsPagingSource(
                chatsRepo = chatsRepo,
                filterParamsSingle = filterParamsSingle,
            )
        }
    }

    /**
     * Null means each refresh restarts at page 1 and rereads the current filter.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatParticipantModel>): Int? {
        return null
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ChatParticipantModel>> {
        val page = params.key ?: FIRST_PAGE_INDEX
        return filterParamsSingle
            .flatMap { filterParams ->
                chatsRepo.getParticipants(
                    startIndex = page.toString(),
                    limit = params.loadSize.toString(),
                    search = filterParams.search.ifEmpty { null }
                )
            }
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, ChatParticipantModel>> { response ->
                val prevPage = if (page == FIRST_PAGE_INDEX) null else page - 1
                // Only an empty response ends the list, so a short final page still costs one more
                // request that returns nothing.
                val nextPage = if (response.isEmpty()) {
                    null
                } else {
                    // With the default initial load of 30 and a page size of 10, key 1 yields next
                    // key 4, and later 10-item loads add 1.
                    page + params.loadSize / ITEMS_PAGE_SIZE
                }
                LoadResult.Page(
                    data = response,
                    prevKey = prevPage,
                    nextKey = nextPage,
                )
            }
            .onErrorReturn { throwable -> LoadResult.Error(throwable) }
    }
}
