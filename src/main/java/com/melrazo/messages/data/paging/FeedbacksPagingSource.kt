/*
 * Pages feedbacks for Paging 3 starting from page 0. Each load takes the filter emitted by
 * filterParamsSingle and overwrites its offset and limit with the page key and the load size. It
 * then fetches a FeedbacksModel on the io scheduler and unwraps its result list into the page.
 * Failures are returned as LoadResult.Error values, so the stream itself never errors.
 */
package com.melrazo.messages.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.melrazo.core.domain.models.feedbacks.FeedbackFilterParams
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.feedbacks.FeedbacksModel

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FeedbacksPagingSource(private val getList: (FeedbackFilterParams) -> Single<FeedbacksModel>,
                            private val filterParamsSingle: Single<FeedbackFilterParams>)
  : RxPagingSource<Int, FeedbackModel>() {

  override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FeedbackModel>> {
    val nextPageNumber = params.key ?: FIRST_PAGE_INDEX

    // Each load subscribes to filterParamsSingle. The currentPage field receives the page number, not a
    // count of items.
    return filterParamsSingle
      .flatMap { filterParams ->
        getList(
          filterParams.copy(
            currentPage = nextPageNumber,
            pageSize = params.loadSize
          )
        )
      }
      .subscribeOn(Schedulers.io())
      .map<LoadResult<Int, FeedbackModel>> { response ->
        val prevKey = if (nextPageNumber == FIRST_PAGE_INDEX) null else nextPageNumber - 1
        // From page 0 with the default initial load of 90 items, the next key is 0 + 90 / 30 = 3.
        // Paging stops once result comes back empty.
        val nextKey = if (response.result.isEmpty()) null else nextPageNumber + (params.loadSize / ITEMS_PAGE_SIZE)
        LoadResult.Page(response.result, prevKey, nextKey)
      }
      .onErrorReturn { throwable ->
        LoadResult.Error(throwable)
      }
  }

  /**
   * Returning null makes a refresh arrive with a null key, which loadSingle maps to page 0.
   */
  override fun getRefreshKey(state: PagingState<Int, FeedbackModel>): Int? {
    return null
  }

  companion object {

    private const val ITEMS_PAGE_SIZE = 30
    private const val FIRST_PAGE_INDEX = 0

    fun getPager(
      getList: (FeedbackFilterParams) -> Single<FeedbacksModel>,
      filterParamsSingle: Single<FeedbackFilterParams>
    ) = Pager(
      config = PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
      initialKey = FIRST_PAGE_INDEX
    ) { FeedbacksPagingSource(getList, filterParamsSingle) }
  }
}
