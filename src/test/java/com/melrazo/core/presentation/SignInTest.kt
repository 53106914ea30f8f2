/*
 * Signing in and out (J5) as a user does it on the screens, against the servers' stand-in: the sign-in prompt of
 * the candidate's CVs tab and of the employer's vacancies tab open the ESIA screen, whose page the host's browser
 * (Session.browse) signs in on and whose WebViewClient catches the URL with the tokens; Skillsnet refuses a wrong
 * password with the service's message; the menu's sign-out ends the session on the server and brings the prompt
 * back.
 */
package com.melrazo.core.presentation

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.candidate.cvs.presentation.fragment.CandidateCvsFragment
import com.melrazo.candidate.cvs.presentation.fragment.ResumeListFragment
import com.melrazo.core.R
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.presentation.fragment.base.BaseMainFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInCandidateFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEmployerFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEsiaFragment
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.employer.vacancies.presentation.fragment.EmployerVacanciesFragment
import com.melrazo.rostrud.presentation.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.host.Session

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun setUp() {
        StubServer.start()
        createProviders()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun candidateSignsInThroughEsiaFromTheCvsTab() {
        val host = openMain(AppType.CANDIDATE, R.id.graphCvs)
        val cvs = host.current() as CandidateCvsFragment
        val prompt = waitFor { cvs.childFragmentManager.findFragmentById(R.id.container) as? SignInCandidateFragment }
        prompt.requireView().findViewById<View>(R.id.sign_in_candidate_esia_button)!!.performClick()

        signInOnEsiaPage(host, "candidate")

        val list = waitFor { (host.current() as? CandidateCvsFragment)?.childFragmentManager?.findFragmentById(R.id.container) as? ResumeListFragment }
        assertTrue(list.isAdded)
        assertEquals(Store.accounts.byKey("candidate").string("id"), GlobalContext.get().get<TokenManager>().getAuthData().prrId)
    }

    @Test
    fun skillsnetRefusesAWrongPassword() {
        val host = openMain(AppType.CANDIDATE, R.id.graphCvs)
        val cvs = host.current() as CandidateCvsFragment
        val prompt = waitFor { cvs.childFragmentManager.findFragmentById(R.id.container) as? SignInCandidateFragment }
        prompt.requireView().findViewById<View>(R.id.sign_in_candidate_skillsnet_button)!!.performClick()
        val form = waitFor { host.current()?.takeIf { it.javaClass.simpleName == "SignInSkillsnetFragment" }?.view }

        form.findViewById<TextInputView>(R.id.fragment_sign_in_skillsnet_login)!!.editText.setText(Store.accounts.byKey("candidate").string("login"))
        form.findViewById<TextInputView>(R.id.fragment_sign_in_skillsnet_password)!!.editText.setText("wrong-password")
        form.findViewById<View>(R.id.fragment_sign_in_skillsnet_button)!!.performClick()

        assertEquals("Неверный логин или пароль", waitFor { ShadowToast.getTextOfLatestToast() })
        assertFalse(GlobalContext.get().get<TokenManager>().getAuthData().isSocialAccessTokenValid())
    }

    @Test
    fun employerSignsInAndSignsOutFromTheMenu() {
        val host = openMain(AppType.EMPLOYER, R.id.fragmentEmployerVacancies)
        val vacancies = host.current() as EmployerVacanciesFragment
        val prompt = waitFor { vacancies.childFragmentManager.fragments.firstOrNull { it is SignInEmployerFragment } }
        prompt.requireView().findViewById<View>(R.id.buttonAuthEsia)!!.performClick()

        signInOnEsiaPage(host, "employer")
        val token = GlobalContext.get().get<TokenManager>().getAuthData().accessToken
        assertEquals("employer", synchronized(Store) { Store.accounts.byToken(token)?.key })

        // The menu shows the signed-in employer's sign-out row; it signs out on the server too.
        host.bottomBar().selectedItemId = R.id.graphMisc
        val exit = waitFor { host.current()?.view?.findViewById<View>(R.id.buttonExit)?.takeIf { it.isShown } }
        exit.performClick()
        waitFor { exit.takeUnless { it.isShown } }
        waitFor { synchronized(Store) { Store.accounts.byToken(token) == null }.takeIf { it } }

        host.bottomBar().selectedItemId = R.id.fragmentEmployerVacancies
        waitFor { (host.current() as? EmployerVacanciesFragment)?.childFragmentManager?.fragments?.firstOrNull { it is SignInEmployerFragment } }
    }

    /** The ESIA screen that a prompt opened: the host's browser signs in on its page, its client catches the end. */
    private fun signInOnEsiaPage(host: NavHostFragment, kind: String) {
        val esia = waitFor { host.current() as? SignInEsiaFragment }
        val webView = esia.requireView().findViewById<WebView>(R.id.fragment_sign_in_web_content)!!
        val page = waitFor { shadowOf(webView).lastLoadedUrl }
        val url = Uri.parse(Session.browse(page, kind))
        webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mutableMapOf<String, String>()
        })
        waitFor { host.current().takeUnless { it is SignInEsiaFragment } }
    }

    /** The main screen of the type chosen at onboarding, on the given tab, and its NavHost. */
    private fun openMain(type: AppType, tab: Int): NavHostFragment {
        GlobalContext.get().get<AppRepo>().run {
            setFirstLaunch(false)
            setAppType(type)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container)!!
        val host = main.childFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        host.bottomBar().selectedItemId = tab
        idle()
        return host
    }

    private fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment
    private fun NavHostFragment.bottomBar(): BottomNavigationView =
        (requireParentFragment() as BaseMainFragment<*>).bottomNavigationView

    /** Runs the main looper (and lets the io threads work) until the value is there. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(1000) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }
}
