/*
 * Keeps push settings in step across the server, local preferences and an in-memory
 * BehaviorSubject. The subject is seeded from preferences at construction. Each successful fetch
 * or accepted update is written to preferences before it is emitted. destroy completes the
 * subject, and later emissions are then ignored.
 */
package com.melrazo.misc.data.repo

import com.melrazo.core.data.network.response.UserSocialResponse
import com.melrazo.core.data.prefs.PushSettingsPrefs
import com.melrazo.core.domain.models.push_settings.PushSettings
import com.melrazo.core.domain.services.UsersService
import com.melrazo.misc.domain.repo.PushSettingsRepo

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

internal class PushSettingsRepoImpl(
    private val pushSettingsPrefs: PushSettingsPrefs,
    private val usersService: UsersService,
) : PushSettingsRepo {

    /**
     * Replays the latest settings to new subscribers; it stays empty until a value arrives if
     * preferences held none.
     */
    private val pushSettingsObject = BehaviorSubject.create<PushSettings>()

    init {
        val pushSettings = pushSettingsPrefs.pushSettings
        if (pushSettings != null) {
            pushSettingsObject.onNext(pushSettings)
        }
    }

    override fun getPushSettings(): Single<PushSettings> {
        // A response without pushSettings fails the Single with IllegalArgumentException, so
        // nothing is stored or emitted.
        return usersService.getSelfUserSocial()
            .map { response: UserSocialResponse ->
                requireNotNull(response.pushSettings) { "pushSettings can't be null" }
            }
            .doOnSuccess { newPushSettings: PushSettings -> processNewPushSettings(newPushSettings) }
    }

    override fun updatePushSettings(pushSettings: PushSettings): Single<Boolean> {
        return usersService.updatePushSettings(pushSettings)
            .doOnSuccess { isSuccess: Boolean ->
                if (isSuccess) {
                    // Only a true result stores the new settings; false still passes downstream
                    // but leaves preferences and subject unchanged.
                    processNewPushSettings(pushSettings)
                }
            }
    }

    // Persists the settings and publishes them to subscribers.
    private fun processNewPushSettings(newPushSettings: PushSettings) {
        pushSettingsPrefs.pushSettings = newPushSettings
        pushSettingsObject.onNext(newPushSettings)
    }

    override fun destroy() {
        pushSettingsObject.onComplete()
    }
}
