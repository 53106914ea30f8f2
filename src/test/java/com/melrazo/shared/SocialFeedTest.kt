/*
 * The social feed of a signed-in candidate against the stand-in: the posts, a search that narrows them, the
 * user's own post edited from the options that its ⋮ opens and shown back, a comment on another post in its
 * details and its like, and a report of that post with a reason and a comment, each stored by the stand-in; a new
 * post from the feed that the menu opens.
 */
package com.melrazo.shared

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.bottomBar
import com.melrazo.misc.presentation.main.MiscFragment
import com.melrazo.core.presentation.laidOut
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.bottom_sheet.FeedPostOptionsBottomSheet
import com.melrazo.core.presentation.screen
import com.melrazo.core.presentation.startServers
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.fragment.complain.ComplainCommentFeedPostFragment
import com.melrazo.core.presentation.fragment.complain.ComplainReasonFeedPostFragment
import com.melrazo.core.presentation.fragment.feed.CreateFeedPostFragment
import com.melrazo.core.presentation.fragment.feed.FeedContentFragment
import com.melrazo.core.presentation.fragment.feed.FeedFragment
import com.melrazo.core.presentation.fragment.feed.FeedPostDetailsFragment
import com.melrazo.core.presentation.view.MarkdownEditText
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.host.Session
import stubs.server.shared.Feed

/**
 * Each test starts from the servers that startServers sets up. The assertions read both the
 * screens and the stored Feed state.
 */
@RunWith(RobolectricTestRunner::class)
class SocialFeedTest {

    @Before
    fun setUp() = startServers()

    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the items the PagingDataAdapter has loaded so far, from its snapshot. A missing view
     * or recycler gives an empty list instead of throwing, so the function can be polled inside
     * waitUntil. The cast is unchecked because the adapter's type arguments are erased.
     */
    @Suppress("UNCHECKED_CAST")
    private fun postsOf(content: FeedContentFragment): List<FeedPostModel> =
        (content.view?.findViewById<RecyclerView>(R.id.fragment_feed_content_recycler)?.laidOut()?.adapter as PagingDataAdapter<FeedPostModel, *>?)
            ?.snapshot()?.items.orEmpty()

