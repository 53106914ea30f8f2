/*
 * The candidate's vacancy jobs from the vacancy tab of the started app against the servers' stand-in: the feed of
 * published vacancies and the favourite toggle, search by text saved as an auto-search, the filter
 * screen, the map, the vacancy detail, a response with a message and a CV, and the employer's test taken first and the favourites: vacancies, saved searches, companies. The vacancies are put where the employer's
 * publishing puts them, the stand-in's "vacancies".
 */
package com.melrazo.candidate.vacancies

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.recyclerTexts
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.idle
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesMapViewModel
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import android.view.View
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.startCandidate
import com.melrazo.candidate.vacancies.presentation.fragment.FavoriteVacanciesFragment
import com.melrazo.candidate.vacancies.presentation.fragment.SearchVacanciesFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacanciesFilterFragment
import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteVacanciesViewModel
import com.melrazo.candidate.vacancies.presentation.fragment.VacancyDetailFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacanciesAndFavoriteFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacanciesMapFragment
import android.graphics.Bitmap
import android.graphics.Canvas
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.melrazo.candidate.vacancies.presentation.fragment.VacancyResponseFragment
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacancyResponseAction
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacancyResponseViewModel
import com.melrazo.candidate.candidateId
import com.melrazo.core.presentation.recycler
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.tap
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.repo.AutoSearchRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.FavoritesRepo
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.presentation.view.TextInputView
import stubs.server.messages.ResponsesEndpoints
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.data.network.service.api.AutoSearchApi
import com.melrazo.core.data.network.service.api.FavoritesApi
import com.melrazo.core.domain.models.Company
import com.melrazo.core.domain.models.dto.WorkScheduleTypeDTO
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams.SalaryLevel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.dto.vacancyName
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.data.network.request.toStringModerableAttr
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.melrazo.candidate.vacancies.presentation.fragment.RespondCompanyTestFragment
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacancyResponseViewModel.CompanyTestState
import com.melrazo.core.data.network.enums.CompanyTestStatus
import com.melrazo.core.domain.models.company_tests.AnswerModel
import com.melrazo.core.domain.models.dto.AnswerDTO
import com.melrazo.core.domain.models.dto.CompanyTestDTO
import com.melrazo.core.domain.models.dto.QuestionDTO
import com.melrazo.core.presentation.viewsBelow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.host.Session

/**
 * Runs the candidate app under Robolectric against the server tables in Store. publish writes a
 * VacancyDTO into the vacancies table, and openMain opens the vacancy graph. Each test then drives
 * screens by view taps or view-model calls and waits for the outcome with waitFor or waitUntil.
 * That outcome is read from views, view-model state or the server's APIs and tables. waitFor takes
 * a lambda that yields null until its condition holds and returns the non-null result. feed and
 * paged read whatever the paging adapters currently hold. The tables and the global Koin context
 * outlive a single test, so tearDown empties them after each one.
 */
@RunWith(RobolectricTestRunner::class)
class VacanciesJobsTest {

    /**
     * Every table written by these tests is emptied, and Koin is stopped. Otherwise vacancies,
     * CVs, tests, responses or auto-searches from one test would show up in the next.
     */
    @After
    fun tearDown() {
        Store.table<VacancyDTO>("vacancies").clear()
        Store.table<CvDTO>("cvs").clear()
        Store.table<Any>("company-tests").clear()
        Store.table<Any>("company-test-passes").clear()
        Store.table<Any>("responses").clear()
        Store.table<Any>("autoSearches").clear()
        stopKoin()
    }

    /**
     * The state region shared by every published vacancy.
     */
    private val moscow = RegionResponse("77", "Москва", "Москва", LevelType.STATE, null, null)

