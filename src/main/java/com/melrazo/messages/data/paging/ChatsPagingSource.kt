/*
 * Loads chats page by page for Paging 3, with pages numbered from 1. Each load first fetches the
 * current common user, then builds ChatsFilterParams from the page key, the load size and the
 * user's social id. It calls the injected list function on the io scheduler. getPager wires this
 * source into a Pager of 30-item pages without placeholders.
 */
package com.melrazo.messages.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.melrazo.core.domain.models.chats.ChatsFilterParams
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.domain.models.users.CommonUserModel

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ChatsPagingSource(private val getCommonUser: () -> Single<CommonUserModel>,
                        private val getList: (ChatsFilterParams) -> Single<List<ChatsModel>>)
  : RxPagingSource<Int, ChatsModel>() {

  override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ChatsModel>> {
    val nextPageNumber = params.key ?: FIRST_PAGE_INDEX

    return getCommonUser()
      .flatMap {
        // If the user has no social profile or its id is null, listOfNotNull yields an empty id
        // list instead of failing.
        getList(
          ChatsFilterParams(
            nextPageNumber,
            params.loadSize,
            listOfNotNull(it.userSocial?.id)
          )
        )
      }
      .subscribeOn(Schedulers.io())
      .map<LoadResult<Int, ChatsModel>> { response ->
        val prevKey = if (nextPageNumber == FIRST_PAGE_INDEX) null else nextPageNumber - 1
        // The key advances by loadSize divided by 30. With Paging's default initial load of three
        // pages, 90 items from page 1 give next key 4, and later 30-item loads give page + 1. An
        // empty response ends paging.
        val nextKey = if (response.isEmpty()) null else nextPageNumber + (params.loadSize / ITEMS_PAGE_SIZE)
        LoadResult.Page(response, prevKey, nextKey)
      }
      .onErrorReturn { throwable ->
        LoadResult.Error(throwable)
      }
  }

  override fun getRefreshKey(state: PagingState<Int, ChatsModel>): Int? {
    return null
  }

  companion object {

    private const val ITEMS_PAGE_SIZE = 30
    private const val FIRST_PAGE_INDEX = 1

    fun getPager(
      getCommonUser: () -> Single<CommonUserModel>,
      getList: (ChatsFilterParams) -> Single<List<ChatsModel>>
    ) = Pager(
      config = PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
      initialKey = FIRST_PAGE_INDEX
    ) { ChatsPagingSource(getCommonUser, getList) }
  }
}
