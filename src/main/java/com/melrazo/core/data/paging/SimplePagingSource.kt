/*
 * Generic coroutine paging source that pages through a caller's suspend function, which takes a
 * page index and an item limit. The companion invoke wraps it in a Pager and exposes its
 * PagingData flow, defaulting to first page 0 and 30 items per page. The same lambda is handed to
 * every new source Paging creates after invalidation.
 */
package com.melrazo.core.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melrazo.core.presentation.util.Constants
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import java.util.concurrent.CancellationException

class SimplePagingSource<T : Any>(
    private val firstPageIndex: Int,
    private val pageSize: Int,
    private val load: suspend (pageIndex: Int, limit: Int) -> List<T>,
) : PagingSource<Int, T>() {

    /**
     * Takes the page nearest the anchor and adds one to its previous key, which gives back that
     * page's own key. The result is null when nothing is anchored or that page is the first, and
     * loading then starts from firstPageIndex.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.prevKey?.plus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val page = params.key ?: firstPageIndex
            val limit = if (page == firstPageIndex) params.loadSize else pageSize
            val response = load.invoke(page, limit)
            // Example: with firstPageIndex 0 and pageSize 30, an initial loadSize of 90 that
            // returns 90 items gives next key 3, while a 12-item response gives a null next key.
            LoadResult.Page(
                data = response,
                prevKey = if (page == firstPageIndex) null else page - 1,
                // A short page means the end is reached; otherwise skip as many pages as this load covered
                nextKey = if (response.isNotEmpty() && response.size >= pageSize)
                    page + limit / pageSize
                else
                    null
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it reaches the coroutine machinery instead of
            // becoming an error page.
            throw e
        } catch (e: Throwable) {
            // Every other failure is logged and returned as an error result, which Paging reports
            // as a load error.
            Timber.e(e)
            LoadResult.Error(e)
        }
    }

    companion object {
        operator fun <T : Any> invoke(
            firstPageIndex: Int = 0,
            pageSize: Int = Constants.ITEMS_PAGE_SIZE,
            enablePlaceholders: Boolean = false,
            load: suspend (pageIndex: Int, limit: Int) -> List<T>
        ): Flow<PagingData<T>> {
            return Pager(
                PagingConfig(pageSize = pageSize, enablePlaceholders = enablePlaceholders),
                initialKey = firstPageIndex
            ) {
                SimplePagingSource(firstPageIndex, pageSize, load)
            }.flow
        }
    }
}
