/*
 * Exposes the user's CVs to Android Paging through an RxJava paging source and a Pager factory.
 * The source ignores the requested key and loads the whole list from the repository as one page,
 * so paging ends after the first load.
 */
package com.melrazo.candidate.cvs.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.repo.CvsRepo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CvsPagingSource(
    private val cvsRepo: CvsRepo
) : RxPagingSource<Int, CvModel>() {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, CvModel>> {
        // Loads on the IO scheduler. Null prevKey and nextKey mark this as the only page, so a
        // pageSize of 30 does not limit the result. Failures become LoadResult.Error, so Paging
        // shows an error state instead of the stream terminating.
        return cvsRepo.getListForUser()
            .subscribeOn(Schedulers.io())
            .map<LoadResult<Int, CvModel>> { cvs ->
                LoadResult.Page(
                    data = cvs,
                    prevKey = null,
                    nextKey = null
                )
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

    /**
     * Returning null costs nothing, since loadSingle never reads the key.
     */
    override fun getRefreshKey(state: PagingState<Int, CvModel>): Int? = null


    companion object {

        private const val FIRST_PAGE_INDEX = 0
        private const val ITEMS_PAGE_SIZE = 30

        fun getPager(cvsRepo: CvsRepo) =
            Pager<Int, CvModel>(
                config = PagingConfig(
                    pageSize = ITEMS_PAGE_SIZE,
                    enablePlaceholders = false,
                ),
                initialKey = FIRST_PAGE_INDEX,
            ) {
                // Pager calls this factory for every new generation, so each refresh gets a fresh
                // source.
                CvsPagingSource(cvsRepo)
            }
    }


}