    /** A vacancy as the employer publishes it. */
    private fun publish(name: String, salary: Int) = VacancyDTO().apply {
        // Each vacancy gets a fresh Store id. The also after apply adds the finished DTO to the
        // vacancies table, so it exists server-side before any screen loads.
        id = Store.nextId().toString()
        vacancyName = name
        // All vacancies share this company code, so the favourite company and the company test
        // both point at the company of the cook vacancy.
        company = Company().apply { code = "1027700000001"; nameAttr = "ООО «Ромашка»".toStringModerableAttr() }
        stateRegion = moscow
        address = RegionResponse("7700000000000", "Москва", "Москва", LevelType.CITY, null, null)
        // Min and max are equal, so a salary filter sees one figure per vacancy. At
        // SalaryLevel.THREE the 60 000 and 80 000 vacancies match and the 30 000 one does not.
        salaryMin = salary
        salaryMax = salary
        scheduleType = WorkScheduleTypeDTO().apply { code = ScheduleType.FULL }
        visibility = VisibilityType.VISIBLE_TO_ALL
        publishedDateLong = System.currentTimeMillis()
        workPlaces = 1
    }.also { Store.table<VacancyDTO>("vacancies") += it }

    /** The vacancies that the feed's list holds once it has loaded. */
    private fun NavHostFragment.feed(): List<VacancyLightModel> {
        // Waits first for the recycler and then for a non-empty snapshot. An empty list counts as
        // not loaded yet, so a feed that stays empty never satisfies this.
        val recycler = waitFor { requireActivity().findViewById<RecyclerView>(R.id.fragment_vacancies_recycler) }
        return waitFor { (recycler.adapter as PagingDataAdapter<*, *>).snapshot().items.takeIf { it.isNotEmpty() } }
            .map { it as VacancyLightModel }
    }

    @Test
    fun `the filter screen counts the vacancies that its filters match, and the feed then shows them`() {
        startCandidate(signedIn = false)
        publish("Повар", 60_000)
        publish("Кондитер", 30_000)
        publish("Водитель", 80_000)
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
        // All three published vacancies, unfiltered.
        assertEquals(3, host.feed().size)

        host.requireActivity().findViewById<View>(R.id.buttonFilter)!!.performClick()
        val filter = waitFor { host.current() as? VacanciesFilterFragment }
        // Calls the fragment's handler directly instead of moving the salary control.
        filter.onSalaryMinUpdate(SalaryLevel.THREE)
        val viewModel = host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>()
        // The cook at 60 000 and the driver at 80 000 pass this level, but the confectioner at 30
        // 000 does not, which gives 2.
        waitFor { viewModel.vacanciesFilterTotal.value.takeIf { it == ContentEvent.Success(2L) } }
        // The button shows the count.
        waitFor { filter.view?.findViewById<View>(R.id.fragment_vacancies_filter_button)?.texts()?.takeIf { "Показать вакансии: 2" in it } }

        // Applying returns to the feed, which reloads with the filter. The wait lasts until it
        // holds exactly two items.
        filter.click(R.id.fragment_vacancies_filter_button)
        waitFor { host.feed().takeIf { it.size == 2 } }
        assertEquals(setOf("Повар", "Водитель"), host.feed().map { it.name }.toSet())
    }

    @Test
    fun `a vacancy tapped in the feed opens its detail as the stand-in keeps it`() {
        startCandidate(signedIn = false)
        // The employer shows the contacts to everyone, so the signed-out candidate sees them too.
        // Its address has coordinates, for the detail's map.
        publish("Сварщик", 70_000).apply {
            contactAvailableToAll = true; contactPersonAttr = "Пётр Иванов".toStringModerableAttr()
            vacancyAddressLatitude = 55.751; vacancyAddressLongitude = 37.617
        }
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
        val viewModel = host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>()

        // single() also checks that the feed holds only this vacancy. The click goes through the
        // view model, not the row view.
        viewModel.clickVacancyItem(host.feed().single())
        val detail = waitFor { host.current() as? VacancyDetailFragment }
        // The vacancy's name appearing in the rows is the sign that the detail has loaded.
        waitFor { detail.recyclerTexts().takeIf { texts -> texts.any { "Сварщик" in it } } }
        assertTrue(detail.recyclerTexts().any { "ООО «Ромашка»" in it })
        assertTrue(detail.recyclerTexts().any { "Пётр Иванов" in it })
        // The address is pinned on the detail's map.
        val map = detail.recycler()!!.rows().flatMap(::viewsBelow).firstNotNullOf { it as? MapView }
        // Latitude is multiplied by 1000 and rounded, so 55.751 becomes 55751 and a tiny float
        // error in the placemark cannot fail the check.
        assertEquals(55751L, Math.round(map.mapWindow.map.mapObjects.placemarks.single().geometry.latitude * 1000))
    }

