/*
 * Pages users recommended for a community for Paging 3, ten per page, keyed by page number from 1.
 * A load first maps the filter Single to a copy holding the page and load size, then asks the
 * repository for that slice on the io scheduler. The returned list becomes a page whose keys step
 * back one page and forward by the pages the load spanned. Failures become error results. Each
 * paging generation gets a fresh source from the getPager factory, sharing the same repository and
 * filter Single.
 */
package com.melrazo.misc.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.communities.CommunityRecommendUsersFilterParams
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CommunityRecommendUsersPagingSource(
    private val communitiesRepo: CommunitiesRepo,
    private val filterParamsSingle: Single<CommunityRecommendUsersFilterParams>,
) : RxPagingSource<Int, CommunitySubscriberModel>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CommunitySubscriberModel>> {
        // A missing key, as on the first load or on a refresh, since getRefreshKey returns null,
        // means page 1.
        val currentPage = params.key ?: FIRST_PAGE_INDEX

        return filterParamsSingle
            .map { it.copy(currentPage, params.loadSize) }
            .flatMap { communitiesRepo.getSelectedCommunityRecommends(it) }
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, CommunitySubscriberModel>> {
                // The first load defaults to three pages, which is 30 items here, so page 1 leads
                // to key 4. Later appends of 10 items step by one.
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
                // Wrapping the throwable keeps the Single from failing, so Paging can report the
                // error and retry.
                LoadResult.Error(it)
            }
    }

    override fun getRefreshKey(state: PagingState<Int, CommunitySubscriberModel>): Int? {
        return null
    }

    companion object {

        private const val ITEMS_PAGE_SIZE = 10

        private const val FIRST_PAGE_INDEX = 1

        fun getPager(
            communitiesRepo: CommunitiesRepo,
            filterParamsSingle: Single<CommunityRecommendUsersFilterParams>,
        ): Pager<Int, CommunitySubscriberModel> {
            return Pager(
                config = PagingConfig(
                    pageSize = ITEMS_PAGE_SIZE,
                    enablePlaceholders = false
                ),
                initialKey = FIRST_PAGE_INDEX,
                pagingSourceFactory = {
                    CommunityRecommendUsersPagingSource(communitiesRepo, filterParamsSingle)
                }
            )
        }
    }
}
