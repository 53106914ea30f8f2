/*
 * Loads every favorite company in one request on the IO scheduler and hands them to Paging as a
 * single page. A failed request is returned as a Paging error result instead of an Rx error.
 */
package com.melrazo.core.data.paging

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.company.FavoriteCompanyModel
import com.melrazo.core.domain.repo.FavoritesRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FavoritesCompaniesPagingSource(
    private val firstPageIndex: Int,
    private val itemsPageSize: Int,
    private val favoritesRepo: FavoritesRepo
) : RxPagingSource<Int, FavoriteCompanyModel>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FavoriteCompanyModel>> {
        // The load parameters are not read. Null previous and next keys tell Paging that this one
        // page is the whole list, so it never requests more.
        return favoritesRepo.getFavoritesCompanies()
            .subscribeOn(Schedulers.io())
            .map { response ->
                LoadResult.Page(response, null, null) as LoadResult<Int, FavoriteCompanyModel>
            }
            .onErrorReturn { error -> LoadResult.Error(error) }
    }

    override fun getRefreshKey(state: PagingState<Int, FavoriteCompanyModel>): Int? = null
}