    /** The items of a paged list that a screen's recycler shows, once there are that many. */
    private fun Fragment.paged(id: Int, count: Int): List<Any?> {
        // The lambda stores the snapshot in items as a side effect. It matches only at exactly
        // count items, so a list that is still short or has grown larger keeps the wait going.
        val recycler = waitFor { view?.findViewById<RecyclerView>(id) }
        var items: List<Any?>? = null
        // Real time runs too: the paged lists load on the app's timers.
        waitUntil { items = (recycler.adapter as? PagingDataAdapter<*, *>)?.snapshot()?.items?.takeIf { it.size == count }; items != null }
        return items!!
    }

    @Test
    fun `the feed shows the published vacancies, and a vacancy toggled favourite stays favourite`() {
        startCandidate()
        publish("Повар", 60_000)
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
        val viewModel = host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>()
        val vacancy = host.feed().single()
        // A freshly published vacancy is not a favourite.
        assertEquals(false, vacancy.inFavorite)

        viewModel.clickVacancyFavoriteButton(vacancy)
        // Waits until the server's favourite list holds the vacancy. Then it refreshes the
        // adapter, because rows already loaded keep their old inFavorite.
        waitFor { Session.await(favoritesApi().getFavoritesVacancies()).takeIf { it.isNotEmpty() } }
        (host.requireActivity().findViewById<RecyclerView>(R.id.fragment_vacancies_recycler)!!.adapter as PagingDataAdapter<*, *>).refresh()
        waitFor { host.feed().single().takeIf { it.inFavorite } }
    }

    @Test
    fun `the feed's rows show the favourite button once the candidate signs in`() {
        startCandidate(signedIn = false)
        publish("Повар", 60_000)
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
        // Waits for the feed to load before reading its rows.
        host.feed()
        val recycler = host.requireActivity().findViewById<RecyclerView>(R.id.fragment_vacancies_recycler)!!
        // A lambda, so each call re-reads the current first row. After sign-in that row may be a
        // different view.
        val favourite = { waitFor { recycler.rows().firstOrNull() }.findViewById<View>(R.id.item_vacancy_favorites)!! }
        // Signed out, the favourite button is hidden.
        assertEquals(View.GONE, favourite().visibility)

        Session.signIn("candidate")
        // Waits until sign-in alone, with no reload by the test, has made the button visible.
        waitUntil { favourite().visibility == View.VISIBLE }
    }

    @Test
    fun `a search by text lists the matching vacancies and is saved as an auto-search`() {
        startCandidate()
        publish("Повар", 60_000)
        publish("Повар-кондитер", 40_000)
        publish("Водитель", 80_000)
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
        host.feed()

        host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>().clickSearchButton()
        val search = waitFor { host.current() as? SearchVacanciesFragment }
        // Lowercase "повар" matches "Повар" and "Повар-кондитер" but not "Водитель", so paged
        // waits for exactly two.
        search.requireView().findViewById<EditText>(R.id.editTextSearch)!!.setText("повар")
        val found = search.paged(R.id.recycler, 2).map { (it as VacancyLightModel).name }
        assertEquals(setOf("Повар", "Повар-кондитер"), found.toSet())

        // The star opens a bottom sheet, and its save button stores the current search.
        search.click(R.id.imageFavoriteSearch)
        waitFor { host.dialog() }.click(R.id.bottom_sheet_favorite_search_save_button)
        // single() requires exactly one saved search.
        val saved = waitFor { Session.await(autoSearchApi().getVacanciesFilter()).takeIf { it.isNotEmpty() } }.single()
        assertEquals("повар", saved.vacancySearchFilter.title)
        // The stored total matches the two vacancies the search listed.
        assertEquals(2L, saved.countTotal)
    }

