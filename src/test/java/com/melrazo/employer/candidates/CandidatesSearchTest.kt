/*
 * The candidate search against the servers' stand-in, from the candidates tab of the employer main screen:
 * the CVs that candidates published are listed, a hidden one is not, and the search screen's text narrows them to
 * the CVs whose position holds it; a candidate marked as a favourite is kept and listed in the favourites tab; from
 * a CV's detail the employer invites the candidate to one of the company's vacancies, which the responses get.
 */
package com.melrazo.employer.candidates

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.presentation.adapter.base.BasePagingDataAdapter
import com.melrazo.employer.candidates.presentation.fragment.CandidatesAndFavoriteFragment
import com.melrazo.employer.candidates.presentation.fragment.SearchCandidatesFragment
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.response.Candidate
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.dto.vacancyName
import com.melrazo.core.presentation.fragment.candidates.CandidateDetailFragment
import com.melrazo.core.presentation.viewmodel.CandidateDetailState
import com.melrazo.core.presentation.viewmodel.CandidateDetailViewModel
import com.melrazo.employer.candidates.presentation.fragment.CvInviteFragment
import com.melrazo.employer.candidates.presentation.fragment.VacancySelectFragment
import com.melrazo.employer.candidates.presentation.viewmodel.CvInviteViewModel
import com.melrazo.employer.candidates.presentation.viewmodel.VacancySelectViewModel
import com.melrazo.employer.startEmployer
import com.melrazo.core.data.network.response.RegionResponse
import com.melrazo.core.data.network.enums.LevelType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.candidate.Favorites
import stubs.server.employer.Candidates
import stubs.server.employer.Vacancies

