/*
 * The social user profile on its screens against the servers' stand-in: a signed-in candidate opens the
 * employer's profile, sees their name and posts, and subscribes (the button turns to unsubscribe and the server
 * counts the subscriber), then writes to them (the chat with them opens); the candidate opens their own profile
 * from the menu and, from its details (the birth date in its calendar year), gives it a photo (the camera's shot,
 * through the chooser), which the server stores, deletes it again, and saves the form.
 */
package com.melrazo.misc

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.melrazo.core.domain.services.CandidatesService
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.dialog.RegionDialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.answerChooserWithCameraShot
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.recycler
import com.melrazo.core.presentation.screen
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.waitUntil
import com.melrazo.messages.presentation.fragment.ChatFragment
import com.melrazo.misc.presentation.profile.UserProfileDetailInfoFragment
import com.melrazo.misc.presentation.profile.UserProfileEditFragment
import com.melrazo.misc.presentation.profile.UserProfileFragment
import com.melrazo.misc.presentation.profile.UserProfileViewModel
import stubs.server.auth.UsersEndpoints
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.startServers
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.host.Session
import stubs.server.shared.Feed
import com.melrazo.core.R as CoreR

@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    @Before
    fun setUp() {
        startServers()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aCandidateViewsAndFollowsTheEmployer() {
        val employer = Store.accounts.byKey("employer")
        val employerId = employer.string("sknId")!!
        synchronized(Store) { Feed.create(employer, CreatePostRequest("Мы открыли новый офис", null)) }
        Session.signIn("candidate")
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)
        val navigation = GlobalContext.get().get<NavigationManager>()

        navigation.navigateTo { misc.userProfile(employerId) }
        val profile = waitFor { host.current()?.view?.findViewById<RecyclerView>(R.id.fragment_user_profile_recycler) }
        val name = waitFor { profile.findViewById<TextView>(R.id.item_user_profile_name)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Мария Смирнова", name.text.toString())
        // A profile restored after the process was killed gets a fresh view model, which still shows this user.
        val restored = GlobalContext.get().get<UserProfileViewModel>().apply { onCreateFragment(android.os.Bundle(), employerId); onResumeFragment() }
        assertEquals("Мария Смирнова", waitFor { restored.userProfile.value?.data }.socialName)
        waitFor { profile.takeIf { tall(it); it.texts().contains("Мы открыли новый офис") } }

        profile.findViewById<View>(R.id.item_user_profile_subscribe_to_user_button)!!.performClick()
        waitFor { profile.findViewById<View>(R.id.item_user_profile_unsubscribe_from_user_button)?.takeIf { it.isShown } }
        val followed = Session.await(GlobalContext.get().get<UsersRepo>().getUser(employerId))
        assertEquals(1, followed.subscribersCounter)
        assertTrue(followed.isSubscription == true)

        // A message to them opens the chat with them.
        profile.findViewById<View>(R.id.item_user_profile_write_message_button)!!.tap()
        host.screen<ChatFragment>()
    }

    /**
     * The signed-in candidate's own profile, from the menu, and its details; the edit form opens from them. The
     * candidate was born on the last day of a year, whose week already counts to the next year.
     */
    private fun openOwnDetails(): NavHostFragment {
        Store.accounts.byKey("candidate").data.addProperty("birthDate", "1990-12-31")
        Session.signIn("candidate")
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)
        waitFor { host.current()?.view?.findViewById<View>(R.id.buttonUserProfile)?.takeIf { it.isShown } }.tap()
        val profile = host.screen<UserProfileFragment>().recycler()!!
        waitFor { profile.findViewById<View>(R.id.item_user_profile_detail_button)?.takeIf { it.isShown } }.tap()
        return host
    }

    @Test
    fun aCandidateGivesTheirOwnProfileAPhoto() {
        val me = Store.accounts.byKey("candidate").string("sknId")!!
        val host = openOwnDetails()
        // The details show the birth date in its calendar year.
        val details = host.screen<UserProfileDetailInfoFragment>()
        assertEquals("31.12.1990", waitFor { details.requireView().texts().firstOrNull { it.startsWith("31.12.") } })
        details.click(R.id.fragment_user_profile_detail_info_edit_button)
        val edit = host.screen<UserProfileEditFragment>()
        waitFor { edit.requireView().findViewById<View>(R.id.fragment_user_profile_edit_photo_button)?.takeIf { it.isShown } }.tap()

        // With no photo, the chooser opens at once; the camera's shot is uploaded.
        edit.answerChooserWithCameraShot(java.awt.Color.BLUE)
        waitUntil { UsersEndpoints.users.first { it.id == me }.photoUrl != null }
        // With the photo given, the same button offers to change or delete it; deleted, the server drops it.
        edit.requireView().findViewById<View>(R.id.fragment_user_profile_edit_photo_button)!!.tap()
        waitFor { edit.childFragmentManager.fragments.lastOrNull()?.view?.findViewById<View>(CoreR.id.buttonDelete) }.tap()
        waitUntil { UsersEndpoints.users.first { it.id == me }.photoUrl == null }

        // Saved, the form closes back to the profile.
        edit.click(R.id.fragment_user_profile_edit_save_button)
        host.screen<UserProfileFragment>()
    }

    @Test
    fun aCandidateMovesToAnotherCity() {
        val host = openOwnDetails()
        host.screen<UserProfileDetailInfoFragment>().click(R.id.fragment_user_profile_detail_info_edit_button)
        val edit = host.screen<UserProfileEditFragment>()
        edit.click(R.id.fragment_user_profile_edit_place_of_residence)

        // The region, then one of its cities, from the dialog's two lists.
        val dialog = waitFor { host.dialog() as? RegionDialogFragment }.requireView()
        pick(dialog.findViewById(CoreR.id.dialog_fragment_region_spinner)!!, "Московская область")
        pick(dialog.findViewById(CoreR.id.dialog_fragment_region_city_or_area_spinner)!!, "Химки")
        dialog.findViewById<View>(CoreR.id.dialog_fragment_region_ready_button)!!.tap()
        waitUntil { host.dialog() == null }
        assertEquals("Химки", edit.requireView().findViewById<TextView>(R.id.fragment_user_profile_edit_place_of_residence)!!.text.toString())

        // Saved: the server keeps it, and the details show it.
        edit.click(R.id.fragment_user_profile_edit_save_button)
        host.screen<UserProfileFragment>()
        assertEquals("Химки", Session.await(GlobalContext.get().get<CandidatesService>().getUserRvrCandidate()).region?.name)
        host.screen<UserProfileFragment>().recycler()!!.findViewById<View>(R.id.item_user_profile_detail_button)!!.tap()
        waitFor { host.screen<UserProfileDetailInfoFragment>().requireView().texts().takeIf { "Химки" in it } }
    }

    /** A user's pick in a spinner, once it lists the entry. */
    private fun pick(spinner: Spinner, entry: String) {
        val position = waitFor { (0 until spinner.count).firstOrNull { spinner.getItemAtPosition(it).toString().contains(entry) } }
        spinner.setSelection(position)
        waitUntil { spinner.selectedItemPosition == position }
    }

    /** Laid out tall enough that the profile and its posts are all bound. */
    private fun tall(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }
}
