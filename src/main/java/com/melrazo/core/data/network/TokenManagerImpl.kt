/*
 * Holds the current auth data and app fingerprint, each in a BehaviorSubject backed by AuthPrefs.
 * Reads prefer the in-memory value and fall back to prefs; writes update memory first, then prefs.
 * A token refresh is a read-transform-write through refreshAuthData. The fingerprint is produced
 * once, from the Firebase installation id or a random UUID, then cached in memory and prefs for
 * later calls.
 */
package com.melrazo.core.data.network

import com.google.firebase.installations.FirebaseInstallations
import com.melrazo.core.data.prefs.AuthPrefs
import com.melrazo.core.domain.models.auth.AuthModel
import com.melrazo.core.domain.network.TokenManager

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class TokenManagerImpl(
    internal val prefs: AuthPrefs
) : TokenManager {

    /**
     * Emit new [AuthModel] everytime access token or refresh token changed or set.
     */
    private val authDataSubject: BehaviorSubject<AuthModel> = BehaviorSubject.create()

    /**
     * Multiple thread call [getAuthData] and call [setAuthData] can last mind changes.
     * Hence, we need [BehaviorSubject] to know the latest [AuthModel] in memory,
     * and certainly to share the recent change across multiple threads
     */
    override fun getAuthData(): AuthModel {
        // A value loaded from prefs here is not pushed into the subject, so observeAuthData emits
        // nothing until setAuthData is first called.
        return authDataSubject.value ?: prefs.authData
    }

    override fun setAuthData(authData: AuthModel) {
        authDataSubject.onNext(authData)
        // The subject is updated before prefs, so other threads calling getAuthData see the new
        // value without waiting for the prefs write.
        prefs.authData = authData
    }

    override fun observeAuthData(): Observable<AuthModel> = authDataSubject

    override fun refreshAuthData(block: (oldAuthData: AuthModel) -> AuthModel) {
        val oldAuthData = getAuthData()

        // If block throws, setAuthData is never reached and the stored data stays unchanged.
        setAuthData(block(oldAuthData))
    }

    // ========== App Fingerprint ==============

    internal val appFingerprintSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun getAppFingerprint(): Single<String> {
        return Single.create { emitter ->
            val fingerprint = appFingerprintSubject.value ?: prefs.getAppFingerprint()
            if (fingerprint != null) {
                // Pushes a value loaded from prefs into memory, so later calls skip the prefs
                // read.
                appFingerprintSubject.onNext(fingerprint)
                emitter.onSuccess(fingerprint)
                return@create
            }

            getAppFingerprint { appFingerprint ->
                Timber.d("appFingerprint = $appFingerprint")

                // The emitter completes from an IO coroutine after the prefs write, so subscribers
                // receive the fingerprint only once it has been persisted.
                CoroutineScope(Dispatchers.IO).launch {
                    appFingerprintSubject.onNext(appFingerprint)
                    prefs.setAppFingerprint(appFingerprint)
                    emitter.onSuccess(appFingerprint)
                }
            }
        }
    }

    // Uses the Firebase installation id, falling back to a random UUID
    private fun getAppFingerprint(onSuccess: (String) -> Unit) {
        FirebaseInstallations.getInstance().id
            .addOnCompleteListener { task ->
                val defaultId = UUID.randomUUID().toString()
                // A failed task and a successful task with a null result both fall back to a
                // freshly generated random UUID.
                val id = if (task.isSuccessful) task.result ?: defaultId
                else defaultId
                onSuccess(id)
            }
    }
}
