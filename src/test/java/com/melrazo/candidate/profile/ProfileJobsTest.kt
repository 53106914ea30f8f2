/*
 * The candidate's profile job from the started app against the servers' stand-in: the profile overview opened as
 * the misc screens' profile item opens it (J23).
 */
package com.melrazo.candidate.profile

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.recyclerTexts
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.openMain
import androidx.navigation.fragment.NavHostFragment
import com.melrazo.candidate.profile.presentation.fragment.ProfilePreviewFragment
import com.melrazo.candidate.startCandidate
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.navigation.NavigationManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @After
    fun tearDown() {
        Store.table<CvDTO>("cvs").clear()
        stopKoin()
    }

    /** The profile screen, as the misc tab's profile button opens it. */
    private fun openProfile(): Pair<NavHostFragment, ProfilePreviewFragment> {
        val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
        GlobalContext.get().get<NavigationManager>().navigateTo { misc.profile() }
        return host to waitFor { host.current() as? ProfilePreviewFragment }
    }

    @Test
    fun `J23 the profile overview shows the candidate that the stand-in holds`() {
        startCandidate()
        val (_, profile) = openProfile()
        waitFor { profile.recyclerTexts().takeIf { texts -> texts.any { "Петров Иван Сергеевич" in it } } }
    }
}
