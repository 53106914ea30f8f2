/*
 * Signing in and out as a user does it on the screens, against the servers' stand-in: the sign-in prompt of
 * the candidate's CVs tab and of the employer's vacancies tab open the ESIA screen, whose page the host's browser
 * (Session.browse) signs in on and whose WebViewClient catches the URL with the tokens; an ESIA user of the other
 * kind is refused with the wrong-user alert; Skillsnet refuses a wrong password with the service's message; the menu's sign-out ends the session on the server and brings the prompt
 * back.
 */
package com.melrazo.core.presentation

import android.view.View
import com.melrazo.candidate.cvs.presentation.fragment.CandidateCvsFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeListFragment
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.presentation.fragment.sign_in.SignInCandidateFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEmployerFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEsiaFragment
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.employer.vacancies.presentation.fragment.EmployerVacanciesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.Store

/**
 * Robolectric runs the screens, fragments and dialogs on the JVM, so the clicks below go through
 * the app's real view code.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun setUp() {
        startServers()
    }

    /**
     * stopKoin clears the global context that the tests read through GlobalContext.get(), so the
     * next test's TokenManager and AuthRepo are not the ones left signed in here.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun candidateSignsInThroughEsiaFromTheCvsTab() {
        // Nobody is signed in yet, so the CVs tab shows the sign-in prompt in its container
        // instead of the list.
        val host = openMain(AppType.CANDIDATE, R.id.graphCvs)
        val cvs = host.current() as CandidateCvsFragment
        // The prompt is attached to the CVs fragment's child container some time after the screen
        // opens, so it is waited for rather than read at once.
        val prompt = waitFor { cvs.childFragmentManager.findFragmentById(R.id.container) as? SignInCandidateFragment }
        prompt.requireView().findViewById<View>(R.id.sign_in_candidate_esia_button)!!.performClick()

        signInOnEsiaPage(host, "candidate")

        // The tab is looked up again rather than reusing cvs, so the check holds even if the
        // fragment instance changes during the sign-in; the same container now holds the resume
        // list in place of the prompt.
        val list = waitFor { (host.current() as? CandidateCvsFragment)?.childFragmentManager?.findFragmentById(R.id.container) as? ResumeListFragment }
        // The list counts as loaded once its empty-state layout is visible, which is what this
        // account gives here.
        waitFor { list.view?.findViewById<View>(R.id.layoutEmpty)?.takeIf { it.isShown } }
        // The stored auth data must carry this account's id, which shows the tokens caught from
        // the page were kept.
        assertEquals(Store.accounts.byKey("candidate").string("id"), GlobalContext.get().get<TokenManager>().getAuthData().prrId)
    }

    @Test
    fun anEmployerOnTheCandidatesEsiaIsToldTheUserTypeIsWrong() {
        val host = openMain(AppType.CANDIDATE, R.id.graphCvs)
        val prompt = waitFor { (host.current() as CandidateCvsFragment).childFragmentManager.findFragmentById(R.id.container) as? SignInCandidateFragment }
        prompt.requireView().findViewById<View>(R.id.sign_in_candidate_esia_button)!!.performClick()

        // This uses the "employer" account on the candidate's ESIA screen, so the tokens belong to
        // the wrong kind of user.
        signInOnEsiaPage(host, "employer")

        // The refusal is a dialog, so the latest one is waited for until it is showing.
        val alert = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(alert.window!!.decorView.texts().contains("Неверный тип пользователя Госуслуг"))
        // After the refusal no session may remain.
        assertFalse(GlobalContext.get().get<AuthRepo>().isAuthorized())
    }

    @Test
    fun skillsnetRefusesAWrongPassword() {
        val host = openMain(AppType.CANDIDATE, R.id.graphCvs)
        val cvs = host.current() as CandidateCvsFragment
        val prompt = waitFor { cvs.childFragmentManager.findFragmentById(R.id.container) as? SignInCandidateFragment }
        prompt.requireView().findViewById<View>(R.id.sign_in_candidate_skillsnet_button)!!.performClick()
        // The Skillsnet form is matched by its class's simple name rather than by its type.
        val form = waitFor { host.current()?.takeIf { it.javaClass.simpleName == "SignInSkillsnetFragment" }?.view }

        // The login is real and only the password is wrong, so the refusal comes from the password
        // check.
        form.findViewById<TextInputView>(R.id.fragment_sign_in_skillsnet_login)!!.editText.setText(Store.accounts.byKey("candidate").string("login"))
        form.findViewById<TextInputView>(R.id.fragment_sign_in_skillsnet_password)!!.editText.setText("wrong-password")
        form.findViewById<View>(R.id.fragment_sign_in_skillsnet_button)!!.performClick()

        // The toast carries the service's own message, read as soon as a toast exists.
        assertEquals("Неверный логин или пароль", waitFor { ShadowToast.getTextOfLatestToast() })
        // The failed attempt must not leave a usable social token behind.
        assertFalse(GlobalContext.get().get<TokenManager>().getAuthData().isSocialAccessTokenValid())
    }

    @Test
    fun employerSignsInAndSignsOutFromTheMenu() {
        val host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        val vacancies = host.current() as EmployerVacanciesFragment
        // The employer prompt is found among the child fragments instead of by container id.
        val prompt = waitFor { vacancies.childFragmentManager.fragments.firstOrNull { it is SignInEmployerFragment } }
        prompt.requireView().findViewById<View>(R.id.buttonAuthEsia)!!.performClick()

        signInOnEsiaPage(host, "employer")
        // Waiting until the ESIA screen has gone makes sure the token was stored before it is read
        // on the next line.
        waitFor { host.current().takeUnless { it is SignInEsiaFragment } }
        val token = GlobalContext.get().get<TokenManager>().getAuthData().accessToken
        assertEquals("employer", synchronized(Store) { Store.accounts.byToken(token)?.key })

        // The menu shows the signed-in employer's sign-out row; it signs out on the server too.
        host.bottomBar().selectedItemId = R.id.graphMisc
        // The exit row is waited for until it is shown, because the menu shows it only for a
        // signed-in user.
        val exit = waitFor { host.current()?.view?.findViewById<View>(R.id.buttonExit)?.takeIf { it.isShown } }
        exit.performClick()
        // The row hiding shows the app has ended its side of the session.
        waitFor { exit.takeUnless { it.isShown } }
        waitFor { synchronized(Store) { Store.accounts.byToken(token) == null }.takeIf { it } }

        // Going back to the vacancies tab must bring the sign-in prompt back.
        host.bottomBar().selectedItemId = R.id.fragmentEmployerVacancies
        waitFor { (host.current() as? EmployerVacanciesFragment)?.childFragmentManager?.fragments?.firstOrNull { it is SignInEmployerFragment } }
    }
}
