/*
 * RxJava counterpart of the coroutine paging source: it pages through a caller's function that
 * returns a Single of items for a page index and limit. Keys follow the same rules. The companion
 * invoke wraps it in a Pager and returns its PagingData flow. No scheduler is set here, so the
 * returned Single decides where loading runs.
 */
package com.melrazo.core.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource
import com.melrazo.core.presentation.util.Constants
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

class SimpleRxPagingSource<T : Any>(
    private val firstPageIndex: Int,
    private val pageSize: Int,
    private val load: (pageIndex: Int, limit: Int) -> Single<List<T>>,
) : RxPagingSource<Int, T>() {

    /**
     * Recovers the key of the page closest to the anchor from its previous key plus one. The
     * result is null with no anchor or on the first page, which then reloads from firstPageIndex.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.prevKey?.plus(1)
        }
    }

    /**
     * Example: from page 2 with loadSize and pageSize both 30, a full response gives previous key
     * 1 and next key 3, and a short or empty response ends paging with a null next key.
     */
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, T>> {
        val pageKey = params.key ?: firstPageIndex
        // Errors from the Single become error results, so Paging records a failed load and the
        // stream does not end.
        return load.invoke(pageKey, params.loadSize)
            .map { response ->
                LoadResult.Page(
                    data = response,
                    prevKey = if (pageKey == firstPageIndex) null else pageKey - 1,
                    // A short page means the end is reached; otherwise skip as many pages as this load covered
                    nextKey = if (response.isNotEmpty() && response.size >= pageSize)
                        pageKey + params.loadSize / pageSize
                    else
                        null
                ) as LoadResult<Int, T>
            }
            .onErrorReturn { error -> LoadResult.Error(error) }
    }

    companion object {
        operator fun <T : Any> invoke(
            firstPageIndex: Int = 0,
            pageSize: Int = Constants.ITEMS_PAGE_SIZE,
            enablePlaceholders: Boolean = false,
            load: (pageIndex: Int, limit: Int) -> Single<List<T>>
        ): Flow<PagingData<T>> {
            return Pager(
                PagingConfig(pageSize = pageSize, enablePlaceholders = enablePlaceholders),
                initialKey = firstPageIndex
            ) {
                SimpleRxPagingSource(firstPageIndex, pageSize, load)
            }.flow
        }
    }

}
