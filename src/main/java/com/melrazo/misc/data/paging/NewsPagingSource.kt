/*
 * Pages news for Paging 3 with zero-based page numbers and no filter input. Each load asks the
 * repository for a NewsFilterParams of page and load size on the io scheduler. It unwraps the
 * result list into a page with neighbour keys and turns failures into error results. getPager
 * builds a fresh source for every paging generation.
 */
package com.melrazo.misc.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.news.NewsFilterParams
import com.melrazo.core.domain.models.news.NewsModel
import com.melrazo.misc.domain.repo.MiscRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class NewsPagingSource(
    private val miscRepo: MiscRepo,
) : RxPagingSource<Int, NewsModel>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, NewsModel>> {
        val currentPage = params.key ?: FIRST_PAGE_INDEX

        return miscRepo
            .getNews(NewsFilterParams(currentPage, params.loadSize))
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, NewsModel>> {
                // Page 0 has no previous key. A first load of 90 items, the default three pages,
                // sets the next key to 3, and an empty result list stops appending.
                val prevKey = if (currentPage == FIRST_PAGE_INDEX) null else currentPage - 1
                // Skip as many pages as this load covered
                val nextKey = if (it.result.isEmpty()) null else currentPage + (params.loadSize / ITEMS_PAGE_SIZE)

                LoadResult.Page(
                    data = it.result,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
            .onErrorReturn {
                LoadResult.Error(it)
            }
    }

    override fun getRefreshKey(state: PagingState<Int, NewsModel>): Int? {
        // Null makes a refresh pass a null key, which restarts at page 0.
        return null
    }

    companion object {

        private const val ITEMS_PAGE_SIZE = 30

        private const val FIRST_PAGE_INDEX = 0

        fun getPager(
            miscRepo: MiscRepo,
        ): Pager<Int, NewsModel> {
            return Pager(
                config = PagingConfig(
                    pageSize = ITEMS_PAGE_SIZE,
                    enablePlaceholders = false
                ),
                initialKey = FIRST_PAGE_INDEX,
                pagingSourceFactory = {
                    NewsPagingSource(miscRepo)
                }
            )
        }
    }
}
