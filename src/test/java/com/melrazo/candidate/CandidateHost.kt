/*
 * The host's part of the candidate's screen tests: the servers' stand-in and the manifest's content providers start
 * (core.presentation's startServers), past onboarding as the candidate, who signs in through the app's own sign-in
 * code (Session); the tests then open the candidate main screen with core.presentation's openMain, or the profile.
 */
package com.melrazo.candidate

import androidx.navigation.fragment.NavHostFragment
import com.melrazo.candidate.profile.data.api.ProfileApi
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.presentation.fragment.ProfilePreviewFragment
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.recyclerTexts
import com.melrazo.core.presentation.startServers
import com.melrazo.core.presentation.waitFor
import org.koin.core.context.GlobalContext
import stubs.server.Store
import stubs.server.host.Session

/** The stand-in's id of the candidate account. */
val candidateId: String get() = Store.accounts.byKey("candidate").string("id")!!

/** Starts the stand-in and the app's providers, past onboarding as the candidate; signs in unless asked not to. */
fun startCandidate(signedIn: Boolean = true) {
    startServers()
    GlobalContext.get().get<AppRepo>().run {
        setFirstLaunch(false)
        setAppType(AppType.CANDIDATE)
    }
    if (signedIn) Session.signIn("candidate")
}

/** The profile screen, as the misc tab's profile button opens it, once it shows the candidate that the stand-in holds. */
internal fun openProfile(): Pair<NavHostFragment, ProfilePreviewFragment> {
    val host = openMain(AppType.CANDIDATE, R.id.graphCandidateVacancies)
    GlobalContext.get().get<NavigationManager>().navigateTo { misc.profile() }
    val profile = waitFor { host.current() as? ProfilePreviewFragment }
    waitFor { profile.recyclerTexts().takeIf { texts -> texts.any { "Петров Иван Сергеевич" in it } } }
    return host to profile
}

/** The candidate's profile as the stand-in now holds it, read through the app's own API. */
fun savedProfile(): CandidateProfileDTO = Session.await(GlobalContext.get().get<ProfileApi>().getProfile())
