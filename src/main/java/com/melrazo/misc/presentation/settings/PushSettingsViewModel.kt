/*
 * Loads and saves push settings through PushSettingsRepo and publishes the outcomes as LiveData
 * events. Each request disposes the previous subscription of the same kind before starting a new
 * one. That way a later refresh or update replaces an earlier one instead of running alongside it.
 * Every subscription is also registered with addDisposable.
 */
package com.melrazo.misc.presentation.settings

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.domain.models.push_settings.PushSettings
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.misc.domain.repo.PushSettingsRepo
import io.reactivex.disposables.Disposable

class PushSettingsViewModel(
    app: Application,
    private val pushSettingsRepo: PushSettingsRepo
) : BaseViewModel(app) {

    private var pushSettingsDisposable: Disposable? = null
    private var updatePushSettingsDisposable: Disposable? = null

    private val _pushSettings = MutableLiveData<ContentEvent<PushSettings>>()
    /**
     * Read-only views of the mutable holders, so only this view model can post events.
     */
    val pushSettings: LiveData<ContentEvent<PushSettings>> = _pushSettings

    private val _updatedPushSettings = MutableLiveData<Event>()
    val updatedPushSettings: LiveData<Event> = _updatedPushSettings

    fun requestGetPushSettings() {
        pushSettingsDisposable?.dispose()
        val single = pushSettingsRepo.getPushSettings()
        val disposable = single.dispatchTo(_pushSettings)
        addDisposable(disposable)
        pushSettingsDisposable = disposable
    }

    fun requestUpdatePushSettings(pushSettings: PushSettings) {
        updatePushSettingsDisposable?.dispose()
        // ignoreElement drops the value the repository returns, so only completion or an error
        // reaches _updatedPushSettings.
        val completable = pushSettingsRepo.updatePushSettings(pushSettings).ignoreElement()
        val disposable = completable.dispatchTo(_updatedPushSettings)
        addDisposable(disposable)
        updatePushSettingsDisposable = disposable
    }
}
