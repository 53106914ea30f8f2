/*
 * The candidate's profile jobs from the started app against the servers' stand-in: the profile overview opened from
 * the misc screens' profile item (J23) and a section filled from a CV and saved (J24).
 */
package com.melrazo.candidate.profile

import androidx.navigation.fragment.NavHostFragment
import com.melrazo.candidate.candidateId
import com.melrazo.candidate.current
import com.melrazo.candidate.dialog
import com.melrazo.candidate.openCandidateMain
import com.melrazo.candidate.profile.data.api.ProfileApi
import com.melrazo.candidate.profile.presentation.dialog.ProfileResumeSelectDialogFragment
import com.melrazo.candidate.profile.presentation.fragment.ProfilePreviewFragment
import com.melrazo.candidate.profile.presentation.viewmodel.ProfilePreviewViewModel
import com.melrazo.candidate.recycler
import com.melrazo.candidate.recyclerTexts
import com.melrazo.candidate.rows
import com.melrazo.candidate.startCandidate
import com.melrazo.candidate.viewModel
import com.melrazo.candidate.waitFor
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.toStringModerableAttr
import com.melrazo.core.data.network.response.WorkExperience
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.dto.position
import com.melrazo.core.domain.navigation.NavigationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.host.Session

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @After
    fun tearDown() {
        Store.table<CvDTO>("cvs").clear()
        stopKoin()
    }

    /** The profile screen, as the misc tab's profile button opens it. */
    private fun openProfile(): Pair<NavHostFragment, ProfilePreviewFragment> {
        val host = openCandidateMain(R.id.graphCandidateVacancies)
        GlobalContext.get().get<NavigationManager>().navigateTo { misc.profile() }
        return host to waitFor { host.current() as? ProfilePreviewFragment }
    }

    @Test
    fun `J23 the profile overview shows the candidate that the stand-in holds`() {
        startCandidate()
        val (_, profile) = openProfile()
        waitFor { profile.recyclerTexts().takeIf { texts -> texts.any { "Петров Иван Сергеевич" in it } } }
    }

    @Test
    fun `J24 the work experience filled from a CV is saved to the profile`() {
        startCandidate()
        Store.table<CvDTO>("cvs") += CvDTO(id = Store.nextId().toString(), ownerId = candidateId).apply {
            position = "Сварщик"
            visibility = VisibilityType.VISIBLE_TO_ALL
            workExperiences = listOf(WorkExperience().apply {
                companyNameAttr = "АО «Завод»".toStringModerableAttr()
                positionAttr = "Сварщик".toStringModerableAttr()
                dateFrom = 1_500_000_000_000
            })
        }
        val (host, profile) = openProfile()
        waitFor { profile.recyclerTexts().takeIf { texts -> texts.any { "Петров Иван Сергеевич" in it } } }

        profile.viewModel<ProfilePreviewViewModel>().clickUploadWorkExperienceFromResume()
        val select = waitFor { host.dialog() as? ProfileResumeSelectDialogFragment }
        waitFor { select.recycler()?.rows()?.firstOrNull() }.performClick()

        val saved = waitFor { Session.await(GlobalContext.get().get<ProfileApi>().getProfile()).workExperiences?.takeIf { it.isNotEmpty() } }
        assertEquals("АО «Завод»", saved.single().companyName)
    }
}
