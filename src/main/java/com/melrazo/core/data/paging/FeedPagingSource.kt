/*
 * Pages feed posts that match a filter. Each load waits for the filter Single, requests posts for
 * the current page and load size, and works out the neighbouring page keys. The companion's Pager
 * starts at page 1 with 30-item pages. After each invalidation it builds a new source from the
 * same repo and filter Single, so the Single is subscribed again on every load.
 */
package com.melrazo.core.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.repo.FeedRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FeedPagingSource(
    private val feedRepo: FeedRepo,
    private val filterParamsSingle: Single<FeedFilterParams>
) : RxPagingSource<Int, FeedPostModel>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FeedPostModel>> {
        // The first load arrives with a null key, so it falls back to page 1.
        val page = params.key ?: FIRST_PAGE_INDEX
        // copy replaces the filter's first two constructor properties, in declaration order, with
        // the page and load size, and keeps every other field.
        return filterParamsSingle
            .flatMap { filterParams ->
                feedRepo.getFeedPosts(filterParams.copy(page, params.loadSize))
            }
            .subscribeOn(Schedulers.io())
            .map { response ->
                val prevKey = if (page == FIRST_PAGE_INDEX) null else page - 1
                // Skip as many pages as this load covered
                val nextKey = if (response.isEmpty()) null else page + params.loadSize / ITEMS_PAGE_SIZE
                // Example: Paging's default first load asks for three pages (90 items), so from
                // page 1 the next key is 1 + 90 / 30 = 4, and later 30-item loads move ahead by
                // one. An empty response ends paging. The previous key is null only on page 1.
                LoadResult.Page(response, prevKey, nextKey) as LoadResult<Int, FeedPostModel>
            }
            .onErrorReturn { error -> LoadResult.Error(error) }
    }

    override fun getRefreshKey(state: PagingState<Int, FeedPostModel>): Int? = null

    companion object {
        private const val FIRST_PAGE_INDEX = 1
        private const val ITEMS_PAGE_SIZE = 30

        fun getPager(feedRepo: FeedRepo, filterParamsSingle: Single<FeedFilterParams>): Pager<Int, FeedPostModel> {
            return Pager(
                PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
                initialKey = FIRST_PAGE_INDEX,
            ) {
                FeedPagingSource(feedRepo, filterParamsSingle)
            }
        }
    }
}
