/*
 * Keeps push settings in PushSettingsPrefs and mirrors every change into a BehaviorSubject.
 * Construction seeds the subject from the stored prefs. Each successful get or update first
 * persists the new value, then pushes it. destroy completes the subject, and it delivers no later
 * values.
 */
package com.melrazo.misc.data.mock.repo

import com.melrazo.core.data.prefs.PushSettingsPrefs
import com.melrazo.core.domain.models.push_settings.PushSettings
import com.melrazo.misc.domain.repo.PushSettingsRepo
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class MockPushSettingsRepoImpl(private val pushSettingsPrefs: PushSettingsPrefs) : PushSettingsRepo {

    /**
     * Replays the latest settings to new subscribers. It stays empty if the prefs held nothing and
     * no call has succeeded yet.
     */
    private val pushSettingsObject: BehaviorSubject<PushSettings> = BehaviorSubject.create()

    init {
        pushSettingsPrefs.pushSettings?.let { pushSettingsObject.onNext(it) }
    }

    override fun getPushSettings(): Single<PushSettings> {
        // Always yields the test instance and writes it to prefs, so the next get replaces any
        // earlier update.
        return Single.just(PushSettings.testInstance())
                .doOnSuccess(this::processNewPushSettings)
    }

    override fun updatePushSettings(pushSettings: PushSettings): Single<Boolean> {
        return Single
                .just(true)
                .doOnSuccess { success -> if (success) { processNewPushSettings(pushSettings) } }
    }

    private fun processNewPushSettings(newPushSettings: PushSettings) {
        pushSettingsPrefs.pushSettings = newPushSettings
        pushSettingsObject.onNext(newPushSettings)
    }

    override fun destroy() {
        pushSettingsObject.onComplete()
    }

}
