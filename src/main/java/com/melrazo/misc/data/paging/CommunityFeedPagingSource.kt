/*
 * Pages the posts of a community feed for Paging 3, keyed by page number from 1. Each load
 * subscribes to the filter Single and copies the page and load size into the filter's first two
 * constructor parameters. It then fetches posts on the io scheduler and wraps the list as a page,
 * or a failure as an error result. getPager ties 30-item pages and the first key to a factory that
 * builds a new source for each paging generation.
 */
package com.melrazo.misc.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CommunityFeedPagingSource(
    private val communitiesRepo: CommunitiesRepo,
    private val filterParamsSingle: Single<FeedFilterParams>,
) : RxPagingSource<Int, FeedPostModel>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FeedPostModel>> {
        val currentPage = params.key ?: FIRST_PAGE_INDEX

        return filterParamsSingle
            .flatMap { communitiesRepo.getSelectedCommunityPosts(it.copy(currentPage, params.loadSize)) }
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, FeedPostModel>> {
                // Page 1 has no previous key. The end of the feed shows as an empty list, which
                // leaves the next key null.
                val prevKey = if (currentPage == FIRST_PAGE_INDEX) null else currentPage - 1
                // Skip as many pages as this load covered
                val nextKey = if (it.isEmpty()) null else currentPage + (params.loadSize / ITEMS_PAGE_SIZE)

                LoadResult.Page(
                    data = it,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
            .onErrorReturn {
                LoadResult.Error(it)
            }
    }

    override fun getRefreshKey(state: PagingState<Int, FeedPostModel>): Int? {
        // With null here, a refresh reloads from page 1 through the fallback in loadSingle, not
        // from the visible position.
        return null
    }

    companion object {

        private const val ITEMS_PAGE_SIZE = 30

        private const val FIRST_PAGE_INDEX = 1

        fun getPager(
            communitiesRepo: CommunitiesRepo,
            filterParamsSingle: Single<FeedFilterParams>,
        ): Pager<Int, FeedPostModel> {
            return Pager(
                config = PagingConfig(
                    pageSize = ITEMS_PAGE_SIZE,
                    enablePlaceholders = false
                ),
                initialKey = FIRST_PAGE_INDEX,
                pagingSourceFactory = {
                    CommunityFeedPagingSource(communitiesRepo, filterParamsSingle)
                }
            )
        }
    }
}