    @Test
    fun `the favourites tab lists the favourite vacancies, the saved searches and the favourite companies`() {
        startCandidate()
        val cook = publish("Повар", 60_000)
        publish("Водитель", 80_000)
        // The favourite vacancy, the saved search and the favourite company are all created before
        // the screen opens, so each tab loads them on first display.
        Session.await(favoritesApi().saveVacancyInFavorite(cook.company!!.code, cook.id!!))
        val koin = GlobalContext.get()
        Session.await(koin.get<AutoSearchRepo>().saveVacanciesFilter(VacancyAutoSearchFilterModel(name = "повар", filter = VacancyFilterParams(title = "повар"))))
        Session.await(koin.get<FavoritesRepo>().saveCompanyInFavorite(Session.await(koin.get<CompanyRepo>().getCompany(cook.company!!.code))))
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
        val viewModel = host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>()
        val tabs = host.requireActivity().getViewModel<FavoriteVacanciesViewModel>()

        // The favourites open on the saved searches.
        viewModel.setSelectedFavoriteTab()
        // The favourites list is a child fragment of the current screen, not a destination of its
        // own.
        val favorites = waitFor { host.current()?.childFragmentManager?.fragments?.firstOrNull { it is FavoriteVacanciesFragment } }
        // The only saved search is the one named "повар".
        val search = favorites.paged(R.id.fragment_favorite_vacancies_recycler, 1).single() as VacancyAutoSearchFilterModel
        assertEquals("повар", search.name)

        tabs.setSelectedVacanciesTab()
        // Only the cook was made a favourite, so the driver must not appear here.
        assertEquals("Повар", (favorites.paged(R.id.fragment_favorite_vacancies_recycler, 1).single() as VacancyLightModel).name)

        tabs.setSelectedCompaniesTab()
        waitFor { favorites.recyclerTexts().takeIf { "ООО «Ромашка»" in it } }
        // Tapping the company's favourite button removes it. The repository's company list then
        // turns empty.
        favorites.recycler()!!.rows().single().findViewById<View>(R.id.item_favorite_company_favorite_button)!!.tap()
        waitFor { Session.await(koin.get<FavoritesRepo>().getFavoritesCompanies()).takeIf { it.isEmpty() } }

        // The saved search, tapped, opens the search with its filter.
        // A user taps after the search field's initial empty text has passed its 500 ms debounce; a tap within it
        // would have that empty text clear the saved search's title.
        Thread.sleep(1000)
        // Opens the search from the saved search, with its title "повар" as the filter.
        viewModel.clickAutoSearchItem(search)
        val found = waitFor { host.current() as? SearchVacanciesFragment }.paged(R.id.recycler, 1)
        // Of the two vacancies only "Повар" matches, so the search shows one item.
        assertEquals("Повар", (found.single() as VacancyLightModel).name)
    }

    @Test
    fun `a response from the vacancy detail with a message and a chosen CV is stored for the employer`() {
        startCandidate()
        val cook = publish("Повар", 60_000)
        // blockingGet makes sure the CV exists before the response screen lists the candidate's
        // CVs.
        GlobalContext.get().get<CvsRepo>().create(CvParams(position = "Повар", salary = 50_000, visibility = VisibilityType.VISIBLE_TO_ALL)).blockingGet()
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
        host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>().clickVacancyItem(host.feed().single())
        val response = host.openResponse()
        val viewModel = response.viewModel<VacancyResponseViewModel>()

        // Without a message the field is reported as required, and nothing is sent.
        response.click(R.id.buttonRespond)
        // The empty message is caught before anything is sent, so ResponsesEndpoints stays empty
        // until respond below.
        assertTrue(viewModel.action.value is VacancyResponseAction.ShowMessageError)
        host.respond(response, "Готов выйти завтра")
        // singleOrNull returns a value only with exactly one stored response, so a second,
        // duplicate response keeps the wait going.
        val stored = waitFor { ResponsesEndpoints.responses.singleOrNull() }
        assertEquals("Готов выйти завтра", stored.candidateMessage)
        assertEquals(cook.id, stored.vacancy?.id)
        // The attached CV belongs to the signed-in candidate.
        assertEquals(candidateId, stored.cv?.candidateId)
        // After sending, the app returns to the vacancy's detail.
        waitFor { (host.current() as? VacancyDetailFragment) }
    }

