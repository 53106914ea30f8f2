/*
 * Exposes the favorite vacancy search filters from AutoSearchRepo to Paging 3 through RxJava2.
 * getPager builds a Pager whose factory creates a fresh source after each invalidation, and
 * loadSingle fetches the whole list on the io scheduler as one page.
 */
package com.melrazo.candidate.vacancies.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.domain.repo.AutoSearchRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FavoritesSearchesPagingSource(
    private val autoSearchRepo: AutoSearchRepo
) : RxPagingSource<Int, VacancyAutoSearchFilterModel>() {

    companion object {
        private const val ITEMS_PAGE_SIZE = 30
        private const val FIRST_PAGE_INDEX = 0

        /**
         * pageSize 30 is only the requested load size; each load returns the whole list, however
         * long.
         */
        fun getPager(autoSearchRepo: AutoSearchRepo) = Pager(
            config = PagingConfig(
                pageSize = ITEMS_PAGE_SIZE,
                enablePlaceholders = false
            ),
            initialKey = FIRST_PAGE_INDEX,
            pagingSourceFactory = { FavoritesSearchesPagingSource(autoSearchRepo) }
        )
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, VacancyAutoSearchFilterModel>> {
        // All filters arrive in a single page, so there are no previous or next keys
        return autoSearchRepo.getVacanciesFilter()
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, VacancyAutoSearchFilterModel>> { items ->
                // onErrorReturn sits after this map, so a failure here or upstream becomes
                // LoadResult.Error instead of an error signal.
                LoadResult.Page(
                    items,
                    null,
                    null
                )
            }
            .onErrorReturn { error ->
                LoadResult.Error(error)
            }
    }

    /**
     * A null refresh key reaches loadSingle, which ignores keys, so a refresh refetches
     * everything.
     */
    override fun getRefreshKey(state: PagingState<Int, VacancyAutoSearchFilterModel>): Int? {
        return null
    }
}
