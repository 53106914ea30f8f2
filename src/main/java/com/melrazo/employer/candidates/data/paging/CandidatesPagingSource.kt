/*
 * Pages through candidate CVs for the Paging library. Each load waits for the current filter
 * parameters and replaces their page and size with the requested ones. It then fetches on the IO
 * scheduler and maps the response to a page, or turns any failure into an error result. The
 * companion's pager starts at page 0 with pages of 30 items.
 */
package com.melrazo.employer.candidates.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.cv.CvsLightModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CandidatesPagingSource(
    private val getList: (CvFilterParams) -> Single<CvsLightModel>,
    private val filterParamsSingle: Single<CvFilterParams>
) : RxPagingSource<Int, CvLightModel>() {

    override fun getRefreshKey(state: PagingState<Int, CvLightModel>): Int? = null

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CvLightModel>> {
        val page = params.key ?: FIRST_PAGE_INDEX
        return filterParamsSingle
            .flatMap { getList(it.copy(currentPage = page, pageSize = params.loadSize)) }
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, CvLightModel>> { response ->
                val prevKey = if (page == FIRST_PAGE_INDEX) null else page - 1
                // The key advances by loadSize / ITEMS_PAGE_SIZE, so the first load, three times
                // the page size by default, moves from 0 to 3 and later 30-item loads move by 1;
                // an empty result ends paging.
                val nextKey = if (response.result.isNotEmpty()) page + (params.loadSize / ITEMS_PAGE_SIZE) else null
                LoadResult.Page(response.result, prevKey, nextKey)
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

    companion object {
        private const val FIRST_PAGE_INDEX = 0
        private const val ITEMS_PAGE_SIZE = 30

        fun getPager(
            getList: (CvFilterParams) -> Single<CvsLightModel>,
            filterParamsSingle: Single<CvFilterParams>
        ) =
            Pager(PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false), initialKey = 0) {
                CandidatesPagingSource(
                    getList,
                    filterParamsSingle
                )
            }
    }
}
