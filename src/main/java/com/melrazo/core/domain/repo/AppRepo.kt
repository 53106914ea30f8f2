/*
 * Keeps app-level state: the current AppType, read directly or observed as a stream, and the
 * first-launch flag. The app restart defaults to non-developer mode.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.app.AppType
import io.reactivex.Observable

interface AppRepo {
  fun restartApp(isDeveloperMode: Boolean = false)
  fun getAppType(): AppType
  fun observeAppType(): Observable<AppType>
  fun setAppType(appType: AppType)
  fun setFirstLaunch(isFirstLaunch: Boolean)
  fun isFirstLaunch(): Boolean
}