/**
 * Robolectric runs the employer main screen, its fragments and the paging lists on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class CandidatesSearchTest {

    /**
     * startEmployer's Koin start in each test needs the previous test's context stopped first.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Each CV gets the owner "owner-" plus its id, a Moscow state region and a publication time of
     * now, so only its position and visibility differ.
     */
    private fun cv(id: String, position: String, visibility: VisibilityType) = CvDTO(
        id = id, ownerId = "owner-$id", positionAttr = StringModerableAttr(newValue = position),
        visibility = visibility, publishedDateLong = System.currentTimeMillis(),
        stateRegion = RegionResponse("77", "Москва", "Москва", LevelType.STATE, null, null)
    )

    /**
     * The snapshot holds only the items loaded so far, so callers poll until the list they expect
     * has arrived.
     */
    private fun RecyclerView.positions() = (adapter as BasePagingDataAdapter<CvLightModel>).snapshot().items.map { it.position }

    @Test
    fun candidatesAreThePublishedCvsAndTheSearchNarrowsThem() {
        // The records are emptied and the employer is signed in before any CV is seeded.
        startEmployer()
        synchronized(Store) {
            // The hidden "Сварщик-монтажник" CV is seeded so that the list can be checked to leave
            // it out.
            Candidates.cvs += listOf(
                cv("cv-1", "Сварщик", VisibilityType.VISIBLE_TO_ALL), cv("cv-2", "Повар", VisibilityType.VISIBLE_TO_ALL),
                cv("cv-3", "Сварщик-монтажник", VisibilityType.HIDDEN)
            )
        }
        // This opens the candidates tab of the employer main screen.
        val host = openMain(AppType.EMPLOYER, R.id.fragmentCandidatesAndFavorite)
        val screen = host.current() as CandidatesAndFavoriteFragment
        val list = waitFor { screen.view?.findViewById<RecyclerView>(R.id.fragment_candidates_recycler) }
        // The result is compared as a set because the order of the two published CVs is not fixed
        // here.
        waitUntil { list.positions().toSet() == setOf("Сварщик", "Повар") }
        // A CV without experience shows none, not "null".
        assertEquals("0", (list.adapter as BasePagingDataAdapter<CvLightModel>).snapshot().items.first().experience)

        // The search button opens a separate search screen.
        screen.click(R.id.fragment_candidates_and_favorite_search_button)
        val search = waitFor { host.current() as? SearchCandidatesFragment }
        // "свар" is lowercase and matches "Сварщик"; the hidden CV would also match, so exactly
        // one result shows that hidden CVs stay out of the search too.
        search.requireView().findViewById<EditText>(R.id.editTextSearch)!!.setText("свар")
        val found = search.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        waitUntil { found.positions() == listOf("Сварщик") }
    }

    @Test
    fun aFavouriteCandidateIsKeptAndListedInFavourites() {
        startEmployer()
        synchronized(Store) { Candidates.cvs += cv("cv-1", "Сварщик", VisibilityType.VISIBLE_TO_ALL) }
        val host = openMain(AppType.EMPLOYER, R.id.fragmentCandidatesAndFavorite)
        val screen = host.current() as CandidatesAndFavoriteFragment
        val list = waitFor { screen.view?.findViewById<RecyclerView>(R.id.fragment_candidates_recycler) }
        waitUntil { list.positions() == listOf("Сварщик") }

        // single() fails the test if more than one row is bound.
        list.rows().single().findViewById<View>(R.id.item_candidate_favorites)!!.tap()
        waitUntil { synchronized(Store) { Store.table<Favorites.Favorite>("favorites").any { it.id == "cv-1" } } }

        screen.click(R.id.fragment_candidates_and_favorite_favorite_tab)
        // The favourites list is waited for until it is shown, because it is hidden while the
        // candidates list is showing.
        val favorites = waitFor { screen.view?.findViewById<RecyclerView>(R.id.fragment_favorite_candidates_recycler)?.takeIf { it.isShown } }
        waitUntil { favorites.positions() == listOf("Сварщик") }
    }

    @Test
    fun aCandidateIsInvitedToAVacancyFromTheCv() {
        startEmployer()
        val candidate = Store.accounts.byKey("candidate").string("id")!!
        synchronized(Store) {
            // The CV gets a Candidate record for that owner, so that its detail screen can load.
            Candidates.cvs += cv("cv-1", "Сварщик", VisibilityType.VISIBLE_TO_ALL).apply {
                ownerId = candidate
                this.candidate = Candidate().apply { id = candidate; lastName = "Петров" }
            }
            // The vacancy belongs to the employer's own company and is visible, accepted and
            // moderated, which is what lets it be offered in the vacancy choice.
            Vacancies.vacancies += VacancyDTO().apply {
                id = "v-1"; vacancyName = "Сварщик"; company = Vacancies.company(Store.accounts.byKey("employer"))
                visibility = VisibilityType.VISIBLE_TO_ALL; status = ElementStatusType.ACCEPTED; moderated = true
                publishedDateLong = System.currentTimeMillis()
            }
        }
        val host = openMain(AppType.EMPLOYER, R.id.fragmentCandidatesAndFavorite)
        val list = waitFor { host.current()?.view?.findViewById<RecyclerView>(R.id.fragment_candidates_recycler) }
        waitUntil { list.positions() == listOf("Сварщик") }
        list.rows().single().tap()
        // The view model is taken from the detail fragment once that fragment is current.
        val detail = waitFor { host.current() as? CandidateDetailFragment }.viewModel<CandidateDetailViewModel>()
        // The invite button is pressed only after the detail has loaded successfully.
        waitFor { detail.state.value as? CandidateDetailState.Success }
        detail.clickInviteButton()

        val invite = waitFor { host.current() as? CvInviteFragment }.viewModel<CvInviteViewModel>()
        invite.clickVacancyButton()
        val select = waitFor { host.current() as? VacancySelectFragment }.viewModel<VacancySelectViewModel>()
        // The choice must list exactly one vacancy, the one seeded above.
        val vacancy = waitFor { select.state.value?.items?.singleOrNull() }
        select.clickItem(vacancy)
        // Attaching waits until the click has marked the item as selected.
        waitUntil { select.state.value?.items?.single()?.selected == true }
        select.clickAttachButton()
        // The invitation is sent only once the invite screen holds the chosen vacancy.
        waitFor { invite.selectedVacancy.value }
        invite.requestCreateInvitation("Приглашаем на собеседование")

        waitUntil { synchronized(Store) { Store.table<Any>("responses").isNotEmpty() } }
    }
}
