/*
 * Sets up process-wide services when the application starts: Koin dependency injection with the
 * modules from KoinModulesProvider, Yandex MapKit, and a global RxJava error handler that sends
 * otherwise undelivered stream errors to Timber instead of letting them crash the process.
 */
package com.melrazo.rostrud

import android.app.Application
import android.webkit.WebView
import com.melrazo.rostrud.di.KoinModulesProvider
import com.yandex.mapkit.MapKitFactory
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        initTimberTree()
        initDi()
        initStetho()
        initYandexMapKit()

        RxJavaPlugins.setErrorHandler {
            Timber.e(it)
        }

        // runCatching swallows any exception here, so a failure to configure WebView debugging
        // never stops startup.
        runCatching {
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

    private fun initTimberTree() {}

    private fun initDi() {
        startKoin {
            androidContext(this@App)
            modules(KoinModulesProvider.list)
        }
    }

    private fun initYandexMapKit() {
        // Any MapKit setup failure is swallowed, so the app still starts, only without working
        // maps.
        runCatching {
            MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
            MapKitFactory.initializeBackgroundDownload(this, null)
        }
    }

    private fun initStetho() {}
}
