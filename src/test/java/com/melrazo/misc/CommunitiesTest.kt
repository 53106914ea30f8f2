/*
 * Communities against the servers' stand-in: the employer has two open communities, one with a post; the
 * signed-in candidate opens the communities from the menu, searches, opens the welders' community and sees its post,
 * joins it, and then creates a community of their own in a sphere, which opens, is stored as theirs and shows in the
 * list on return (and alone under "Мои"); invited to a hidden one,
 * the candidate finds it among their invitations and joins it. The filter narrows the list to a sphere; the owner of a
 * closed community edits it, accepts a join request, searches and removes a subscriber, invites and recommends it to a user; a
 * candidate asks to join a closed community and withdraws the request; a subscriber leaves one from its menu, and the
 * owner deletes theirs.
 */
package com.melrazo.misc

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.melrazo.core.data.network.request.ActivityTypeRequest
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.field
import com.melrazo.core.presentation.recycler
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.screen
import com.melrazo.core.presentation.tap
import com.melrazo.misc.presentation.communities.bottom_sheet.CommunityOptionsBottomSheet
import com.melrazo.core.presentation.bottom_sheet.RemoveCommunityBottomSheet
import com.melrazo.misc.presentation.communities.dialog.ActivityTypesDialogFragment
import com.melrazo.misc.presentation.communities.dialog.CommunitiesSphereMultiSelectDialogFragment
import com.melrazo.misc.presentation.communities.fragment.CommunitiesFilterFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityInvitedUsersFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityJoinRequestsFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityManagementFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityRecommendFragment
import com.melrazo.misc.presentation.communities.fragment.CommunitySubscribersFragment
import org.robolectric.shadows.ShadowDialog
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.data.network.request.CreateGroupPostRequest
import com.melrazo.core.data.network.request.GroupRequest
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.createProviders
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.core.presentation.waitFor
import com.melrazo.misc.presentation.communities.fragment.CommunitiesFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityFragment
import com.melrazo.misc.presentation.communities.fragment.CommunityInvitationsFragment
import com.melrazo.misc.presentation.communities.fragment.CreateCommunityFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.host.Session
import stubs.server.misc.Groups

@RunWith(RobolectricTestRunner::class)
class CommunitiesTest {

    /**
     * Each test starts with a running server, fresh providers and no communities.
     */
    @Before
    fun setUp() {
        // Starts the server that every call below goes to.
        StubServer.start()
        // Sets up the providers the app's screens need before any screen opens.
        createProviders()
        // The community store is shared between tests; clearing it keeps each test's lists to the
        // groups it creates.
        Groups.groups.clear()
    }

