/*
 * Declares the Koin module for app-wide dependencies. One private SharedPreferences file backs
 * every preference wrapper. Markdown, location, permissions and URL helpers are singletons, while
 * AppFolders is rebuilt on each request. Application must already be in the Koin graph before any
 * of these resolve.
 */
package com.melrazo.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.core.data.permissions.PermissionsManagerImpl
import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.data.prefs.AuthPrefs
import com.melrazo.core.data.prefs.LocalUserPrefs
import com.melrazo.core.data.prefs.ProfessionsPrefs
import com.melrazo.core.data.prefs.ProfilePrefs
import com.melrazo.core.data.prefs.PushPrefs
import com.melrazo.core.data.prefs.PushSettingsPrefs
import com.melrazo.core.domain.permissions.PermissionsManager
import com.melrazo.core.extension.AppFolders
import com.melrazo.core.presentation.util.MarkdownParser
import com.melrazo.core.presentation.util.location.LocationManager
import org.koin.dsl.bind
import org.koin.dsl.module

private const val SHARED_PREFERENCES_NAME = "SharedPreferences"

val appModule = module {
    // Declared as a factory, so each injection gets a new AppFolders rooted at the public
    // Downloads directory.
    factory {
        AppFolders(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
    }
    /* Prefs */
    single<SharedPreferences> {
        // MODE_PRIVATE keeps this single named file readable only by this app.
        get<Application>().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }
    // Each wrapper's get() resolves the same SharedPreferences singleton, so all wrappers share
    // one file and must use distinct keys.
    single { AppPrefs(get()) }
    single { AuthPrefs(get()) }
    single { PushPrefs(get()) }
    single { PushSettingsPrefs(get()) }
    single { LocalUserPrefs(get()) }
    single { ProfilePrefs(get()) }
    single { ProfessionsPrefs(get()) }
    /* Markdown Parser */
    single { MarkdownParser(get()) }
    /* Location manager */
    single { LocationManager(get()) }
    /* Permissions manager */
    single {
        // bind lets callers inject the PermissionsManager interface and receive this same
        // singleton instance.
        PermissionsManagerImpl(get())
    } bind PermissionsManager::class

    // The factory's base address is fixed here at construction.
    single { ProfOrientationUrlFactory("https://trudvsem.ru") }
}
