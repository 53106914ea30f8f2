/*
 * Exposes favorite vacancies from FavoritesRepo to Paging 3 with RxJava2. Each load ignores its
 * key, fetches the full favorites list off the main thread on the io scheduler, and returns it as
 * a single final page, so a refresh or invalidation always reloads the complete list.
 */
package com.melrazo.candidate.vacancies.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.repo.FavoritesRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FavoritesVacanciesPagingSource(
    private val favoritesRepo: FavoritesRepo
) : RxPagingSource<Int, VacancyLightModel>() {

    companion object {
        private const val ITEMS_PAGE_SIZE = 30
        private const val FIRST_PAGE_INDEX = 0

        /**
         * A new source is created per invalidation; initialKey 0 is passed but never read by
         * loadSingle.
         */
        fun getPager(favoritesRepo: FavoritesRepo) = Pager(
            config = PagingConfig(
                pageSize = ITEMS_PAGE_SIZE,
                enablePlaceholders = false
            ),
            initialKey = FIRST_PAGE_INDEX,
            pagingSourceFactory = { FavoritesVacanciesPagingSource(favoritesRepo) }
        )
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, VacancyLightModel>> {
        // All favorites arrive in a single page, so there are no previous or next keys
        return favoritesRepo.getFavoritesVacancies()
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, VacancyLightModel>> { items ->
                // Errors from the repo or this map become LoadResult.Error, so the Single itself
                // never fails.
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
     * Returning null is enough here, since every load fetches the same full list.
     */
    override fun getRefreshKey(state: PagingState<Int, VacancyLightModel>): Int? {
        return null
    }

}