    /**
     * Stops Koin so the next test's setUp starts from an empty context.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCandidateFindsJoinsAndCreatesACommunity() {
        // Keeps the welders' community id for the post and for the subscriber check.
        val welders = group("Сварщики Казани", "Обмен опытом и вакансии")
        // A second community, so the search has something to narrow away.
        group("Повара", "Рецепты и работа на кухне")
        // The employer, as owner, adds the post that the candidate must later see.
        asEmployer("https://api.social.example/api/groups/$welders/posts", CreateGroupPostRequest("Ищем сварщика на стройку"))
        // The candidate signs in only after the data is in place.
        Session.signIn("candidate")
        // The candidate's id, which must appear among the subscribers after joining.
        val me = Store.accounts.byKey("candidate").string("sknId")
        // Opens the main screen on the misc graph and returns its navigation host.
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)

        // The groups button is clicked only once it is actually shown.
        waitFor { host.current()?.view?.findViewById<View>(R.id.buttonGroups)?.takeIf { it.isShown } }.performClick()
        // Waits for the communities screen's view.
        val communities = waitFor { (host.current() as? CommunitiesFragment)?.view }
        // The list of communities on that screen.
        val list = communities.findViewById<RecyclerView>(R.id.fragment_communities_recycler)!!
        // names sorts the titles, so the comparison does not depend on the order the server
        // returns.
        waitFor { names(list).takeIf { it == listOf("Повара", "Сварщики Казани") } }
        // A partial, lower-case query.
        communities.findViewById<EditText>(R.id.fragment_communities_search_edit)!!.setText("свар")
        // Only the welders' community matches the query.
        waitFor { names(list).takeIf { it == listOf("Сварщики Казани") } }

        // The community, its post, and joining it.
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits until the opened community's view exists.
        val community = waitFor { (host.current() as? CommunityFragment)?.view }
        // The community's feed, with its header and posts.
        val feed = community.findViewById<RecyclerView>(R.id.fragment_community_recycler)!!
        // The employer's post is among the feed's texts once the feed is laid out.
        waitFor { texts(laidOut(feed)).takeIf { "Ищем сварщика на стройку" in it } }
        // The header's join button.
        feed.findViewById<View>(R.id.item_community_header_send_request)!!.performClick()
        // An open community is joined, not asked to join: no "request sent" label.
        assertFalse(feed.findViewById<View>(R.id.item_community_header_request_sent)!!.isShown)
        // The server lists the candidate among the subscribers.
        waitFor { Groups.group(welders).subscribers.takeIf { me in it } }

        // A community of one's own.
        host.navController.popBackStack()
        // Waits for the list screen again and takes its list.
        val before = host.screen<CommunitiesFragment>().recycler()!!
        waitFor { names(before).takeIf { it.size == 2 } } // the search cleared on opening the community
        // Opens the form for a new community.
        host.current()!!.click(R.id.fragment_communities_create_menu_button)
        // The form's fields live in a RecyclerView, so they exist only after layout.
        val form = waitFor { (host.current() as? CreateCommunityFragment)?.view }.findViewById<RecyclerView>(R.id.fragment_create_community_recycler)!!
        // Lays out the form first so the name row is bound before it is looked up.
        laidOut(form).findViewById<TextInputView>(R.id.create_community_name_edit)!!.setText("Сварщики-новички")
        // The form was just laid out, so the description row can be found directly.
        form.findViewById<TextInputView>(R.id.create_community_description_edit)!!.setText("Вопросы начинающих сварщиков")
        // Opens the picker for the community's spheres.
        laidOut(form).findViewById<View>(R.id.item_create_community_add_activity_button)!!.tap()
        // The picker is a dialog on the navigation host.
        val types = waitFor { host.dialog() as? ActivityTypesDialogFragment }
        // Taps the row whose texts include the wanted sphere, once the rows have loaded.
        waitFor { types.requireView().findViewById<RecyclerView>(R.id.recycler)!!.rows().firstOrNull { "Строительство" in texts(it) } }.tap()
        // Confirms the choice in the picker.
        types.click(R.id.buttonReady)
        // Creates the community; the app then opens it.
        laidOut(form).findViewById<View>(R.id.item_create_community_button)!!.tap()
        // The new community opens on its own.
        waitFor { (host.current() as? CommunityFragment)?.view }
        // Exactly one community is owned by the candidate, under the name that was typed.
        assertEquals(listOf("Сварщики-новички"), Groups.groups.filter { it.owner == me }.map { it.name })
        // The sphere chosen in the picker is stored with it.
        assertEquals(listOf("Строительство"), Groups.groups.single { it.owner == me }.activityTypes.map { it.name })

        // Back on the list, it shows the new community.
        repeat(2) { host.navController.popBackStack() }
        // The list screen after two steps back.
        val shown = host.screen<CommunitiesFragment>().recycler()!!
        // All three communities show, the new one included.
        waitFor { names(shown).takeIf { it == listOf("Повара", "Сварщики Казани", "Сварщики-новички") } }
        // The "Мои" tab: only one's own.
        host.current()!!.requireView().findViewById<TabLayout>(R.id.fragment_communities_tab)!!.getTabAt(1)!!.select()
        // Under "Мои" only the community owned by the candidate remains.
        waitFor { names(shown).takeIf { it == listOf("Сварщики-новички") } }
    }

    @Test
    fun anInvitedCandidateJoinsAHiddenCommunityFromTheirInvitations() {
        // A hidden community can be reached only through an invitation.
        val hidden = group("Клуб сварщиков", "Только по приглашениям", CommunityType.HIDDEN)
        // The invited user's id.
        val me = Store.accounts.byKey("candidate").string("sknId")!!
        // The owner invites the candidate with a PUT before the candidate signs in.
        asEmployer("https://api.social.example/api/groups/$hidden/invited-users/$me", emptyMap<String, String>(), "PUT")
        // Signs the candidate in after the invitation exists.
        Session.signIn("candidate")
        // Opens the main screen on the misc graph.
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)

        // Opens the candidate's invitations from the menu.
        waitFor { host.current()?.view?.findViewById<View>(R.id.buttonGroupsInvitations)?.takeIf { it.isShown } }.performClick()
        // The invitations list.
        val invitations = waitFor { (host.current() as? CommunityInvitationsFragment)?.view }.findViewById<RecyclerView>(R.id.recycler)!!
        // The only invitation, opened once its row is bound.
        waitFor { laidOut(invitations).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // Opening the invitation shows the community's feed.
        val feed = waitFor { (host.current() as? CommunityFragment)?.view }.findViewById<RecyclerView>(R.id.fragment_community_recycler)!!
        // The join button, clicked once it is shown in the laid-out header.
        waitFor { laidOut(feed).findViewById<View>(R.id.item_community_header_send_request)?.takeIf { it.isShown } }.performClick()
        // Joining adds the candidate to the hidden community's subscribers.
        waitFor { Groups.group(hidden).subscribers.takeIf { me in it } }
        // The invitation is used up once the candidate has joined.
        assertEquals(emptyList<Any>(), Groups.invitationsOf(me))
    }

    @Test
    fun aCandidateAsksToJoinAClosedCommunityAndWithdraws() {
        // A closed community is joined by request.
        val closed = group("Клуб технологов", "Вступление по заявке", CommunityType.PRIVATE)
        // Opens the list as the candidate.
        val host = communities()
        // The closed community is the only one, so it is first in the list.
        val community = openFirst(host)
        // The community's feed, which holds the request button in its header.
        val feed = community.recycler()!!
        // Sends the join request.
        waitFor { laidOut(feed).findViewById<View>(R.id.item_community_header_send_request)?.takeIf { it.isShown } }.tap()
        // The server holds exactly one request, from the candidate.
        waitFor { Groups.group(closed).joinRequests.takeIf { it == listOf(sknId("candidate")) } }
        // The screen counts the request as made once the server's answer is back, a moment after the server keeps it.
        waitFor { community.requireArguments().get("argument")!!.field<CommunityModel>("model").takeIf { it.isGroupRequest } }
        // The options sheet offers to cancel only once the request is counted.
        host.current()!!.click(R.id.fragment_community_options_button)
        // Waits for the options sheet.
        val options = waitFor { host.dialog() as? CommunityOptionsBottomSheet }
        // Cancels the request once the button is shown.
        waitFor { options.view?.findViewById<View>(R.id.bottom_sheet_community_options_cancel_request_button)?.takeIf { it.isShown } }.tap()
        // The request is gone from the server.
        waitFor { Groups.group(closed).joinRequests.takeIf { it.isEmpty() } }
    }

    @Test
    fun theFilterNarrowsCommunitiesToASphere() {
        // Each community has a different sphere, so the filter can tell them apart.
        group("Сварщики Казани", "Обмен опытом", spheres = listOf(ActivityTypeRequest("at1", "Строительство")))
        group("Врачи", "Практика", spheres = listOf(ActivityTypeRequest("at3", "Медицина")))
        // Opens the list as the candidate.
        val host = communities()
        // Returns null while another screen is current, so the waits below keep polling instead of
        // failing.
        fun shown() = (host.current() as? CommunitiesFragment)?.view?.findViewById<RecyclerView>(R.id.fragment_communities_recycler)?.let(::names)
        // Both communities show before filtering.
        waitFor { shown()?.takeIf { it.size == 2 } }

        // Opens the filter screen.
        host.current()!!.click(R.id.fragment_communities_filter_button)
        // Waits for the filter screen.
        val filter = host.screen<CommunitiesFilterFragment>()
        // Opens the sphere picker.
        filter.click(R.id.fragment_communities_filter_sphere_button)
        // Waits for the multi-select dialog.
        val spheres = waitFor { host.dialog() as? CommunitiesSphereMultiSelectDialogFragment }
        // Taps the row whose text is exactly the wanted sphere.
        waitFor { spheres.requireView().findViewById<RecyclerView>(R.id.recycler)!!.rows()
            .firstOrNull { it.findViewById<TextView>(R.id.item_base_multi_select_text)?.text == "Строительство" } }.tap()
        // Confirms the choice in the picker.
        spheres.click(R.id.buttonReady)
        // Applies the filter and returns to the list.
        filter.click(R.id.fragment_communities_filter_ready_button)
        // Only the community in that sphere is left.
        waitFor { shown()?.takeIf { it == listOf("Сварщики Казани") } }
    }

    @Test
    fun theOwnerEditsTheirCommunityAcceptsARequestAndRemovesASubscriber() {
        // The candidate's closed community, with the employer's request pending and its management
        // open.
        val (host, id) = ownCommunity()
        // The ids of both users, for the subscriber checks.
        val (me, employer) = sknId("candidate") to sknId("employer")

        // The edit form saves to the server and the community shows the change.
        host.screen<CommunityManagementFragment>().click(R.id.fragment_community_management_information_btn)
        // The edit form reuses the form that creates communities.
        val form = host.screen<CreateCommunityFragment>().recycler()!!
        // Renames the community.
        laidOut(form).findViewById<TextInputView>(R.id.create_community_name_edit)!!.setText("Сварщики Татарстана")
        // Saves the new name.
        laidOut(form).findViewById<View>(R.id.item_create_community_button)!!.tap()
        // Saving returns to management.
        host.screen<CommunityManagementFragment>()
        // The new name is stored on the server.
        assertEquals("Сварщики Татарстана", Groups.group(id).name)

        // The join request, accepted.
        host.current()!!.click(R.id.fragment_community_management_bids_btn)
        // The only request, the employer's, is selected.
        firstRow(host.screen<CommunityJoinRequestsFragment>().recycler()!!).tap()
        // Accepts the selected request.
        host.current()!!.click(R.id.fragment_community_join_requests_accept_btn)
        // The owner comes first, then the accepted employer.
        waitFor { Groups.group(id).subscribers.takeIf { it == listOf(me, employer) } }

        // The new subscriber, removed.
        host.screen<CommunityManagementFragment>().click(R.id.fragment_community_management_party_btn)
        // The subscribers list.
        val subscribers = host.screen<CommunitySubscribersFragment>().recycler()!!
        // Only one row shows its menu button, the employer's, so singleOrNull waits until exactly
        // one is shown.
        waitFor { subscribers.rows().mapNotNull { it.findViewById<View>(R.id.community_subscriber_menu_misc_button) }.singleOrNull { it.isShown } }.tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(com.melrazo.core.R.id.dialog_alert_positive_button)!!.tap()
        // Only the owner is left.
        waitFor { Groups.group(id).subscribers.takeIf { it == listOf(me) } }

        // Back from the subscribers to management.
        host.navController.popBackStack()
        // Back from management to the community.
        host.navController.popBackStack()
        // The community's header shows the new name.
        waitFor { texts(laidOut(host.screen<CommunityFragment>().recycler()!!)).takeIf { "Сварщики Татарстана" in it } }
    }

    @Test
    fun theOwnersSubscriberSearchWidensAgainAsTheQueryShortens() {
        // The candidate's own closed community with its management open.
        val (host, id) = ownCommunity()
        // The owner adds the employer as a subscriber directly, so the list has two names.
        asUser("candidate", "https://api.social.example/api/groups/$id/subscribers/${sknId("employer")}", emptyMap<String, String>(), "PUT")
        // Opens the subscribers from management.
        host.screen<CommunityManagementFragment>().click(R.id.fragment_community_management_party_btn)
        // Waits for the subscribers screen.
        val screen = host.screen<CommunitySubscribersFragment>()
        // The names shown in the list's rows.
        fun shown() = screen.recycler()!!.rows().map { it.findViewById<TextView>(R.id.community_subscriber_name_text)!!.text.toString() }
        // The owner and the employer.
        waitFor { shown().takeIf { it.size == 2 } }
        // The subscriber search field.
        val search = screen.requireView().findViewById<EditText>(R.id.fragment_community_subscribers_search_edit)!!
        // Only the employer's name contains "ова".
        search.setText("ова")
        waitFor { shown().takeIf { it == listOf("Мария Смирнова") } }
        // Both names contain "ов", so shortening the query must bring the owner back.
        search.setText("ов")
        waitFor { shown().takeIf { it == listOf("Иван Петров", "Мария Смирнова") } }
    }

    @Test
    fun theOwnerInvitesAUserAndRecommendsTheCommunity() {
        // The candidate's own closed community with its management open.
        val (host, id) = ownCommunity()
        // The user who gets both the invitation and the recommendation.
        val employer = sknId("employer")
        // Opens the list of users to invite.
        host.screen<CommunityManagementFragment>().click(R.id.fragment_community_management_invite_btn)
        // Selects the employer's row by display name.
        rowOf(host.screen<CommunityInvitedUsersFragment>().recycler()!!, "Мария Смирнова").tap()
        // Sends the invitations.
        host.current()!!.click(R.id.fragment_community_invited_users_send_btn)
        // The server lists exactly the employer as invited.
        waitFor { Groups.group(id).invited.takeIf { it == listOf(employer) } }

        // From the community's own menu: recommended to the same user.
        repeat(2) { host.navController.popBackStack() }
        // Opens the community's own options.
        host.screen<CommunityFragment>().click(R.id.fragment_community_options_button)
        // Waits for the options sheet.
        val options = waitFor { host.dialog() as? CommunityOptionsBottomSheet }
        // Taps the recommend button once it is shown.
        waitFor { options.view?.findViewById<View>(R.id.bottom_sheet_community_options_recommend_button)?.takeIf { it.isShown } }.tap()
        // Selects the same user in the recommend list.
        rowOf(host.screen<CommunityRecommendFragment>().recycler()!!, "Мария Смирнова").tap()
        // Sends the recommendation.
        host.current()!!.click(R.id.fragment_community_recommend_accept_button)
        // The server lists exactly the employer as recommended.
        waitFor { Groups.group(id).recommended.takeIf { it == listOf(employer) } }
    }

    @Test
    fun aSubscriberLeavesOneCommunityAndTheOwnerDeletesAnother() {
        // The employer owns this community; the candidate only subscribes to it.
        val welders = group("Сварщики", "Обмен опытом")
        // The candidate owns this one, so its sheet offers deletion.
        val own = group("Мой клуб", "Для своих", owner = "candidate")
        // Subscribes the candidate before the list opens.
        asUser("candidate", "https://api.social.example/api/users/me/group-subscriptions/$welders", emptyMap<String, String>(), "PUT")
        // Opens the list as the candidate.
        val host = communities()
        // The communities list.
        val list = host.screen<CommunitiesFragment>().recycler()!!

        // Each from its row's menu: the subscriber's sheet offers to leave, the owner's to delete (confirmed).
        fun options(name: String): CommunityOptionsBottomSheet {
            // Opens the menu of the row whose texts include the name.
            waitFor { list.rows().firstOrNull { name in texts(it) } }.findViewById<View>(R.id.community_menu_misc_button)!!.tap()
            // Waits for the options sheet of that row.
            return waitFor { host.dialog() as? CommunityOptionsBottomSheet }
        }
        // Leaves the community as a subscriber.
        options("Сварщики").click(R.id.bottom_sheet_community_options_exit_button)
        // The candidate is no longer among its subscribers.
        waitFor { Groups.group(welders).subscribers.takeIf { sknId("candidate") !in it } }
        // Deleting asks for confirmation in its own sheet.
        options("Мой клуб").click(R.id.bottom_sheet_community_options_delete_button)
        // Confirms the deletion.
        waitFor { host.dialog() as? RemoveCommunityBottomSheet }.click(R.id.bottom_sheet_remove_community_delete_button)
        // The community is gone from the server's store.
        waitFor { Groups.groups.takeIf { groups -> groups.none { it.id == own } } }
    }

    /**
     * Creates a community as the given owner with a POST and returns the _id from the server's
     * JSON answer.
     */
    private fun group(name: String, description: String, type: CommunityType = CommunityType.PUBLIC, owner: String = "employer",
                      spheres: List<ActivityTypeRequest> = emptyList()): String = StubServer.gson.fromJson(
        asUser(owner, "https://api.social.example/api/groups", GroupRequest(name, description, type, activityTypes = spheres)),
        Map::class.java)["_id"] as String

