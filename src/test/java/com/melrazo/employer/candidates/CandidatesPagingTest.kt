/*
 * The candidate search (J34) as its pager loads it: every page asks for the filter currently set,
 * with that page's number and size, the keys step by whole pages until an empty answer ends the
 * list, and a failed request becomes an error page instead of an exception.
 */
package com.melrazo.employer.candidates

import android.app.Application
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.cv.CvsLightModel
import com.melrazo.employer.candidates.data.paging.CandidatesPagingSource
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CandidatesPagingTest {

    private val filter = CvFilterParams(title = "сварщик", relocation = true)

    @Test
    fun `each page asks for the set filter with its page and size until an empty page ends the list`() {
        val asked = mutableListOf<CvFilterParams>()
        val source = CandidatesPagingSource(
            { params ->
                asked += params
                val found = if (params.currentPage == 0) listOf(CvLightModel.testInstance()) else emptyList()
                Single.just(CvsLightModel(result = found))
            },
            Single.just(filter)
        )

        val first = source.loadSingle(LoadParams.Refresh(null, 90, false)).blockingGet() as LoadResult.Page<Int, CvLightModel>
        assertEquals(filter.copy(currentPage = 0, pageSize = 90), asked[0])
        assertEquals(1, first.data.size)
        assertNull(first.prevKey)
        assertEquals(3, first.nextKey)

        val next = source.loadSingle(LoadParams.Append(3, 30, false)).blockingGet() as LoadResult.Page<Int, CvLightModel>
        assertEquals(filter.copy(currentPage = 3, pageSize = 30), asked[1])
        assertEquals(2, next.prevKey)
        assertNull(next.nextKey)
    }

    @Test
    fun `a failed request becomes an error page`() {
        val failure = IllegalStateException("offline")
        val source = CandidatesPagingSource({ Single.error(failure) }, Single.just(filter))

        val result = source.loadSingle(LoadParams.Refresh(null, 30, false)).blockingGet()

        assertTrue(result is LoadResult.Error<Int, CvLightModel>)
        assertEquals(failure, (result as LoadResult.Error<Int, CvLightModel>).throwable)
    }
}
