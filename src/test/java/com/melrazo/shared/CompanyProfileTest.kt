/*
 * A signed-in candidate opens a company's profile (as a vacancy's company link does): the stand-in's company
 * with the vacancy that its employer published, its details screen, and the favourite button keeps the company
 * among the user's favourites.
 */
package com.melrazo.shared

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.laidOut
import com.melrazo.core.presentation.screen
import com.melrazo.core.presentation.startServers
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.database.dao.FavoriteCompanyDao
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.fragment.companies.CompanyDetailInfoFragment
import com.melrazo.core.presentation.fragment.companies.CompanyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.Store
import stubs.server.host.Session

/**
 * Runs under Robolectric a candidate's visit to a company profile, with servers started before the
 * test and the global Koin context stopped after it. The test signs in, has an employer post one
 * vacancy over HTTP, then navigates to the company screen by its id through the NavigationManager.
 * It waits for the title, then checks the description and a single vacancy row. It taps the
 * favourite button and polls the DAO until that id alone is stored, then opens the details screen
 * and checks three fields.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyProfileTest {

    @Before
    fun setUp() = startServers()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCompanyItsDetailsAndTheFavouriteMark() {
        val navHost = openMain(AppType.CANDIDATE)
        Session.signIn("candidate")
        // Posted before navigating so the company screen loads with it; the wait below expects
        // exactly one row.
        publishVacancy("""{"vacancyName": "Разработчик Kotlin", "salaryMin": 150000, "salaryMax": 200000, "workPlaces": 1}""")
        val koin = GlobalContext.get()
        // The same id must come back from the favourites table in the check further down.
        koin.get<NavigationManager>().navigateTo { misc.company("1027700000001") }
        val company = navHost.screen<CompanyFragment>()
        val view = company.requireView()
        // Polls because the screen fills asynchronously; the description is read only once the
        // title has arrived.
        waitUntil { view.findViewById<TextView>(R.id.fragment_base_company_title)!!.text.toString() == "ООО «Ромашка»" }
        assertEquals("Разрабатываем программы для учёта и торговли.", view.findViewById<TextView>(R.id.fragment_base_company_description)!!.text.toString())

        val vacancies = view.findViewById<RecyclerView>(R.id.fragment_base_company_vacancies_recycler)!!
        waitUntil { vacancies.laidOut().adapter!!.itemCount == 1 }

        val favourite = view.findViewById<android.view.View>(R.id.buttonToolbar)!!
        waitUntil { favourite.isShown }
        favourite.performClick()
        // The DAO read runs on an io thread while the test blocks for its result; comparing with a
        // one-element list also fails if the id was stored twice or under another value.
        waitUntil { Single.fromCallable { koin.get<FavoriteCompanyDao>().getAll() }.subscribeOn(Schedulers.io()).blockingGet().map { it.companyId } == listOf("1027700000001") }

        view.findViewById<android.view.View>(R.id.fragment_base_company_details_button)!!.performClick()
        val details = navHost.screen<CompanyDetailInfoFragment>().requireView()
        assertEquals("7701000001", details.findViewById<TextView>(R.id.fragment_company_details_inn_value)!!.text.toString())
        assertEquals("Москва", details.findViewById<TextView>(R.id.fragment_company_details_region)!!.text.toString())
        assertEquals("Общество с ограниченной ответственностью", details.findViewById<TextView>(R.id.fragment_company_details_legal_form_value)!!.text.toString())
    }

    /** The employer publishes a vacancy through the stand-in's own endpoint, as the employer's app does. */
    private fun publishVacancy(json: String) {
        // Issues the token that the Bearer header below presents, tying the request to the
        // employer account.
        Store.accounts.issue("employer-token", Store.accounts.byKey("employer"))
        val request = Request.Builder().url("https://api.portal.example/rt/v1/vacancies/managers/manager")
            .header("Authorization", "Bearer employer-token").post(json.toRequestBody("application/json".toMediaType())).build()
        // A non-2xx response throws from check with the status code, so the test stops before
        // navigating; use closes the response.
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "HTTP ${it.code}" } }
    }
}
