/*
 * The session handling that sign-in and every authorised call rest on: TokenManagerImpl keeps
 * the tokens in AuthPrefs, so a restarted app is still signed in, and a sign-out clears them; the
 * app fingerprint sent with auth requests is read back from the same prefs.
 */
package com.melrazo.core.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.melrazo.core.data.network.TokenManagerImpl
import com.melrazo.core.data.prefs.AuthPrefs
import com.melrazo.core.domain.models.auth.AuthModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenManagerTest {

    private val sharedPrefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("auth", Context.MODE_PRIVATE)

    @Test
    fun tokensOutliveTheManagerAndSignOutClearsThem() {
        val manager = TokenManagerImpl(AuthPrefs(sharedPrefs))
        manager.setAuthData(AuthModel(tokenType = "Bearer", accessToken = "a1", refreshToken = "r1"))

        // A new manager, as after a restart, reads what the first one stored.
        val restarted = TokenManagerImpl(AuthPrefs(sharedPrefs))
        assertEquals("r1", restarted.getAuthData().refreshToken)
        assertEquals("Bearer a1", restarted.getAuthData().authorizationHeaderValue)
        assertTrue(restarted.getAuthData().isAccessTokenValid())

        restarted.setAuthData(AuthModel())
        val signedOut = TokenManagerImpl(AuthPrefs(sharedPrefs)).getAuthData()
        assertFalse(signedOut.isAccessTokenValid())
        assertNull(signedOut.authorizationHeaderValue)
    }

    @Test
    fun storedFingerprintIsReused() {
        AuthPrefs(sharedPrefs).setAppFingerprint("fp-1")
        assertEquals("fp-1", TokenManagerImpl(AuthPrefs(sharedPrefs)).getAppFingerprint().blockingGet())
    }
}
