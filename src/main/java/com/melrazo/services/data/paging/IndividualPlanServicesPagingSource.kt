/*
 * Loads one plan's individual services page by page for Android Paging. Each key is a zero-based
 * page index that goes to the repository along with the requested load size. A null response gives
 * an empty page with no next key. Any thrown error is logged and returned as an error result
 * instead of propagating.
 */
package com.melrazo.services.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melrazo.services.data.dto.plan.IcePageResponseIndividualPlanServiceDTO
import com.melrazo.services.data.dto.plan.IndividualPlanServiceDTO
import com.melrazo.services.domain.repo.ServicesRepo
import timber.log.Timber

class IndividualPlanServicesPagingSource(
    private val planId: String,
    private val servicesRepo: ServicesRepo
) : PagingSource<Int, IndividualPlanServiceDTO>() {
    override fun getRefreshKey(state: PagingState<Int, IndividualPlanServiceDTO>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Recovers the index of the page nearest the anchor from its neighbours' keys: a prevKey
        // of 2 gives 3, and a nextKey of 4 also gives 3.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, IndividualPlanServiceDTO> {
        // The first load has no key, so it starts at page 0, which also leaves prevKey null.
        val startPageIndex = params.key ?: 0
        return try {
            val page = servicesRepo.getIndividualPlanServices(planId, startPageIndex, params.loadSize)
            LoadResult.Page(
                data = page?.records ?: emptyList(),
                prevKey = if (startPageIndex > 0) startPageIndex - 1 else null,
                nextKey = if (page != null && getNextPageExists(page)) {
                    startPageIndex + 1
                } else null
            )
        } catch (e: Throwable) {
            Timber.e(e)
            LoadResult.Error(e)
        }
    }

    private fun getNextPageExists(dto: IcePageResponseIndividualPlanServiceDTO): Boolean {
        // Relies on the page fields the server returns, not on the requested key: with currentPage
        // 1, pageSize 20 and totalCount 45, 40 < 45, so a next page exists; with a totalCount of
        // 40 it does not.
        return (dto.currentPage + 1) * dto.pageSize < dto.totalCount
    }
}
