/*
 * Pages negotiations for Paging 3 starting from page 0 by calling the injected getList with the
 * page key and the load size on the io scheduler. The resulting Pager is exposed either directly
 * or as an RxJava Observable of PagingData.
 */
package com.melrazo.messages.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import androidx.paging.rxjava2.observable

import com.melrazo.messages.domain.models.negotiations.NegotiationModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NegotiationsPagingSource(private val getList: (Int, Int) -> Single<List<NegotiationModel>>)
  : RxPagingSource<Int, NegotiationModel>() {

  /**
   * Failures become LoadResult.Error values instead of an error signal, so the paging UI gets an
   * error state rather than a terminated stream.
   */
  override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, NegotiationModel>> {
    val nextPageNumber = params.key ?: FIRST_PAGE_INDEX

    return getList(nextPageNumber, params.loadSize)
      .subscribeOn(Schedulers.io())
      .map<LoadResult<Int, NegotiationModel>> { response ->
        val prevKey = if (nextPageNumber == FIRST_PAGE_INDEX) null else nextPageNumber - 1
        // Paging also stops on a short page: any response under 30 items yields no next key. A
        // 90-item initial load that returns 45 items still continues to page 3, while one that
        // returns 20 ends the list.
        val nextKey = if (response.isEmpty()
          || response.size < ITEMS_PAGE_SIZE
        ) null else nextPageNumber + (params.loadSize / ITEMS_PAGE_SIZE)
        LoadResult.Page(response, prevKey, nextKey)
      }
      .onErrorReturn { throwable ->
        LoadResult.Error(throwable)
      }
  }

  override fun getRefreshKey(state: PagingState<Int, NegotiationModel>): Int? {
    return null
  }

  companion object {

    private const val ITEMS_PAGE_SIZE = 30
    private const val FIRST_PAGE_INDEX = 0

    fun getPager(getList: (Int, Int) -> Single<List<NegotiationModel>>) = Pager(
      config = PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
      initialKey = FIRST_PAGE_INDEX
    ) { NegotiationsPagingSource(getList) }

    fun getPagerObservable(getList: (Int, Int) -> Single<List<NegotiationModel>>): Observable<PagingData<NegotiationModel>>
    = getPager(getList)
      .observable
      .subscribeOn(Schedulers.io())
  }
}
