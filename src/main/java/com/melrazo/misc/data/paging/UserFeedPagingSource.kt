/*
 * Serves the current user's feed as pages of FeedPostModel for Paging 3, fetched on the io
 * scheduler. A Pager built by getPager creates sources that read the self user and the filter
 * parameters together, then ask FeedRepo for one page-numbered slice. Each load returns a Page
 * whose keys step by whole pages, or an Error result instead of a failed Single.
 */
package com.melrazo.misc.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.repo.FeedRepo
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class UserFeedPagingSource(
    private val usersRepo: UsersRepo,
    private val feedRepo: FeedRepo,
    private val filterParamsSingle: Single<FeedFilterParams>
) : RxPagingSource<Int, FeedPostModel>() {
    /**
     * A null key maps to page 1. With the default initial load of three pages (90 items), nextKey
     * becomes 1 + 90 / 30 = 4. An empty response ends appending.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FeedPostModel>> {
        val currentPage = params.key ?: FIRST_PAGE_INDEX

        return getFeedPosts(currentPage, params.loadSize)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val prevKey = if (currentPage == FIRST_PAGE_INDEX) null else currentPage - 1
                // A load larger than one page advances the key by the number of pages it covered
                val nextKey =
                    if (response.isEmpty()) null else currentPage + params.loadSize / ITEMS_PAGE_SIZE
                // The cast widens Page to LoadResult so that onErrorReturn can emit an Error into
                // the same stream.
                LoadResult.Page(response, prevKey, nextKey) as LoadResult<Int, FeedPostModel>
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

    private fun getFeedPosts(
        currentPage: Int,
        pageSize: Int
    ): Single<List<FeedPostModel>> {
        // Both Singles must succeed for the zip to emit, so an error from either one becomes a
        // LoadResult.Error.
        return Single.zip(
            usersRepo.getSelfLocalUser(),
            filterParamsSingle,
            { user, filterParams -> Pair(user, filterParams) }
        )
            .flatMap { (userSelf, filterParams) ->
                val userSocial = userSelf.userSocial
                // A user with no userSocial gets an empty list, which yields a null nextKey and
                // stops paging.
                if (userSocial != null) {
                    feedRepo.getFeedPostsForUser(filterParams.copy(currentPage, pageSize))
                } else {
                    Single.just(emptyList())
                }
            }
    }

    /**
     * A null refresh key makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FeedPostModel>) = null

    companion object {
        private const val FIRST_PAGE_INDEX = 1
        private const val ITEMS_PAGE_SIZE = 30

        /**
         * Every source from this factory shares the same filterParamsSingle, so it is evaluated
         * again on each load.
         */
        fun getPager(
            usersRepo: UsersRepo,
            feedRepo: FeedRepo,
            filterParamsSingle: Single<FeedFilterParams>,
        ) = Pager(
            PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
            initialKey = FIRST_PAGE_INDEX,
            pagingSourceFactory = {
                UserFeedPagingSource(usersRepo, feedRepo, filterParamsSingle)
            }
        )
    }
}
