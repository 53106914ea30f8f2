/*
 * Exposes app-wide flags backed by AppPrefs. The app type is also held in a BehaviorSubject, so
 * observers get the current value on subscribe and every later change.
 */
package com.melrazo.core.data.repo

import android.app.Application

import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.extension.restartApp

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AppRepoImpl(
    private val prefs: AppPrefs,
    private val app: Application
) : AppRepo {

    private val appTypeSubject = BehaviorSubject.createDefault(prefs.appType)

    override fun isFirstLaunch(): Boolean = prefs.isFirstLaunch

    override fun setFirstLaunch(isFirstLaunch: Boolean) { prefs.isFirstLaunch = isFirstLaunch }

    override fun getAppType(): AppType = appTypeSubject.value ?: prefs.appType

    override fun setAppType(appType: AppType) {
            // Emitting before the prefs write means observers react before the value is persisted.
            appTypeSubject.onNext(appType)
            prefs.appType = appType
        }

    override fun observeAppType(): Observable<AppType> {
        return appTypeSubject
    }

    override fun restartApp(isDeveloperMode: Boolean) {
        // The flag is written before the restart is triggered.
        prefs.isDeveloperMode = isDeveloperMode
        app.restartApp()
    }
}
