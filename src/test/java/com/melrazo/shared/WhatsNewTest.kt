/*
 * "What's new" after sign-in: signing in opens the post-sign-in pages for the app type, the main button pages
 * through them and closes them on the last; a start already signed in doesn't show them again. The compose view
 * that holds them fills a parent that is not a column as well, a frame or a row.
 */
package com.melrazo.shared

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.screen
import com.melrazo.core.presentation.startServers
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.melrazo.compose.design.extension.createComposeView
import com.melrazo.onboarding.presentation.post_auth.PostAuthOnboardingDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.host.Session

@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {

    @Before
    fun setUp() = startServers()

    @After
    fun tearDown() = stopKoin()

    /**
     * Reaches the dialog's compose content by position: the fragment's root view holds the compose
     * view as its first child, and that view's first child is the root that exposes the semantics
     * tree. Merged nodes are read, so a clickable button and its label text come back as one node
     * with both the text and the click action.
     */
    private fun PostAuthOnboardingDialogFragment.nodes(): List<SemanticsNode> {
        val compose = (requireView() as ViewGroup).getChildAt(0) as ViewGroup
        return (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * All Text values of the node joined with ", ", or null for a node that has no text, such as a
     * plain container.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test
    fun signingInShowsThePagesAndTheLastOneCloses() {
        val navHost = openMain(AppType.CANDIDATE)
        Session.signIn("candidate")
        val dialog = navHost.screen<PostAuthOnboardingDialogFragment>()
        // Waiting for the first page's text makes sure the pages are composed before the loop
        // starts looking for buttons.
        waitUntil { dialog.nodes().any { it.text()?.startsWith("Доработано мобильное приложение") == true } }

        // The candidate's four pages: "next" three times, then "close" on the last one.
        var pages = 1
        while (true) {
            lateinit var button: SemanticsNode
            // The nodes are read again on every try because the tree changes after each click, and
            // the first node labelled either "next" or "close" is kept in button.
            waitUntil { dialog.nodes().firstOrNull { it.text() == "Далее" || it.text() == "Закрыть" }?.also { button = it } != null }
            // OnClick's action is nullable, and it is called here directly instead of through a
            // touch.
            button.config[SemanticsActions.OnClick].action!!()
            // The label checked here is the one on the node found before the click.
            if (button.text() == "Закрыть") break
            // Trace: pages starts at 1, and three clicks on "next" raise it to 2, 3 and 4. Then
            // "close" breaks out with 4, and the check stops the loop if a fifth page ever
            // appears.
            pages++
            check(pages <= 4) { "more pages than the candidate's" }
            // The test waits one second of wall time before the next search, so the pager has time
            // to move on and the search does not find the button of the page it just left.
            val end = System.currentTimeMillis() + 1000
            waitUntil { System.currentTimeMillis() > end }
        }
        assertEquals(4, pages)
        // Closing the last page removes the dialog from the nav host's child fragments.
        waitUntil { navHost.childFragmentManager.fragments.none { it is PostAuthOnboardingDialogFragment } }
    }

    @Test
    fun theComposeViewFillsAFrameLayoutAndAHorizontalRow() {
        // A bare activity with none of the app's screens; setup() runs it through create, start
        // and resume.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val frame = FrameLayout(activity).also(activity::setContentView)
        val inFrame = frame.createComposeView { }.also(frame::addView)
        // The row goes into the frame next to the first compose view, so both are measured against
        // the frame's size.
        val row = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }.also(frame::addView)
        val inRow = row.createComposeView { }.also(row::addView)
        waitUntil { inFrame.isLaidOut && inRow.isLaidOut }
        // A frame of zero height would let the equality below pass with all zeros.
        assertTrue(frame.height > 0)
        assertEquals(listOf(frame.height, row.width, row.height), listOf(inFrame.height, inRow.width, inRow.height))
    }
}