    @Test
    fun readSearchEditCommentAndReport() {
        val navHost = openMain(AppType.CANDIDATE)
        // Signing in happens after openMain, so the feed calls that follow are made as the
        // candidate.
        Session.signIn("candidate")
        GlobalContext.get().get<NavigationManager>().navigateTo { feed.main() }
        val feed = navHost.screen<FeedFragment>()
        // FeedContentFragment is added to FeedFragment's children later than the screen itself.
        // Waiting for it to have a view keeps single() below from failing.
        waitUntil { feed.childFragmentManager.fragments.any { it is FeedContentFragment && it.view != null } }
        val content = feed.childFragmentManager.fragments.filterIsInstance<FeedContentFragment>().single()
        // The pinned post heads the others, newest first.
        waitUntil { seeded(content) == listOf("post-2", "post-4", "post-3", "post-1") }

        val search = feed.requireView().findViewById<EditText>(R.id.fragment_feed_search_edit_text)!!
        search.setText("ярмарк")
        waitUntil { postsOf(content).map { it.id } == listOf("post-2") }
        // Clearing the search brings back all four seeded posts.
        search.setText("")
        waitUntil { seeded(content).size == 4 }

        // The candidate's own post, edited from the options that its ⋮ in the list opens.
        val list = content.requireView().findViewById<RecyclerView>(R.id.fragment_feed_content_recycler)!!.laidOut()
        // The adapter position is taken from post-4's index in the snapshot. Its ⋮ button opens
        // the options sheet as a child of the content fragment.
        list.findViewHolderForAdapterPosition(postsOf(content).indexOfFirst { it.id == "post-4" })!!.itemView.findViewById<View>(R.id.post_menu_button)!!.tap()
        // The sheet appears asynchronously, so waitFor polls for its view before tapping edit.
        waitFor { content.childFragmentManager.fragments.firstOrNull { it is FeedPostOptionsBottomSheet }?.view }.findViewById<View>(R.id.feed_post_option_edit)!!.tap()
        val editor = navHost.screen<CreateFeedPostFragment>().requireView()
        editor.findViewById<MarkdownEditText>(R.id.fragment_create_feed_post_edit)!!.setText("Ищу работу водителем категории C, готов к командировкам.")
        editor.findViewById<View>(R.id.fragment_create_feed_post_send_button)!!.performClick()
        // The new text shows only once the edit has been sent and the list reloaded with it.
        waitUntil { postsOf(content).singleOrNull { it.id == "post-4" }?.markdownDescription?.toString() == "Ищу работу водителем категории C, готов к командировкам." }

        // A comment on another post, in its details.
        val other = postsOf(content).single { it.id == "post-1" }
        // The fragment's handler is called directly, as a tap on the post would call it.
        content.onClickPost(other)
        val details = navHost.screen<FeedPostDetailsFragment>().requireView()
        details.findViewById<EditText>(R.id.fragment_post_details_write_comment_edit)!!.setText("Отправил резюме в личные сообщения.")
        details.findViewById<View>(R.id.fragment_post_details_send_comment_button)!!.performClick()
        val comments = details.findViewById<RecyclerView>(R.id.fragment_post_details_recycler)!!
        // The new comment's row is expected at index before, and the count at before plus one.
        val before = comments.laidOut().adapter!!.itemCount
        waitUntil { comments.laidOut().adapter!!.itemCount == before + 1 }
        // single() also asserts that post-1 has exactly one stored comment.
        assertEquals("Отправил резюме в личные сообщения.", Feed.comments.single { it.postId == "post-1" }.body)
        // The comment is liked from its row, which then counts the like.
        val like = { comments.laidOut().findViewHolderForAdapterPosition(before)!!.itemView.findViewById<TextView>(R.id.post_comment_like_button)!! }
        assertTrue(like().isShown)
        like().tap()
        // Both the row's shown count and the stored count must reach 1.
        waitUntil { like().text.toString() == "1" && Feed.comments.single { it.postId == "post-1" }.likesCount == 1 }

        // A report of that post: the reason, then a comment.
        content.onClickComplainPost(other)
        val reasons = navHost.screen<ComplainReasonFeedPostFragment>().requireView()
        val reasonList = reasons.findViewById<RecyclerView>(R.id.fragment_feed_complain_reasons_recycler)!!
        waitUntil { reasonList.laidOut().adapter!!.itemCount == 4 }
        // The first of the four reasons. The assertion below expects its id to be v-spam.
        reasonList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        reasons.findViewById<View>(R.id.fragment_feed_select_reason_button)!!.performClick()
        val comment = navHost.screen<ComplainCommentFeedPostFragment>().requireView()
        comment.findViewById<EditText>(R.id.fragment_feed_complain_comment_edit)!!.setText("Похоже на рассылку")
        comment.findViewById<View>(R.id.fragment_feed_complain_send_button)!!.performClick()
        waitUntil { Feed.complaints.size == 1 }
        with(Feed.complaints.single()) {
            // The stored complaint names the reason, the post it is against, and the comment
            // typed.
            assertEquals(listOf("v-spam", "post-1", "Похоже на рассылку"), listOf(violation.id, complaintAgainst.item, description))
        }
    }

