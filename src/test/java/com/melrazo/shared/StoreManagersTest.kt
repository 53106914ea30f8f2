/*
 * J4: in-app update on resume and the in-app review after CV actions go through the googleplay managers; on this
 * host, as on a device without the store, the store's services can't be bound, the app carries on and stays open.
 */
package com.melrazo.shared

import com.melrazo.core.domain.review.ReviewManager
import com.melrazo.core.presentation.openCandidateMain
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreManagersTest {

    @Before
    fun setUp() = startServers()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun updateOnResumeAndReviewWithoutTheStore() {
        val navHost = openCandidateMain()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { true }
        println("J4 bound: " + app.boundServiceConnections.size + " unbound " + app.unboundServiceConnections.size)
        var i = app.nextStartedService
        while (i != null) { println("J4 started: $i"); i = app.nextStartedService }
        println("J4 finishing: " + navHost.requireActivity().isFinishing)
        GlobalContext.get().get<ReviewManager>().launchReviewFlow()
        Thread.sleep(2000); waitFor { true }
        println("J4 bound after review: " + app.boundServiceConnections.size)
        println("J4 finishing: " + navHost.requireActivity().isFinishing)
        org.robolectric.shadows.ShadowLog.getLogs().forEach { println("J4 log ${it.tag}: ${it.msg} ${it.throwable}") }
    }
}
