/*
 * The candidate search as its pager loads it: every page asks for the filter currently set,
 * with that page's number and size, the keys step by whole pages until an empty answer ends the
 * list, and a failed request becomes an error page instead of an exception; a failed count leaves the filter
 * button's count following later filters. The filter reaches the
 * server as the body that CandidatesRepo, as the app's Koin list builds it, posts: the criteria that
 * are set, and nothing for those left unset. A local server stands in for the backend.
 */
package com.melrazo.employer.candidates

import android.app.Application
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.melrazo.candidate.fake
import com.melrazo.core.data.network.base.BaseNetworkManager
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.di.DEFAULT_MIDDLE_RETROFIT
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.domain.models.cv.CvsLightModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.FavoritesRepo
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.waitUntil
import com.melrazo.employer.candidates.data.paging.CandidatesPagingSource
import com.melrazo.employer.candidates.domain.repo.CandidatesRepo
import com.melrazo.employer.candidates.presentation.viewmodel.CandidatesAndFavoriteViewModel
import com.melrazo.rostrud.di.KoinModulesProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.Date

/**
 * The plain Application stands in for the manifest's own, so only what each test starts itself is
 * running.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CandidatesPagingTest {

    private val filter = CvFilterParams(title = "сварщик", relocation = true)
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun `each page asks for the set filter with its page and size until an empty page ends the list`() {
        val asked = mutableListOf<CvFilterParams>()
        // The request function records every filter it is asked for and returns one item for page
        // 0 and none for later pages.
        val source = CandidatesPagingSource(
            { params ->
                asked += params
                val found = if (params.currentPage == 0) listOf(CvLightModel.testInstance()) else emptyList()
                Single.just(CvsLightModel(result = found))
            },
            Single.just(filter)
        )

        // The refresh has no key, so it starts at page 0 and asks for the full load size of 90.
        val first = source.loadSingle(LoadParams.Refresh(null, 90, false)).blockingGet() as LoadResult.Page<Int, CvLightModel>
        assertEquals(filter.copy(currentPage = 0, pageSize = 90), asked[0])
        assertEquals(1, first.data.size)
        assertNull(first.prevKey)
        // The next key is 3 even though only one item came back, so the key follows the size that
        // was asked for, not the items returned.
        assertEquals(3, first.nextKey)

        val next = source.loadSingle(LoadParams.Append(3, 30, false)).blockingGet() as LoadResult.Page<Int, CvLightModel>
        assertEquals(filter.copy(currentPage = 3, pageSize = 30), asked[1])
        // prevKey is the page before the key, 3 - 1 = 2; the empty answer sets nextKey to null,
        // which ends the list.
        assertEquals(2, next.prevKey)
        assertNull(next.nextKey)
    }

    @Test
    fun `a failed request becomes an error page`() {
        val failure = IllegalStateException("offline")
        val source = CandidatesPagingSource({ Single.error(failure) }, Single.just(filter))

        // blockingGet returns the error page instead of throwing.
        val result = source.loadSingle(LoadParams.Refresh(null, 30, false)).blockingGet()

        assertTrue(result is LoadResult.Error<Int, CvLightModel>)
        // The error page carries the very throwable the request failed with.
        assertEquals(failure, (result as LoadResult.Error<Int, CvLightModel>).throwable)
    }

    @Test
    fun `after a failed count the filter button counts the next filter`() {
        var failed = false
        // getList fails once with an IOException and afterwards always answers with a total of 5.
        val candidates = fake<CandidatesRepo>("getList" to {
            if (failed) Single.just(CvsLightModel(total = 5)) else Single.error<CvsLightModel>(IOException("offline")).also { failed = true }
        })
        // observeAuthorized never emits and getRegions never completes, so neither one drives the
        // filter; getString returns "%d", so the button's title is the bare count.
        val viewModel = CandidatesAndFavoriteViewModel(
            fake<AuthRepo>("observeAuthorized" to { Observable.never<Boolean>() }), candidates, fake<FavoritesRepo>(),
            fake<RegionsRepo>("getRegions" to { Single.never<List<RegionModel>>() }),
            fake<ResourcesRepo>("getString" to { "%d" }), fake<NavigationManager>(), ApplicationProvider.getApplicationContext()
        )
        // Creating the filter screen asks for the first count, and that is the one that fails.
        viewModel.onCreateCandidatesFilterFragment(null)
        // After the failure the title shows "0", not an error.
        waitUntil { viewModel.filterButtonTitle.value?.data == "0" }

        // The count must still follow filter changes after the failure: the new filter's request
        // succeeds, so 5 shows.
        viewModel.updateFilterParams { it.copy(relocation = true) }
        waitUntil { viewModel.filterButtonTitle.value?.data == "5" }
    }

    @Test
    fun `the set filter is posted as the search request, criteria left unset are not sent`() {
        // Koin is started here with the app's module list, so CandidatesRepo is built the way the
        // app builds it.
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(KoinModulesProvider.list + module {
                // The app's middle server, pointed at this machine.
                single(named(DEFAULT_MIDDLE_RETROFIT)) {
                    // A bare OkHttpClient is passed, so the request reaches the server as
                    // CandidatesRepo's call shapes it.
                    BaseNetworkManager.buildRetrofit(server.url("/").toString(), OkHttpClient(), get())
                }
            })
        }.koin
        // The answer has a total and no rows; only the count and the request that was sent matter.
        server.enqueue(MockResponse().setBody("""{"total":7,"pages":1,"result":[]}"""))
        // Region id "77" is expected to appear as regionIds ["77"] in the body.
        val moscow = RegionModel("77", "Москва", "Москва", LevelType.STATE, null, null)

        // The page, region, salary and date fields are set here on top of the shared title and
        // relocation.
        val found = koin.get<CandidatesRepo>().getList(
            filter.copy(
                currentPage = 2, pageSize = 30, region = moscow,
                salaryMax = CvFilterParams.SalaryLevel.FOUR, releaseDateFrom = Date(1_000), releaseDateTo = Date(2_000)
            )
        ).subscribeOn(Schedulers.io()).blockingGet()

        // The total comes back as a Long.
        assertEquals(7L, found.total)
        val request = server.takeRequest()
        assertEquals("/rt/cvs/filter", request.path)
        // The JSON trees are compared, so key order and spacing do not matter but any extra key
        // does. SalaryLevel.FOUR goes as 80000, the dates go as epoch milliseconds (1000 and
        // 2000), titleType and salaryFilterNewLogic are added, and the criteria left unset send no
        // key.
        assertEquals(
            JsonParser.parseString(
                """{"currentPage":2,"pageSize":30,"regionIds":["77"],"title":"сварщик","titleType":"CV_NAME",
                "relocation":true,"salaryFilterNewLogic":true,"salaryMax":80000,"releaseDateFrom":1000,"releaseDateTo":2000}"""
            ),
            JsonParser.parseString(request.body.readUtf8())
        )
    }
}
