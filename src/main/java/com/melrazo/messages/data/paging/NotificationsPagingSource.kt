/*
 * Loads notifications page by page for Paging 3 through a caller-supplied fetch function that
 * takes a page index and a size, and exposes the result as an RxJava stream. The companion builds
 * a Pager whose factory makes a fresh source for each generation. Each load maps the response into
 * a page with neighbour keys and turns failures into error results, so the stream does not fail.
 */
package com.melrazo.messages.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import androidx.paging.rxjava2.observable

import com.melrazo.messages.domain.models.notifications.NotificationModel
import com.melrazo.messages.domain.models.notifications.NotificationsModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NotificationsPagingSource(
    private val getList: (Int, Int) -> Single<NotificationsModel>
) : RxPagingSource<Int, NotificationModel>() {

    companion object {
        private const val ITEMS_PAGE_SIZE = 30
        private const val FIRST_PAGE_INDEX = 0

        fun getPager(
            getList: (Int, Int) -> Single<NotificationsModel>
        ): Pager<Int, NotificationModel> = Pager(
            PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
            FIRST_PAGE_INDEX
        ) {
            NotificationsPagingSource(getList)
        }

        fun getPagerObservable(
            getList: (Int, Int) -> Single<NotificationsModel>
        ): Observable<PagingData<NotificationModel>> = getPager(getList)
            .observable
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returning null makes every refresh restart from page index 0.
     */
    override fun getRefreshKey(state: PagingState<Int, NotificationModel>): Int? = null

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, NotificationModel>> {
        val page = params.key ?: FIRST_PAGE_INDEX
        return getList(page, params.loadSize)
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, NotificationModel>> { response ->
                val prevPage = if (page == FIRST_PAGE_INDEX) null else page - 1
                // A response shorter than 30 items is treated as the last page, even when the load
                // asked for more.
                val nextPage = if (response.result.isEmpty() || response.result.size < ITEMS_PAGE_SIZE) {
                    null
                } else {
                    // The key advances by the number of 30-item pages this load covered: with the
                    // library's default initial load of 90, page 0 yields next key 3, and each
                    // later 30-item load adds 1.
                    page + params.loadSize / ITEMS_PAGE_SIZE
                }
                LoadResult.Page(
                    data = response.result,
                    prevKey = prevPage,
                    nextKey = nextPage,
                )
            }
            .onErrorReturn { throwable -> LoadResult.Error(throwable) }
    }
}
