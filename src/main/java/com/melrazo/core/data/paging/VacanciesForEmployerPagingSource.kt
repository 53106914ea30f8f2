/*
 * Exposes the employer's vacancies to Paging as one page, fetched in full from VacanciesRepo on
 * the IO scheduler. The companion builds the Pager, and the Pager's factory makes a new source
 * whenever it needs one.
 */
package com.melrazo.core.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.repo.VacanciesRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class VacanciesForEmployerPagingSource(
    private val vacanciesRepo: VacanciesRepo
) : RxPagingSource<Int, VacancyModel>() {

    companion object {
        private const val FIRST_PAGE_INDEX = 0
        private const val ITEMS_PAGE_SIZE = 30

        /**
         * The factory lambda runs each time the Pager needs a source, so every refresh gets a new
         * instance. Page size 30 shapes requests but never trims the list returned.
         */
        fun getPager(vacanciesRepo: VacanciesRepo): Pager<Int, VacancyModel> {
            return Pager(
                PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
                initialKey = FIRST_PAGE_INDEX
            ) {
                VacanciesForEmployerPagingSource(vacanciesRepo = vacanciesRepo)
            }
        }
    }

    /**
     * Params are ignored, so every load returns the whole list. With both keys null, Paging makes
     * no further load calls after the first page.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, VacancyModel>> {
        return vacanciesRepo
            .getVacanciesForEmployer()
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, VacancyModel>> { response ->
                // The whole list comes in a single page, so there are no neighbouring keys
                LoadResult.Page(
                    data = response,
                    prevKey = null,
                    nextKey = null
                )
            }
            .onErrorReturn {
                // Repo failures become an error result, so Paging shows an error state instead of
                // the stream terminating.
                LoadResult.Error(it)
            }
    }

    /**
     * A null key makes a refresh reload the whole list again.
     */
    override fun getRefreshKey(state: PagingState<Int, VacancyModel>): Int? {
        return null
    }
}
