/*
 * Shows favorite CVs through the Paging library as a single page. Every load, whatever its key,
 * asks FavoritesRepo for the full list on the IO scheduler. It returns that list with no previous
 * or next key, so paging stops after it, and errors become error results.
 */
package com.melrazo.employer.candidates.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.repo.FavoritesRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FavoritesCandidatesPagingSource(private val favoritesRepo: FavoritesRepo) : RxPagingSource<Int, CvLightModel>() {

    companion object {
        private const val FIRST_PAGE_INDEX = 0
        private const val ITEMS_PAGE_SIZE = 30

        fun getPager(favoritesRepo: FavoritesRepo) =
            Pager(PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false), initialKey = 0) {
                FavoritesCandidatesPagingSource(favoritesRepo)
            }
    }

    /**
     * With no refresh key, a refresh always starts again from the pager's initial key 0, which
     * loadSingle ignores anyway.
     */
    override fun getRefreshKey(state: PagingState<Int, CvLightModel>): Int? = null

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CvLightModel>> =
        favoritesRepo.getFavoritesCvs()
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, CvLightModel>> { response ->
                LoadResult.Page<Int, CvLightModel>(
                    data = response,
                    prevKey = null,
                    nextKey = null
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
}
