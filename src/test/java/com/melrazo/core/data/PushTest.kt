/*
 * Push notifications through the app's PushNotificationService, PushRepo and PushService as Koin joins them,
 * against the push vendor's stand-in: the SDK's device token is kept for the signed-in user (this build is a
 * production one, which registers no token with the vendor), signing out removes the user's recipients from the
 * vendor, and a delivered message shows its notification with the texts it was sent.
 */
package com.melrazo.core.data

import android.app.NotificationManager
import android.content.Context
import com.melrazo.core.data.network.request.SendPushTokenRecipient
import com.melrazo.core.data.network.request.SendPushTokenRequest
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.PushRepo
import com.melrazo.core.domain.services.PushService
import com.melrazo.core.presentation.startServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.auth.PushEndpoints
import stubs.server.host.Push
import stubs.server.host.Session

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Before
    fun setUp() {
        startServers()
    }

    @After
    fun tearDown() = stopKoin()

    private val koin get() = GlobalContext.get()

    @Test
    fun theDeviceTokenIsKeptAndSignOutRemovesTheRecipients() {
        Push.newToken("device-token-1")
        assertEquals("device-token-1", koin.get<PushRepo>().getTokenFromPreferences())

        Session.signIn("candidate")
        val auth = koin.get<TokenManager>().getAuthData()
        synchronized(Store) { assertTrue(PushEndpoints.tokens.none { it.token == "device-token-1" }) }

        // As a development build registers it: the device's token for the user's two recipients.
        Session.await(koin.get<PushService>().sendPushToken(SendPushTokenRequest().apply {
            token = "device-token-1"
            recipients = listOf(SendPushTokenRecipient("rvr", auth.prrId), SendPushTokenRecipient("sk", auth.sknId))
        }))
        synchronized(Store) { assertEquals(2, PushEndpoints.tokens.single { it.token == "device-token-1" }.recipients.size) }

        koin.get<AuthRepo>().setUnauthorized()
        repeat(500) {
            if (synchronized(Store) { PushEndpoints.tokens.none { it.token == "device-token-1" } }) return
            Thread.sleep(10)
        }
        error("the recipients stayed registered")
    }

    @Test
    fun aDeliveredMessageShowsItsNotification() {
        Push.deliver("Новое приглашение", "Вас пригласили на собеседование")

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Новое приглашение", shadowOf(notification).contentTitle)
        assertEquals("Вас пригласили на собеседование", shadowOf(notification).contentText)
    }
}
