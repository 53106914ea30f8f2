/*
 * Communities (J57) against the servers' stand-in: the employer has two open communities, one with a post; the
 * signed-in candidate opens the communities from the menu, searches, opens the welders' community and sees its post,
 * joins it, and then creates a community of their own, which opens and is stored as theirs; invited to a hidden one,
 * the candidate finds it among their invitations and joins it.
 */
package com.melrazo.misc

import android.view.View
import android.widget.EditText
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertEquals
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

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCandidateFindsJoinsAndCreatesACommunity() {
        StubServer.start()
        createProviders()
        val welders = group("Сварщики Казани", "Обмен опытом и вакансии")
        group("Повара", "Рецепты и работа на кухне")
        asEmployer("https://api.social.example/api/groups/$welders/posts", CreateGroupPostRequest("Ищем сварщика на стройку"))
        Session.signIn("candidate")
        val me = Store.accounts.byKey("candidate").string("sknId")
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)

        waitFor { host.current()?.view?.findViewById<View>(R.id.buttonGroups)?.takeIf { it.isShown } }.performClick()
        val communities = waitFor { (host.current() as? CommunitiesFragment)?.view }
        val list = communities.findViewById<RecyclerView>(R.id.fragment_communities_recycler)!!
        waitFor { names(list).takeIf { it == listOf("Повара", "Сварщики Казани") } }
        communities.findViewById<EditText>(R.id.fragment_communities_search_edit)!!.setText("свар")
        waitFor { names(list).takeIf { it == listOf("Сварщики Казани") } }

        // The community, its post, and joining it.
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val community = waitFor { (host.current() as? CommunityFragment)?.view }
        val feed = community.findViewById<RecyclerView>(R.id.fragment_community_recycler)!!
        waitFor { texts(laidOut(feed)).takeIf { "Ищем сварщика на стройку" in it } }
        feed.findViewById<View>(R.id.item_community_header_send_request)!!.performClick()
        waitFor { Groups.group(welders).subscribers.takeIf { me in it } }

        // A community of one's own.
        host.navController.popBackStack()
        waitFor { (host.current() as? CommunitiesFragment)?.view }.findViewById<View>(R.id.fragment_communities_create_menu_button)!!.performClick()
        val form = waitFor { (host.current() as? CreateCommunityFragment)?.view }.findViewById<RecyclerView>(R.id.fragment_create_community_recycler)!!
        laidOut(form).findViewById<TextInputView>(R.id.create_community_name_edit)!!.setText("Сварщики-новички")
        form.findViewById<TextInputView>(R.id.create_community_description_edit)!!.setText("Вопросы начинающих сварщиков")
        laidOut(form).findViewById<View>(R.id.item_create_community_button)!!.performClick()
        waitFor { (host.current() as? CommunityFragment)?.view }
        assertEquals(listOf("Сварщики-новички"), Groups.groups.filter { it.owner == me }.map { it.name })
    }

    @Test
    fun anInvitedCandidateJoinsAHiddenCommunityFromTheirInvitations() {
        StubServer.start()
        createProviders()
        val hidden = group("Клуб сварщиков", "Только по приглашениям", CommunityType.HIDDEN)
        val me = Store.accounts.byKey("candidate").string("sknId")!!
        asEmployer("https://api.social.example/api/groups/$hidden/invited-users/$me", emptyMap<String, String>(), "PUT")
        Session.signIn("candidate")
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)

        waitFor { host.current()?.view?.findViewById<View>(R.id.buttonGroupsInvitations)?.takeIf { it.isShown } }.performClick()
        val invitations = waitFor { (host.current() as? CommunityInvitationsFragment)?.view }.findViewById<RecyclerView>(R.id.recycler)!!
        waitFor { laidOut(invitations).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val feed = waitFor { (host.current() as? CommunityFragment)?.view }.findViewById<RecyclerView>(R.id.fragment_community_recycler)!!
        waitFor { laidOut(feed).findViewById<View>(R.id.item_community_header_send_request)?.takeIf { it.isShown } }.performClick()
        waitFor { Groups.group(hidden).subscribers.takeIf { me in it } }
        assertEquals(emptyList<Any>(), Groups.invitationsOf(me))
    }

    private fun group(name: String, description: String, type: CommunityType = CommunityType.PUBLIC): String = StubServer.gson.fromJson(
        asEmployer("https://api.social.example/api/groups", GroupRequest(name, description, type)), Map::class.java)["_id"] as String

    @Suppress("UNCHECKED_CAST")
    private fun names(list: RecyclerView) =
        (laidOut(list).adapter as PagingDataAdapter<CommunityModel, *>).snapshot().items.map { it.name }.sorted()

    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
    }

    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? android.widget.TextView)?.text?.toString())
}