    /**
     * The account's id, used to compare against subscribers, requests and invitations.
     */
    private fun sknId(kind: String) = Store.accounts.byKey(kind).string("sknId")!!

    /** The signed-in candidate's communities, from the menu, once the list shows. */
    private fun communities(): NavHostFragment {
        // Signs the candidate in.
        Session.signIn("candidate")
        // Opens the main screen on the misc graph.
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)
        // Clicks the groups button once it is shown.
        waitFor { host.current()?.view?.findViewById<View>(R.id.buttonGroups)?.takeIf { it.isShown } }.performClick()
        // Returns only after the list has at least one community loaded.
        waitFor { (host.current() as? CommunitiesFragment)?.view?.findViewById<RecyclerView>(R.id.fragment_communities_recycler)?.takeIf { names(it).isNotEmpty() } }
        // The navigation host, for the test's further steps.
        return host
    }

    /** The first community of the list, opened. */
    private fun openFirst(host: NavHostFragment): CommunityFragment {
        // Lays out the list before asking for the view holder at position 0; without layout there
        // is none.
        laidOut(host.current()!!.recycler()!!).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Waits for the opened community's screen.
        return host.screen<CommunityFragment>()
    }

    /** The candidate's own closed community with the employer's join request, its management open. */
    private fun ownCommunity(): Pair<NavHostFragment, String> {
        // A closed community owned by the candidate.
        val id = group("Сварщики", "Закрытый клуб", CommunityType.PRIVATE, owner = "candidate")
        // The employer's join request, pending for the owner to accept.
        asEmployer("https://api.social.example/api/groups/$id/join-requests/${sknId("employer")}", emptyMap<String, String>(), "PUT")
        // Opens the list as the candidate.
        val host = communities()
        // The own community is the only one, so it is first.
        val community = openFirst(host)
        // The settings button shows only to the owner; it opens management.
        waitFor { community.requireView().findViewById<View>(R.id.fragment_community_settings_button)?.takeIf { it.isShown } }.tap()
        // Waits for the management screen.
        host.screen<CommunityManagementFragment>()
        // Returns the navigation host together with the community's id.
        return host to id
    }

    /**
     * Waits for the first row to exist.
     */
    private fun firstRow(list: RecyclerView) = waitFor { list.rows().firstOrNull() }
    /**
     * Waits for the first row whose texts contain the text.
     */
    private fun rowOf(list: RecyclerView, text: String) = waitFor { list.rows().firstOrNull { text in texts(it) } }

    /**
     * The cast is unchecked, but the communities list's adapter is a PagingDataAdapter of
     * CommunityModel.
     */
    @Suppress("UNCHECKED_CAST")
    private fun names(list: RecyclerView) =
        (laidOut(list).adapter as PagingDataAdapter<CommunityModel, *>).snapshot().items.map { it.name }.sorted()

    /**
     * Measures and lays out the list at a fixed exact size, so it creates and binds the rows that
     * the lookups need.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    /**
     * Collects the text of every TextView under a view, depth first, and skips views that hold no
     * text.
     */
    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? android.widget.TextView)?.text?.toString())
}
