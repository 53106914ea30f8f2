/*
 * Supplies the user's favorite CVs to Paging through a Pager built by the companion. Each source
 * fetches the full list once on the IO scheduler and returns it as a single page with no
 * neighbouring keys. Repository errors become Paging error results.
 */
package com.melrazo.core.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.repo.FavoritesRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FavoritesCvsPagingSource(
    private val favoritesRepo: FavoritesRepo
) : RxPagingSource<Int, CvLightModel>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CvLightModel>> {
        // The key and load size are ignored, so every load returns the same complete list.
        return favoritesRepo.getFavoritesCvs()
            .subscribeOn(Schedulers.io())
            .map { response ->
                LoadResult.Page(response, null, null) as LoadResult<Int, CvLightModel>
            }
            .onErrorReturn { error -> LoadResult.Error(error) }
    }

    override fun getRefreshKey(state: PagingState<Int, CvLightModel>): Int? = null

    companion object {
        private const val FIRST_PAGE_INDEX = 0
        private const val ITEMS_PAGE_SIZE = 30

        /**
         * Paging calls the factory for a fresh source after each invalidation. The page size and
         * initial key only shape the load requests, and this source does not read them.
         */
        fun getPager(favoritesRepo: FavoritesRepo): Pager<Int, CvLightModel> {
            return Pager(
                PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
                initialKey = FIRST_PAGE_INDEX,
            ) {
                FavoritesCvsPagingSource(favoritesRepo)
            }
        }
    }
}