    @Test
    fun aPostIsCreatedFromTheFeedThatTheMenuOpens() {
        val navHost = openMain(AppType.CANDIDATE)
        Session.signIn("candidate")
        // The menu's subscriptions entry opens the feed.
        navHost.bottomBar().selectedItemId = R.id.graphMisc
        navHost.screen<MiscFragment>().requireView().findViewById<View>(R.id.buttonSubscriptions)!!.performClick()
        val feed = navHost.screen<FeedFragment>()
        waitUntil { feed.childFragmentManager.fragments.any { it is FeedContentFragment && it.view != null } }
        val content = feed.childFragmentManager.fragments.filterIsInstance<FeedContentFragment>().single()
        // Only isNotEmpty is checked, because a post added by another test may also be present.
        waitUntil { seeded(content).isNotEmpty() }

        // The bar above the feed opens the editor; the post is stored and shown below the pinned one.
        content.requireView().findViewById<View>(R.id.fragment_feed_content_make_post_container)!!.performClick()
        val editor = navHost.screen<CreateFeedPostFragment>().requireView()
        editor.findViewById<MarkdownEditText>(R.id.fragment_create_feed_post_edit)!!.setText("Ищу работу сварщиком в Казани.")
        editor.findViewById<View>(R.id.fragment_create_feed_post_send_button)!!.performClick()
        // The first of Feed.posts() is the one just stored.
        waitUntil { Feed.posts().first().description == "Ищу работу сварщиком в Казани." }
        // Index 1, because the pinned post keeps index 0.
        waitUntil { postsOf(content).getOrNull(1)?.markdownDescription?.toString() == "Ищу работу сварщиком в Казани." }

        // A word made bold in an italic sentence keeps both marks in the next post.
        content.requireView().findViewById<View>(R.id.fragment_feed_content_make_post_container)!!.performClick()
        val nextEditor = navHost.screen<CreateFeedPostFragment>().requireView()
        val edit = nextEditor.findViewById<MarkdownEditText>(R.id.fragment_create_feed_post_edit)!!
        edit.setText("Ищу работу сварщиком.")
        // The whole text is selected, so the italic button marks the entire sentence.
        edit.setSelection(0, edit.length())
        nextEditor.findViewById<View>(R.id.create_post_italic_text_button)!!.performClick()
        // The test waits for the span before changing the selection, so the italic mark is in
        // place first.
        waitUntil { edit.editableText.getSpans(0, edit.length(), EmphasisSpan::class.java).isNotEmpty() }
        // In "Ищу работу сварщиком.", characters 0 to 3 are "Ищу" and its space. The range 4 to 10
        // therefore covers exactly "работу", which gets the bold mark.
        edit.setSelection(4, 10)
        nextEditor.findViewById<View>(R.id.create_post_bold_text_button)!!.performClick()
        waitUntil { edit.editableText.getSpans(0, edit.length(), StrongEmphasisSpan::class.java).isNotEmpty() }
        nextEditor.findViewById<View>(R.id.fragment_create_feed_post_send_button)!!.performClick()
        // The stored markdown nests the bold word inside the italic sentence.
        waitUntil { Feed.posts().first().description == "_Ищу **работу** сварщиком._" }
    }

    @Test
    fun deletingTakesOneselfsPostAwayAndBringsBackAnotherUsersRefused() {
        val navHost = openMain(AppType.CANDIDATE)
        Session.signIn("candidate")
        GlobalContext.get().get<NavigationManager>().navigateTo { feed.main() }
        val feed = navHost.screen<FeedFragment>()
        waitUntil { feed.childFragmentManager.fragments.any { it is FeedContentFragment && it.view != null } }
        val content = feed.childFragmentManager.fragments.filterIsInstance<FeedContentFragment>().single()
        waitUntil { seeded(content).size == 4 }

        // Deleting the candidate's own post removes it from the stored posts and from the list.
        // The remaining posts keep their order.
        content.onClickDeletePost(postsOf(content).single { it.id == "post-4" })
        waitUntil { Feed.posts().none { it.id == "post-4" } && seeded(content) == listOf("post-2", "post-3", "post-1") }

        // Another user's post: the server refuses, and the feed is loaded again with it.
        content.onClickDeletePost(postsOf(content).single { it.id == "post-3" })
        // The fixed pause comes first, because the list already matches before the delete's
        // outcome arrives. Without it, the check below would pass at once.
        val end = System.currentTimeMillis() + 1500
        waitUntil { System.currentTimeMillis() > end }
        waitUntil { seeded(content) == listOf("post-2", "post-3", "post-1") }
    }

    /** The stand-in's seeded posts that the feed shows (another test of this class may have added one). */
    private fun seeded(content: FeedContentFragment) = postsOf(content).map { it.id }.filter { it.startsWith("post-") }
}
