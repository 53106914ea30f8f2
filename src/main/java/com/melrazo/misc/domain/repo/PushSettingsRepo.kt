/*
 * Contract to read and save push notification settings, plus a destroy call for teardown.
 */
package com.melrazo.misc.domain.repo

import com.melrazo.core.domain.models.push_settings.PushSettings
import io.reactivex.Single

interface PushSettingsRepo {
    fun getPushSettings(): Single<PushSettings>
    /**
     * Resolves with a Boolean result instead of the saved settings.
     */
    fun updatePushSettings(pushSettings: PushSettings): Single<Boolean>
    fun destroy()
}