    /** Taps "Откликнуться" on the vacancy's detail and returns the response screen. */
    private fun NavHostFragment.openResponse(): VacancyResponseFragment {
        val detail = waitFor { current() as? VacancyDetailFragment }
        // The button shows before the vacancy has loaded, and a tap then does nothing: wait for its rows.
        waitFor { detail.recyclerTexts().takeIf { it.isNotEmpty() } }
        // isShown requires the button and all its ancestors to be visible.
        waitFor { detail.view?.findViewById<View>(R.id.buttonResponse)?.takeIf { it.isShown } }.tap()
        return waitFor { current() as? VacancyResponseFragment }
    }

    /** Writes the message, picks the candidate's CV "Повар" and taps "Откликнуться". */
    private fun NavHostFragment.respond(response: VacancyResponseFragment, message: String) {
        // The message goes in first, so respond's final tap passes the required-field check shown
        // above.
        response.requireView().findViewById<TextInputView>(R.id.inputMessage)!!.setText(message)
        response.click(R.id.itemCv)
        // Matched by simple class name, since the CV selection screen is reached only through
        // navigation.
        val select = waitFor { current()?.takeIf { it.javaClass.simpleName == "CvSelectFragment" } }
        // Tapping the first row selects the only CV.
        waitFor { select.recycler()?.rows()?.firstOrNull() }.performClick()
        waitFor { select.recyclerTexts().takeIf { "Повар" in it } }
        Thread.sleep(200)
        select.click(R.id.fragment_cv_select_attach_button)
        // Waits until the response screen's state holds the chosen CV "Повар", so the send below
        // carries it.
        waitFor { response.viewModel<VacancyResponseViewModel>().cvState.value?.takeIf { it.title == "Повар" } }
        // Sends from the response screen that is current again after the selection screen has
        // closed.
        waitFor { current() as? VacancyResponseFragment }.click(R.id.buttonRespond)
    }

    @Test
    fun `a vacancy with a company test takes the response only once the candidate has passed the test`() {
        startCandidate()
        val question = QuestionDTO().apply {
            // Two answers, of which only "9" is marked right.
            id = Store.nextId().toString(); text = "Сколько минут варить яйцо вкрутую?"
            answers = listOf("2" to false, "9" to true).map { (answer, right) -> AnswerDTO().apply { id = Store.nextId().toString(); text = answer; this.right = right } }
        }
        // Runs after the question's id is set, so each answer can point back at it.
        question.answers.forEach { it.questionId = question.id }
        val test = CompanyTestDTO().apply {
            id = Store.nextId().toString(); name = "Кухня"; questions = listOf(question)
            // The test is active, ready and accepted. The response screen then reports it as
            // REQUIRED below.
            active = true; ready = true; status = CompanyTestStatus.ACCEPTED
        }
        Store.table<CompanyTestDTO>("company-tests") += test
        // Links the test to the vacancy's company and puts it on the vacancy, so a response needs
        // it first.
        val cook = publish("Повар", 60_000).apply { test.company = company; companyTest = test }
        GlobalContext.get().get<CvsRepo>().create(CvParams(position = "Повар", salary = 50_000, visibility = VisibilityType.VISIBLE_TO_ALL)).blockingGet()
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)

        host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>().clickVacancyItem(host.feed().single())

        // The test is still to take: respond is disabled, and the test opens from the response screen.
        var response = host.openResponse()
        waitFor { response.viewModel<VacancyResponseViewModel>().companyTestState.value?.takeIf { it == ContentEvent.Success(CompanyTestState.REQUIRED) } }
        // Until the test is passed, the respond button is disabled.
        assertEquals(false, response.requireView().findViewById<View>(R.id.buttonRespond)!!.isEnabled)
        response.click(R.id.buttonTakeTest)
        val taking = waitFor { host.current() as? RespondCompanyTestFragment }
        // The first row holds the question and its answers.
        val row = waitFor { taking.recycler()?.rows()?.firstOrNull() }
        // Finds the answer view by the AnswerModel in its tag and taps the right answer "9".
        waitFor { viewsBelow(row).firstOrNull { (it.tag as? AnswerModel)?.text == "9" } }.tap()
        // The send button is in the footer of the last row. The tap happens only once it is
        // enabled.
        waitFor { taking.recycler()!!.rows().last().findViewById<View>(R.id.item_company_test_footer_send_button)?.takeIf { it.isEnabled } }.tap()

