/*
 * Keeps the app type, first-launch flag and developer mode in AppPrefs. The app type is also held
 * in a BehaviorSubject, so observers get the current value at once and then every change.
 * setAppType pushes to the subject before writing prefs, and reads prefer the subject's value.
 */
package com.melrazo.core.data.mock.repo

import android.app.Application
import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.extension.restartApp
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class MockAppRepoImpl(private val prefs: AppPrefs, private val app: Application) : AppRepo {

    private val appTypeSubject = BehaviorSubject.createDefault<AppType>(prefs.appType)

    override fun getAppType(): AppType = appTypeSubject.value ?: prefs.appType

    override fun setAppType(appType: AppType) {
        appTypeSubject.onNext(appType)
        prefs.appType = appType
    }

    override fun observeAppType(): Observable<AppType> = appTypeSubject

    override fun isFirstLaunch(): Boolean = prefs.isFirstLaunch

    override fun setFirstLaunch(isFirstLaunch: Boolean) {
        prefs.isFirstLaunch = isFirstLaunch
    }

    /**
     * Writes the developer-mode flag before calling restartApp, so the value is already in prefs
     * when that call runs.
     */
    override fun restartApp(isDeveloperMode: Boolean) {
        prefs.isDeveloperMode = isDeveloperMode
        app.restartApp()
    }
}
