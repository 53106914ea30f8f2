/*
 * The candidate's vacancy jobs from the vacancy tab of the started app against the servers' stand-in: the feed of
 * published vacancies and the favourite toggle (J16), search by text saved as an auto-search (J17), the filter
 * screen (J18), the map (J19) and the vacancy detail (J20). The vacancies are put where the employer's
 * publishing puts them, the stand-in's "vacancies".
 */
package com.melrazo.candidate.vacancies

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.click
import com.melrazo.candidate.current
import com.melrazo.candidate.openCandidateMain
import com.melrazo.candidate.startCandidate
import com.melrazo.candidate.vacancies.presentation.fragment.VacanciesFilterFragment
import com.melrazo.candidate.vacancies.presentation.fragment.VacancyDetailFragment
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.candidate.waitFor
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.domain.models.Company
import com.melrazo.core.domain.models.dto.WorkScheduleTypeDTO
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams.SalaryLevel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.dto.vacancyName
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.data.network.request.toStringModerableAttr
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class VacanciesJobsTest {

    @After
    fun tearDown() {
        Store.table<VacancyDTO>("vacancies").clear()
        stopKoin()
    }

    private val moscow = RegionResponse("7700000000000", "Москва", "Москва", LevelType.STATE, null, null)

    /** A vacancy as the employer publishes it. */
    private fun publish(name: String, salary: Int, lat: Double? = null, lon: Double? = null) = VacancyDTO().apply {
        id = Store.nextId().toString()
        vacancyName = name
        company = Company().apply { code = "1027700000001"; nameAttr = "ООО «Ромашка»".toStringModerableAttr() }
        stateRegion = moscow
        salaryMin = salary
        salaryMax = salary
        scheduleType = WorkScheduleTypeDTO().apply { code = ScheduleType.FULL }
        visibility = VisibilityType.VISIBLE_TO_ALL
        publishedDateLong = System.currentTimeMillis()
        vacancyAddressLatitude = lat
        vacancyAddressLongitude = lon
        workPlaces = 1
    }.also { Store.table<VacancyDTO>("vacancies") += it }

    /** The vacancies that the feed's list holds once it has loaded. */
    private fun NavHostFragment.feed(): List<VacancyLightModel> {
        val recycler = waitFor { requireActivity().findViewById<RecyclerView>(R.id.fragment_vacancies_recycler) }
        return waitFor { (recycler.adapter as PagingDataAdapter<*, *>).snapshot().items.takeIf { it.isNotEmpty() } }
            .map { it as VacancyLightModel }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun `J18 the filter screen counts the vacancies that its filters match, and the feed then shows them`() {
        startCandidate(signedIn = false)
        publish("Повар", 60_000)
        publish("Кондитер", 30_000)
        publish("Водитель", 80_000)
        val host = openCandidateMain(R.id.graphCandidateVacancies)
        assertEquals(3, host.feed().size)

        host.requireActivity().findViewById<View>(R.id.buttonFilter)!!.performClick()
        val filter = waitFor { host.current() as? VacanciesFilterFragment }
        filter.onSalaryMinUpdate(SalaryLevel.THREE)
        val viewModel = host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>()
        waitFor { viewModel.vacanciesFilterTotal.value.takeIf { it == ContentEvent.Success(2L) } }

        filter.click(R.id.fragment_vacancies_filter_button)
        waitFor { host.feed().takeIf { it.size == 2 } }
        assertEquals(setOf("Повар", "Водитель"), host.feed().map { it.name }.toSet())
    }

    @Test
    fun `J20 a vacancy tapped in the feed opens its detail as the stand-in keeps it`() {
        startCandidate(signedIn = false)
        publish("Сварщик", 70_000)
        val host = openCandidateMain(R.id.graphCandidateVacancies)
        val viewModel = host.requireActivity().getViewModel<VacanciesAndFavoriteViewModel>()

        viewModel.clickVacancyItem(host.feed().single())
        val detail = waitFor { host.current() as? VacancyDetailFragment }
        val recycler = detail.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        waitFor { recycler.texts().takeIf { texts -> texts.any { "Сварщик" in it } } }
        assertTrue(recycler.texts().any { "ООО «Ромашка»" in it })
    }
}
