/*
 * Loads communities for Paging 3 in numbered pages over RxJava. getPager returns a Pager whose
 * factory builds a fresh source for each paging generation. Each load waits for the filter Single
 * and writes the page and size into a copy of it. It then queries the repository on the io
 * scheduler and turns the list into a page with neighbour keys, or turns a failure into an error
 * result.
 */
package com.melrazo.misc.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.communities.CommunityFilterParams
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class CommunitiesPagingSource(
    private val communitiesRepo: CommunitiesRepo,
    private val filterParamsSingle: Single<CommunityFilterParams>,
) : RxPagingSource<Int, CommunityModel>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CommunityModel>> {
        // A null key comes on every refresh, since getRefreshKey returns null, and falls back to
        // page 1.
        val currentPage = params.key ?: FIRST_PAGE_INDEX

        return filterParamsSingle
            .flatMap {
                communitiesRepo.getCommunities(it.copy(currentPage, params.loadSize))
            }
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, CommunityModel>> {
                // The Paging default first load is three pages, so 90 items from page 1 give next
                // key 4. An append of 30 items from page 4 gives 5, and an empty list ends
                // appending.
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
                // A failure becomes an error result instead of a failed stream, so Paging can show
                // it and retry.
                LoadResult.Error(it)
            }
    }

    override fun getRefreshKey(state: PagingState<Int, CommunityModel>): Int? {
        return null
    }

    companion object {

        private const val ITEMS_PAGE_SIZE = 30

        private const val FIRST_PAGE_INDEX = 1

        fun getPager(
            communitiesRepo: CommunitiesRepo,
            filterParamsSingle: Single<CommunityFilterParams>,
        ): Pager<Int, CommunityModel> {
            return Pager(
                config = PagingConfig(
                    pageSize = ITEMS_PAGE_SIZE,
                    enablePlaceholders = false
                ),
                initialKey = FIRST_PAGE_INDEX,
                pagingSourceFactory = {
                    CommunitiesPagingSource(communitiesRepo, filterParamsSingle)
                }
            )
        }
    }
}
