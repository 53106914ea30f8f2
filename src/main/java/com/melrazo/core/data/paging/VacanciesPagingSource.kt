/*
 * Pages through a filtered vacancy list for Paging. Each load reads the current filter from
 * filterParamsSingle and asks getList for one page. It can also push the reported total into an
 * optional subject. Keys are page indexes in units of ITEMS_PAGE_SIZE items, and loads run on the
 * IO scheduler.
 */
package com.melrazo.core.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.vacancy.VacanciesLightModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class VacanciesPagingSource(
    private val getList: (VacancyFilterParams) -> Single<VacanciesLightModel>,
    private val filterParamsSingle: Single<VacancyFilterParams>,
    private val vacanciesTotalSubject: BehaviorSubject<Long>? = null
) : RxPagingSource<Int, VacancyLightModel>() {

    companion object {
        private const val FIRST_PAGE_INDEX = 0
        private const val ITEMS_PAGE_SIZE = 30

        fun getPager(
            getList: (VacancyFilterParams) -> Single<VacanciesLightModel>,
            filterParamsSingle: Single<VacancyFilterParams>,
            vacanciesTotalSubject: BehaviorSubject<Long>? = null
        ): Pager<Int, VacancyLightModel> {
            return Pager(
                PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
                initialKey = FIRST_PAGE_INDEX
            ) {
                VacanciesPagingSource(
                    getList = getList,
                    filterParamsSingle = filterParamsSingle,
                    vacanciesTotalSubject = vacanciesTotalSubject
                )
            }
        }
    }

    /**
     * The nextKey step follows the load size. For example, the first load at page 0 uses Paging's
     * default initial size of 90 (3 × 30). If it returns 90 items, nextKey is 0 + 90/30 = 3. Fewer
     * than 30 items, or none, means the end, so nextKey is null.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, VacancyLightModel>> {
        // The key is null on a refresh, because getRefreshKey returns null, so the load falls back
        // to page 0.
        val page = params.key ?: run { FIRST_PAGE_INDEX }

        // The filter Single is subscribed on every load, so a changed filter is seen by the next
        // load.
        return filterParamsSingle
            .flatMap { filterParams ->
                getList(filterParams.copy(page, params.loadSize))
            }
            .doOnSuccess {
                // Every successful page republishes the total. totalWorkPlaces is used when
                // present, otherwise total. Nothing is sent when no subject was given.
                vacanciesTotalSubject?.onNext(it.totalWorkPlaces ?: it.total)
            }
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, VacancyLightModel>> { response ->
                LoadResult.Page(
                    data = response.result,
                    prevKey = if (page == FIRST_PAGE_INDEX) null else page - 1,
                    // Advance by the number of ITEMS_PAGE_SIZE pages covered by this load
                    nextKey = if (response.result.isEmpty() || response.result.size < ITEMS_PAGE_SIZE) null else page + params.loadSize / ITEMS_PAGE_SIZE
                )
            }
            .onErrorReturn {
                // Load failures are returned as an error result, so Paging shows an error instead
                // of the stream failing.
                LoadResult.Error(it)
            }
    }

    /**
     * With a null key, invalidation restarts from page 0 rather than near the visible position.
     */
    override fun getRefreshKey(state: PagingState<Int, VacancyLightModel>): Int? {
        return null
    }
}
