/*
 * Pages through UserSocialModel results for Paging 3, ten items per page. On each load it takes
 * the current filter parameters and applies the page key and load size to them. It then fetches
 * users from UsersRepo on the io scheduler and turns the list into a Page, or a failure into an
 * Error result.
 */
package com.melrazo.misc.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.melrazo.core.domain.models.users.UserFilterParams
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.repo.UsersRepo

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class UsersPagingSource(
    private val usersRepo: UsersRepo,
    private val filterParamsSingle: Single<UserFilterParams>
) : RxPagingSource<Int, UserSocialModel>() {
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, UserSocialModel>> {
        val currentPage = params.key ?: FIRST_PAGE_INDEX

        // The page number and load size are passed to copy positionally. A null key means page 1,
        // so the default initial load of 30 gives nextKey 1 + 30 / 10 = 4.
        return filterParamsSingle.map { it.copy(currentPage, params.loadSize) }
            .flatMap { usersRepo.getUsers(it) }
            .subscribeOn(Schedulers.io())
            .map { response ->
                val prevKey = if (currentPage == FIRST_PAGE_INDEX) null else currentPage - 1
                // A load larger than one page advances the key by the number of pages it covered
                val nextKey =
                    if (response.isEmpty()) null else currentPage + params.loadSize / ITEMS_PAGE_SIZE
                // The cast to LoadResult lets the following onErrorReturn return an Error of the
                // same type.
                LoadResult.Page(response, prevKey, nextKey) as LoadResult<Int, UserSocialModel>
            }
            .onErrorReturn { LoadResult.Error(it) }
    }

    /**
     * Returning null discards the scroll position, so a refresh reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, UserSocialModel>) = null

    companion object {
        private const val FIRST_PAGE_INDEX = 1
        private const val ITEMS_PAGE_SIZE = 10

        /**
         * The factory builds a new source for every Pager generation, reusing the same usersRepo
         * and filter Single.
         */
        fun getPager(
            usersRepo: UsersRepo,
            filterParamsSingle: Single<UserFilterParams>,
        ) = Pager(
            PagingConfig(pageSize = ITEMS_PAGE_SIZE, enablePlaceholders = false),
            initialKey = FIRST_PAGE_INDEX,
            pagingSourceFactory = {
                UsersPagingSource(usersRepo, filterParamsSingle)
            }
        )
    }
}
