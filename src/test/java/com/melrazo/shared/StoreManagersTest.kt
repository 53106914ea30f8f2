/*
 * The in-app update check on each resume and the in-app review that a CV action asks for go through the
 * googleplay managers; on this host, as on a device without the store, the store's answer is "not installed":
 * no update is forced, the app stays open, and the review request ends there.
 */
package com.melrazo.shared

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.startServers
import com.melrazo.core.domain.review.ReviewManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StoreManagersTest {

    @Before
    fun setUp() = startServers()

    @After
    fun tearDown() = stopKoin()

    /** What the store's client library reported, as it logs on a device. */
    private fun storeSaid(text: String) = ShadowLog.getLogs().any { it.tag == "PlayCore" && text in it.msg }

    @Test
    fun theUpdateCheckOnResumeAndTheReviewEndWithoutTheStore() {
        val activity = openMain(AppType.CANDIDATE).requireActivity()
        // The update check that the resume started: -9, the store is not installed.
        waitUntil { storeSaid("AppUpdateService : onError(-9)") }
        assertFalse(activity.isFinishing)

        GlobalContext.get().get<ReviewManager>().launchReviewFlow()
        waitUntil { storeSaid("ReviewService : requestInAppReview") && storeSaid("Play Store app is either not installed") }
        assertFalse(activity.isFinishing)
    }
}
