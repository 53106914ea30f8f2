/*
 * The vacancy filter's parameters through VacanciesAndFavoriteViewModel, which the vacancy
 * feed, the filter screen and the map share: the stored default region, a chosen region, the
 * search text, the filter screen's count request, also after a failed one, and the reset. The
 * server side is a stand-in of VacanciesRepo that records the parameters it is asked with; Rx
 * timers run on a test clock.
 */
package com.melrazo.candidate.vacancies

import android.app.Application
import com.melrazo.candidate.fake
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.VacanciesLightModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.util.location.LocationManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Drives VacanciesAndFavoriteViewModel directly and checks the VacancyFilterParams it holds and
 * sends. No screen is involved. Each collaborator is a lambda that answers by the called member's
 * name. The vacancies one appends every parameter set it receives to requested. The regions one
 * answers Moscow as the default and appends each saved default to savedDefaults. Tests therefore
 * assert on what was asked for and what was stored. Delayed work on the computation scheduler runs
 * on clock, so a test moves time itself with advanceTimeBy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacanciesFilterTest {

    /**
     * Work scheduled on the computation scheduler runs only when a test advances this clock.
     */
    private val clock = TestScheduler()

    /**
     * Initializers and init blocks run in declaration order, so these handlers are set before
     * viewModel further down is built.
     */
    init {
        // io and main-thread work run at once on the calling thread, so a repository result lands
        // before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    private fun region(code: String, name: String) =
        RegionModel(code = code, name = name, shortName = name, level = LevelType.STATE, parentLevel = null, postIndex = null)

    private val moscow = region("7700000000000", "Москва")
    private val kazan = region("1600000000000", "Татарстан")

    /**
     * Every VacancyFilterParams passed to getVacancies, in call order, so last() is the most
     * recent request.
     */
    private val requested = mutableListOf<VacancyFilterParams>()
    /**
     * Set to true, only the next getVacancies fails, because the lambda clears the flag as it
     * fails.
     */
    private var offline = false
    private val savedDefaults = mutableListOf<RegionAndSubRegionModel>()
    private val app = RuntimeEnvironment.getApplication()

    private val viewModel = VacanciesAndFavoriteViewModel(
        fake { name, _ -> if (name == "observeAuthorized") Observable.just(false) else false },
        fake { name, args ->
            check(name == "getVacancies") { "VacanciesRepo.$name" }
            requested += args[0] as VacancyFilterParams
            // total = 7 is why the count tests expect ContentEvent.Success(7L).
            if (offline) Single.error<VacanciesLightModel>(IOException("offline")).also { offline = false }
            else Single.just(VacanciesLightModel(total = 7, totalWorkPlaces = 12))
        },
        fake { name, _ -> error("FavoritesRepo.$name") },
        fake { name, args ->
            when (name) {
                "getRegions" -> Single.just(listOf(moscow, kazan))
                "getDefaultRegionAndSubRegion" -> RegionAndSubRegionModel(moscow)
                "saveDefaultRegionAndSubRegion" -> Completable.fromAction {
                    savedDefaults += args[0] as RegionAndSubRegionModel
                }
                else -> error("RegionsRepo.$name")
            }
        },
        fake { name, _ -> if (name == "getString") "%d" else error("ResourcesRepo.$name") },
        LocationManager(app),
        fake { name, _ -> error("NavigationManager.$name") },
        app,
    )

    @After
    fun tearDown() {
        // Puts the scheduler handlers back so clock and the trampolines do not carry over into
        // other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun `the filter starts from the stored default region`() {
        assertEquals(moscow, viewModel.currentFilterParams.region)
    }

    @Test
    fun `a chosen region replaces a distance search and becomes the stored default`() {
        // A distance is set first so the test can show that choosing a region clears it.
        viewModel.updateFilterParams { it.copy(maxDistance = 10f) }

        viewModel.updateRegionAndSubRegion(RegionAndSubRegionModel(kazan))

        val params = viewModel.currentFilterParams
        assertEquals(kazan, params.region)
        assertNull(params.maxDistance)
        assertEquals(RegionAndSubRegionModel(kazan), savedDefaults.last())
    }

    @Test
    fun `search text is trimmed and applied after a pause, from two letters on`() {
        // A single letter is under the two-letter minimum, so even a full 500 ms later the title
        // stays empty.
        viewModel.onSearchTextChanged("п")
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        assertEquals("", viewModel.currentFilterParams.title)

        viewModel.onSearchTextChanged(" повар ")
        // After 499 ms the pause is not yet over; the last 1 ms reaches 500 ms and the trimmed
        // text is applied.
        clock.advanceTimeBy(499, TimeUnit.MILLISECONDS)
        assertEquals("", viewModel.currentFilterParams.title)
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals("повар", viewModel.currentFilterParams.title)
    }

    @Test
    fun `the filter screen counts vacancies for each change of the parameters, and reset clears them`() {
        // Opening the filter screen counts with the current parameters, which still hold the
        // default region Moscow.
        viewModel.onCreateVacanciesFilterFragment(null)
        assertEquals(ContentEvent.Success(7L), viewModel.vacanciesFilterTotal.value)
        assertEquals(moscow, requested.last().region)

        viewModel.updateFilterParams { it.copy(onlyWithSalary = true) }
        assertTrue(requested.last().onlyWithSalary)

        // Reset restores the default parameters, counts again with them and stores an empty region
        // as the new default.
        viewModel.clickFilterResetButton()
        assertEquals(VacancyFilterParams(), viewModel.currentFilterParams)
        assertEquals(VacancyFilterParams(), requested.last())
        assertEquals(RegionAndSubRegionModel(), savedDefaults.last())
    }

    @Test
    fun `after a failed count the filter screen counts the next change of the parameters`() {
        // Only the count made on opening fails; Success(7L) after the change shows a later count
        // still goes through.
        offline = true
        viewModel.onCreateVacanciesFilterFragment(null)

        viewModel.updateFilterParams { it.copy(onlyWithSalary = true) }
        assertEquals(ContentEvent.Success(7L), viewModel.vacanciesFilterTotal.value)
    }
}