        // Back on the detail and in again, as the user would, the response screen reads the passed test.
        waitFor { host.current() as? VacancyResponseFragment }.onBackPressed()
        // Opening the response screen again reads the test's state anew, and now it reports
        // SUCCESS.
        response = host.openResponse()
        waitFor { response.viewModel<VacancyResponseViewModel>().companyTestState.value?.takeIf { it == ContentEvent.Success(CompanyTestState.SUCCESS) } }
        // With the test passed, the same respond helper sends a response.
        host.respond(response, "Тест пройден")
        val stored = waitFor { ResponsesEndpoints.responses.singleOrNull() }
        assertEquals("Тест пройден", stored.candidateMessage)
        assertEquals(cook.id, stored.vacancy?.id)
    }

    @Test
    fun `the map shows the vacancies inside its circle as placemarks, and its button leads back to them in the feed`() {
        startCandidate(signedIn = false)
        // Sets the vacancy's address coordinates and returns the vacancy.
        fun at(v: VacancyDTO, lat: Double, lon: Double) = v.apply { vacancyAddressLatitude = lat; vacancyAddressLongitude = lon }
        at(publish("Повар", 60_000), 55.751, 37.618)
        at(publish("Водитель", 80_000), 55.756, 37.612)
        // This third vacancy lies well north of the other two, and the two-placemark check shows
        // it falls outside the circle.
        at(publish("Сварщик", 70_000), 59.939, 30.316)
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
        host.feed()
        host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>().clickMapButton()
        val screen = waitFor { host.current() as? VacanciesMapFragment }

        // Asked for the location, the user allows it: the map flies to where the device is (this host has no fix, so
        // to its default point, Moscow) over a second. (Declined, it would look up the default region, Moscow here, on
        // the map stand-in's geosearch, which answers offline.)
        shadowOf(screen.requireActivity().application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Reports the permission as granted after Robolectric has granted it, so the map goes on
        // to find the device's position.
        screen.viewModel<VacanciesMapViewModel>().handleUserPermissionResult(true)
        // Lets the queued main-thread work run.
        idle()
        // Meanwhile a device draws the laid-out screen, and the circle overlay's first drawing places the search
        // circle (Robolectric draws no view); a move that ended at once searched a circle of 0 km.
        screen.requireView().run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        val map = screen.requireView().findViewById<MapView>(R.id.fragment_vacancies_map_view)!!.mapWindow.map

        var placemarks: List<PlacemarkMapObject>? = null
        // Reads the placemarks of the last object collection and waits until there are exactly
        // two.
        waitUntil { placemarks = map.mapObjects.collections.lastOrNull()?.placemarks?.takeIf { it.size == 2 }; placemarks != null }
        // Rounded as in the detail test: 55.751 and 55.756 become 55751 and 55756, the two
        // vacancies near Moscow.
        assertEquals(setOf(55751L, 55756L), placemarks!!.map { Math.round(it.geometry.latitude * 1000) }.toSet())
        // The apply button returns to the feed, which is now filtered to the map's circle.
        screen.click(R.id.fragment_vacancies_map_apply_button)
        waitFor { host.current() as? VacanciesAndFavoriteFragment }
        assertEquals(setOf("Повар", "Водитель"), waitFor { host.feed().takeIf { it.size == 2 } }.map { it.name }.toSet())
    }

    /**
     * Resolved from the global Koin context at call time, so this works only while a test's app is
     * running.
     */
    private fun autoSearchApi() = GlobalContext.get().get<AutoSearchApi>()
    private fun favoritesApi() = GlobalContext.get().get<FavoritesApi>()
}
