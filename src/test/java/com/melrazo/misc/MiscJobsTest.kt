/*
 * The misc jobs (switching the app type signed out and signed in, the news, the mobility programme, the push settings, about the app), each from the app's start (App, MainActivity, onboarding, the menu
 * tab) through the screens a user taps, against the servers' stand-in; then the rules they rest
 * on: which menu entries MiscViewModel shows to a signed-out user, a candidate and an employer,
 * and the required fields that CreateCommunityViewModel checks before it saves anything.
 */
package com.melrazo.misc

import android.app.Application
import android.os.Looper
import com.melrazo.candidate.fake
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.company.CommonCompanyModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.users.UserRvrModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.CompanyRepo
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.waitUntil
import com.melrazo.misc.domain.repo.CommunitiesRepo
import com.melrazo.misc.presentation.communities.viewmodel.CreateCommunityViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CreateCommunityViewModel.ValidationFieldException
import com.melrazo.misc.presentation.main.MiscState
import com.melrazo.misc.presentation.main.MiscViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import android.widget.CompoundButton
import com.melrazo.core.data.prefs.PushSettingsPrefs
import com.melrazo.core.domain.models.push_settings.PushSettings
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.field
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.screen
import com.melrazo.misc.presentation.settings.PushSettingsFragment
import com.melrazo.misc.presentation.settings.SettingsFragment
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.presentation.fragment.base.BaseWebViewFragment
import com.melrazo.employer.presentation.fragment.EmployerMainFragment
import com.melrazo.misc.presentation.about_app.AboutAppFragment
import com.melrazo.misc.presentation.about_app.PolicyWebViewFragment
import com.melrazo.misc.presentation.information_pages.InformationPagesFragment
import com.melrazo.misc.presentation.information_pages.MobilityProgramFragment
import com.melrazo.misc.presentation.information_pages.MobilityProgramProfessionsDialogFragment
import com.melrazo.misc.presentation.information_pages.MobilityProgramState
import com.melrazo.misc.presentation.information_pages.MobilityProgramViewModel
import com.melrazo.misc.presentation.main.ChangeAppTypeBottomSheet
import com.melrazo.misc.presentation.main.MiscFragment
import com.melrazo.misc.presentation.news.NewsDetailsFragment
import com.melrazo.misc.presentation.news.NewsFragment
import com.melrazo.rostrud.R
import com.melrazo.services.presentation.fragment.DynamicFormFragment
import com.melrazo.services.presentation.viewmodel.DynamicFormViewModel
import com.melrazo.compose.forms.state.FJTextFieldState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import java.time.Duration
import android.content.ComponentName
import com.melrazo.rostrud.presentation.activity.MainActivity
import com.melrazo.core.data.prefs.AppPrefs
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MiscJobsTest {

    @Test
    fun `the menu hub switches a signed-out user from candidate to employer`() {
        val app = MiscApp()
        app.openMenu()
        // Signed out: sign in is offered, the statements entry is not.
        assertTrue(app.view(R.id.buttonSignIn).isShown)
        assertFalse(app.view(R.id.buttonStatements).isShown)
        assertTrue(app.screen()!!.requireView().texts().contains("Служба занятости"))

        // The app type row opens ChangeAppTypeBottomSheet, which sheet(app) then polls for.
        app.view(R.id.layoutAppType).performClick()
        waitUntil { sheet(app) != null }
        sheet(app)!!.requireView().findViewById<View>(R.id.employer_button)!!.performClick()
        // Signed out, the choice takes effect at once with no confirmation dialog, unlike the
        // signed-in test below. The main screen's root fragment becomes EmployerMainFragment.
        waitUntil { app.root() is EmployerMainFragment }
        assertEquals(AppType.EMPLOYER, GlobalContext.get().get<AppRepo>().getAppType())
    }

    @Test
    fun `a signed-in candidate confirms, is signed out, then switches to employer`() {
        val app = MiscApp()
        // The sign-in happens before the menu opens, and waiting for the exit button confirms that
        // the menu has picked it up.
        stubs.server.host.Session.signIn("candidate")
        app.openMenu()
        waitUntil { app.view(R.id.buttonExit).isShown }

        app.view(R.id.layoutAppType).performClick()
        waitUntil { sheet(app) != null }
        sheet(app)!!.requireView().findViewById<View>(R.id.employer_button)!!.performClick()
        // With a signed-in user the choice only shows an AlertDialog, so the test waits for it
        // instead of for the employer root.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        // Still the candidate, signed in, until the user confirms.
        assertEquals(AppType.CANDIDATE, GlobalContext.get().get<AppRepo>().getAppType())
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(com.melrazo.core.R.id.dialog_alert_positive_button)!!.performClick()
        waitUntil { app.root() is EmployerMainFragment }
        // Confirming does two things: it switches the app type and signs the user out.
        assertFalse(GlobalContext.get().get<AuthRepo>().isAuthorized())
    }

    /**
     * The sheet sits in the child fragment manager of the first NavHostFragment under the root,
     * not in the activity's. The result is null until the sheet's view exists, so callers poll it
     * with waitUntil.
     */
    private fun sheet(app: MiscApp) = app.root()!!.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        .childFragmentManager.fragments.filterIsInstance<ChangeAppTypeBottomSheet>().firstOrNull()?.takeIf { it.view != null }

    @Test
    fun `the news list opens a news item`() {
        val app = MiscApp()
        app.openMenu()
        val news = app.tap<NewsFragment>(R.id.buttonNews)
        val list = news.requireView().findViewById<RecyclerView>(R.id.fragment_news_recycler)!!
        waitUntil { list.adapter!!.itemCount == 3 }
        // Newest first, as the stand-in's data pages them.
        val texts = app.screen()!!.requireView().texts()
        // A smaller index in the flattened view texts means the item is shown higher in the list.
        assertTrue(texts.indexOf("Ярмарка вакансий в центре занятости") < texts.indexOf("Новые курсы переобучения"))

        // Position 1, the second row, is expected to be "Новые курсы переобучения", and the detail
        // title checks that.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { app.screen() is NewsDetailsFragment }
        assertEquals("Новые курсы переобучения", (app.view(R.id.fragment_news_details_title) as TextView).text.toString())
    }

    @Test
    fun `the mobility programme shows a region's programme and its professions, apply opens its form`() {
        val app = MiscApp()
        stubs.server.host.Session.signIn("candidate")
        app.openMenu()
        app.tap<InformationPagesFragment>(R.id.buttonInformationPages)
        val page = app.tap<MobilityProgramFragment>(R.id.itemMobilityProgram)
        val viewModel = page.viewModel<MobilityProgramViewModel>()
        // The lambda reads the state afresh on each call and gives null while the state is not
        // Loaded, so waits can poll it.
        val loaded = { viewModel.state.value as? MobilityProgramState.Loaded }
        waitUntil { loaded()?.model?.amountFinancialSupport == 225000L }

        // Another region from the stand-in's list: its own programme replaces the first.
        val regions = loaded()!!.regions
        assertEquals(listOf("14", "25"), regions.map { it.key })
        // Picking regions[1], key "25", loads that region's programme in place of the first.
        // 150000 is its amount.
        viewModel.clickRegionItem(regions[1])
        waitUntil { loaded()?.model?.amountFinancialSupport == 150000L }

        // Each of the programme's three acts opens its own document in the browser.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the activities started earlier, so that each nextStartedActivity read below
        // belongs to the click just made.
        while (started.nextStartedActivity != null) continue
        val documents = listOf(viewModel::clickLinkOneButton, viewModel::clickLinkTwoButton, viewModel::clickLinkThreeButton)
            .map { click -> click(); started.nextStartedActivity.dataString }
        assertEquals(3, documents.toSet().size)

        viewModel.clickProfessionsButton()
        waitUntil { true }
        // The professions dialog lives in the same nested NavHostFragment as the app type sheet.
        // single() fails if none or more than one is present.
        val dialog = app.root()!!.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<MobilityProgramProfessionsDialogFragment>().single()
        // Both profession names must appear somewhere in the dialog's texts joined into one
        // string.
        waitUntil { dialog.requireView().texts().joinToString().let { "Сварщик" in it && "Судовой механик" in it } }

        // Apply: the programme's application form opens in the services' dynamic form screen.
        dialog.dismiss()
        viewModel.clickSubmitApplicationButton()
        waitUntil { app.screen() is DynamicFormFragment }
        // The form's view model is fetched under the key "dynamicFormViewModel". Its name
        // identifies which form the programme opened.
        val form = app.screen()!!.viewModel<DynamicFormViewModel>("dynamicFormViewModel")
        waitUntil { form.formObjectStateFlow.value?.fjObject?.name == "Заявка на участие в программе мобильности" }

        // The statement on recruiting workers for the programme is filled in and submitted.
        app.activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { app.screen() is MobilityProgramFragment }
        viewModel.clickSubmitStatementButton()
        // The safe casts give null until the current screen is a DynamicFormFragment whose form
        // object has loaded. This covers both the navigation and the load.
        waitUntil { (app.screen() as? DynamicFormFragment)?.viewModel<DynamicFormViewModel>("dynamicFormViewModel")?.formObjectStateFlow?.value != null }
        val statement = app.screen()!!.viewModel<DynamicFormViewModel>("dynamicFormViewModel")
        val fields = statement.formObjectStateFlow.value!!
        // The field view states fill in after the form object itself, so they are awaited before
        // fields are looked up.
        waitUntil { fields.getViewStatesFlow().value.isNotEmpty() }
        // Each pair is a field name and the text to type. first throws if the form has no field
        // with that name.
        for ((name, text) in listOf("profession" to "Сварщик", "workers" to "3", "purpose" to "Участие в программе повышения мобильности")) {
            val (input, state) = fields.getViewStatesFlow().value.entries.first { it.key.name == name }
            // The copy keeps the field's other state and changes only its text. runBlocking is
            // needed because changeState is called from this non-coroutine test body.
            kotlinx.coroutines.runBlocking { fields.changeState(input, (state as FJTextFieldState).copy(text = text), true) }
        }
        // Submitting goes through the form's own action with code "submit", as the button on
        // screen would.
        statement.onAction(fields.actions.first { it.code == "submit" })
        // The form shows its result by containing a field named "done".
        waitUntil { statement.formObjectStateFlow.value?.fjObject?.form?.any { it.name == "done" } == true }
        assertTrue(stubs.server.services.FormsEndpoints.submissions(stubs.server.Store.accounts.byKey("candidate")).any { it.dto.serviceCode == "employeesRecruitment" })
    }

    @Test
    fun `about the app shows the version and policy, developer mode moves the next session to the test hosts, web pages open`() {
        val app = MiscApp()
        app.openMenu()
        // Each menu button is paired with the path its web page must load.
        for ((button, url) in listOf(
            R.id.buttonPopularJobs to "/professions", R.id.buttonJobsMap to "/map", R.id.buttonPopularJobService to "/czn",
        )) {
            val page = app.tap<BaseWebViewFragment>(button)
            // single() requires exactly one WebView on the page. Only the URL's ending is
            // compared.
            assertTrue(shadowOf(page.requireView().findViewsWithType<WebView>().single()).lastLoadedUrl.endsWith(url))
            // The test goes back to the menu after each page, so the next button is found on
            // MiscFragment.
            app.activity.onBackPressedDispatcher.onBackPressed()
            waitUntil { app.screen() is MiscFragment }
        }

        app.tap<AboutAppFragment>(R.id.buttonAboutApp)
        // The expected label is "Версия" followed by the version name and, in brackets, the
        // version code.
        assertEquals("Версия 1.3.0 (1578)", (app.view(R.id.labelVersion) as TextView).text.toString())
        val policy = app.tap<PolicyWebViewFragment>(R.id.itemPolicy)
        assertTrue(shadowOf(policy.requireView().findViewsWithType<WebView>().single()).lastLoadedUrl.endsWith("politic_personal_data.pdf"))
        app.activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { app.screen() is AboutAppFragment }

        // Five taps on the icon offer developer mode; yes restarts the app. The host gives no launcher here, so the
        // process stays (the restart finds nothing to start), and the next session is started as Android would.
        val context = RuntimeEnvironment.getApplication()
        // Removing MainActivity's intent filter leaves the package with no launch intent, which
        // the next line asserts. This way the restart that developer mode triggers has nothing to
        // start.
        shadowOf(context.packageManager).clearIntentFilterForActivity(ComponentName(context, MainActivity::class.java))
        assertNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        // Five taps, with the main looper run 700 ms after each, make the developer mode dialog
        // appear.
        repeat(5) {
            app.view(R.id.imageAppIcon).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(com.melrazo.core.R.id.dialog_alert_positive_button)!!.performClick()
        // Developer mode is stored in AppPrefs once the user says yes, and that flag is what the
        // next session reads.
        waitUntil { GlobalContext.get().get<AppPrefs>().isDeveloperMode }
        // stopKoin followed by the Application's onCreate repeats the app's startup in this
        // process, building a new Koin graph that reads the stored flag.
        stopKoin()
        context.onCreate()
        val middle = GlobalContext.get().get<Retrofit>(named("defaultMiddleRetrofit"))
        // The new graph's middle Retrofit now points at the test host.
        assertEquals("api-dev.portal.example", middle.baseUrl().host)
    }

    @Test
    fun `the push settings that a user switches are sent and kept across a restart`() {
        val app = MiscApp()
        stubs.server.host.Session.signIn("candidate")
        app.openMenu()
        app.tap<SettingsFragment>(R.id.buttonSettings)
        val push = app.tap<PushSettingsFragment>(R.id.fragment_settings_push_button)
        // lastPushSettings is a private field of the fragment, read by reflection through field.
        // It is non-null once the settings have loaded.
        waitUntil { push.field<PushSettings?>("lastPushSettings") != null }
        // Two switches in turn: the second keeps the first.
        app.view(R.id.fragment_push_settings_personal_msg).performClick()
        // Another screen opened over it and closed: the view made anew keeps the switch just set.
        GlobalContext.get().get<NavigationManager>().navigateTo { misc.aboutApp() }
        waitUntil { app.screen() is AboutAppFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        // The identity check makes sure this is the same fragment instance that is back on top,
        // not a new one.
        waitUntil { app.screen() === push }
        assertTrue((app.view(R.id.fragment_push_settings_personal_msg) as CompoundButton).isChecked)
        app.view(R.id.fragment_push_settings_post_comments).performClick()
        // Only the two switched settings are true. Every other PushSettings field keeps its
        // default.
        val expected = PushSettings(onReceivePrivateMessage = true, onReceivePostComment = true)
        // The second switch must keep the first, so the stored settings equal both changes
        // together.
        waitUntil { GlobalContext.get().get<PushSettingsPrefs>().pushSettings == expected }

        // The next start reads them back from the server.
        GlobalContext.get().get<PushSettingsPrefs>().pushSettings = null
        // A fresh main screen with the menu tab open stands for the next start of the app.
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)
        host.screen<MiscFragment>().click(R.id.buttonSettings)
        host.screen<SettingsFragment>().click(R.id.fragment_settings_push_button)
        val switches = host.screen<PushSettingsFragment>().requireView()
        waitUntil { host.current()!!.field<PushSettings?>("lastPushSettings") != null }
        // The two switches set earlier come back on, and group events stays off.
        assertEquals(listOf(true, true, false), listOf(R.id.fragment_push_settings_personal_msg, R.id.fragment_push_settings_post_comments,
            R.id.fragment_push_settings_group_events).map { switches.findViewById<CompoundButton>(it)!!.isChecked })
    }

    /** The rule tests run the view models alone, on a plain Application, with Rx on the calling thread. */
    private fun rx() {
        // trampoline runs scheduled Rx work at once on the calling thread, so the view model's
        // chains finish inside the test's calls.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // The schedulers are reset after every test, so the end-to-end tests keep the app's real
        // schedulers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // Stopping Koin lets the next test's MiscApp, or the Application's onCreate, start the
        // graph again.
        stopKoin()
    }

    /**
     * Builds MiscViewModel from fakes that answer each named method with the given lambda. Only
     * the observed streams the menu depends on are set. Idling the main looper delivers the state
     * the view model posts, and the value is then read directly.
     */
    private fun menuState(appType: AppType, authorized: Boolean, social: Boolean, user: CommonUserModel): MiscState {
        val viewModel = MiscViewModel(
            fake<AppRepo>("observeAppType" to { Observable.just(appType) }),
            fake<AuthRepo>(
                "observeAuthorized" to { Observable.just(authorized) },
                "observeAuthorizedInSocial" to { Observable.just(social) },
            ),
            fake<UsersRepo>("observeSelfLocalUser" to { Observable.just(user) }),
            fake<CompanyRepo>("observeSelfLocalCompany" to { Observable.just(CommonCompanyModel()) }),
            fake<CvsRepo>(),
            fake<ProfilePhotoRepo>("observeUrl" to { Observable.just("https://photo.example/me.png") }),
            fake<ResourcesRepo>("getString" to { args -> "text ${args[0]}" }),
            fake<NavigationManager>(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value!!
    }

    @Test
    @Config(application = Application::class)
    fun `the menu shows what each kind of user may open`() {
        rx()
        // A signed-out candidate is offered sign in only, so every other entry in the list below
        // is hidden.
        val signedOut = menuState(AppType.CANDIDATE, authorized = false, social = false, user = CommonUserModel())
        assertTrue(signedOut.isSignInButtonVisible)
        assertEquals(
            listOf(false, false, false, false, false, false, false, false, false),
            with(signedOut) {
                listOf(
                    isMyProfileButtonVisible, isUserProfileButtonVisible, isCompanyProfileButtonVisible,
                    isInterviewsButtonVisible, isGroupsButtonVisible, isStatementsButtonVisible,
                    isDividerVisible, isExitButtonVisible, isExitInSocialButtonVisible,
                )
            }
        )

        // A candidate signed in both fully and in the social account, with both user ids set.
        val candidate = menuState(
            AppType.CANDIDATE, authorized = true, social = true,
            user = CommonUserModel(userSocial = UserSocialModel(id = "s1"), userRvr = UserRvrModel(id = "r1"))
        )
        assertEquals(false, candidate.isSignInButtonVisible)
        assertEquals(true, candidate.isMyProfileButtonVisible)
        assertEquals("https://photo.example/me.png", candidate.myProfileImageUrl)
        assertEquals(true, candidate.isStatementsButtonVisible)
        assertEquals(true, candidate.isInterviewsButtonVisible)
        assertEquals(true, candidate.isGroupsButtonVisible)
        assertEquals(false, candidate.isCompanyProfileButtonVisible)
        assertEquals(true, candidate.isExitButtonVisible)
        // With a full sign-in the social exit stays hidden, even though the social sign-in is true
        // as well.
        assertEquals(false, candidate.isExitInSocialButtonVisible)

        // An employer user with a company id: the company entries show and the candidate-only
        // entries do not.
        val employer = menuState(
            AppType.EMPLOYER, authorized = true, social = false,
            user = CommonUserModel(userRvr = UserRvrModel(id = "r2", relationCompanyId = "c1"))
        )
        assertEquals(true, employer.isCompanyProfileButtonVisible)
        assertEquals(true, employer.isCompanyManagersButtonVisible)
        assertEquals(false, employer.isMyProfileButtonVisible)
        assertEquals(false, employer.isStatementsButtonVisible)
        assertEquals(false, employer.isGroupsButtonVisible)
        assertEquals(true, employer.isExitButtonVisible)

        // Only the social sign-in: sign in stays offered and the social exit replaces the full one.
        val socialOnly = menuState(AppType.CANDIDATE, authorized = false, social = true, user = CommonUserModel())
        assertEquals(true, socialOnly.isSignInButtonVisible)
        assertEquals(true, socialOnly.isUserProfileButtonVisible)
        assertEquals(false, socialOnly.isExitButtonVisible)
        assertEquals(true, socialOnly.isExitInSocialButtonVisible)
    }

    @Test
    @Config(application = Application::class)
    fun `a community is saved only with a name and a description`() {
        rx()
        val saved = mutableListOf<CommunityModel>()
        val viewModel = CreateCommunityViewModel(
            // Saves on subscription, as CommunitiesRepoImpl's service call does.
            fake<CommunitiesRepo>("createCommunity" to { args ->
                val model = args[0] as CommunityModel
                // fromCallable adds to saved only when the view model subscribes, so saved lists
                // the models actually sent.
                Single.fromCallable { saved += model; model.copy(id = "g1") }
            }),
            fake<NavigationManager>(),
        )

        // A name of only a space counts as empty. The description is empty too, but the name error
        // is the one reported, so the name is checked first.
        viewModel.requestCreateCommunity(CommunityModel(name = " ", description = ""))
        assertTrue((viewModel.createdCommunity.value as ContentEvent.Error).throwable is ValidationFieldException.CommunityNameFieldEmptyException)

        // A null description fails once the name passes.
        viewModel.requestCreateCommunity(CommunityModel(name = "Сварщики", description = null))
        assertTrue((viewModel.createdCommunity.value as ContentEvent.Error).throwable is ValidationFieldException.CommunityDescFieldEmptyException)
        // Neither failed request reached the repository.
        assertTrue(saved.isEmpty())

        viewModel.requestCreateCommunity(CommunityModel(name = "Сварщики", description = "Обмен опытом"))
        // The id "g1" exists only on the repository's returned copy, which shows that the view
        // model posts what the repository returned.
        assertEquals("g1", (viewModel.createdCommunity.value as ContentEvent.Success).data.id)
        assertEquals(listOf("Сварщики"), saved.map { it.name })
    }
}
