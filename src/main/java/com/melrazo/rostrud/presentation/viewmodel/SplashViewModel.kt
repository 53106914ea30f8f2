/*
 * Runs the splash screen on its first creation. It clears the first-launch flag and, after a
 * two-second timer, replaces the navigation root with onboarding. Because the flag is cleared, the
 * main activity skips the splash on later launches.
 */
package com.melrazo.rostrud.presentation.viewmodel

import android.app.Application
import android.os.Bundle
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.presentation.viewmodel.BaseViewModel
import com.melrazo.rostrud.presentation.navigation.Screens
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SplashViewModel(
    private val cicerone: Cicerone<Router>,
    private val appRepo: AppRepo,
    app: Application
) : BaseViewModel(app) {

    private var timerDisposable: Disposable? = null


    /**
     * A recreated fragment skips this, so neither the flag nor the timer runs twice.
     */
    fun onCreateFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return

        setFirstLaunch()
        onDataLoadingStart()
    }

    private fun setFirstLaunch() {
        if (appRepo.isFirstLaunch()) {
            appRepo.setFirstLaunch(false)
        }
    }

    private fun onDataLoadingStart() {
        // Disposing the previous timer keeps at most one pending navigation.
        timerDisposable?.dispose()
        timerDisposable = Single.timer(TIMER_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS)
            .subscribeUntilCleared(
                onSuccess = {
                    cicerone.router.newRootScreen(Screens.onboarding())
                },
                onError = Timber::d
            )
    }


    companion object {

        /**
         * The timer delay of 2000 ms is how long the splash stays before onboarding opens.
         */
        private const val TIMER_DELAY_IN_MILLIS = 2000L
    }
}
