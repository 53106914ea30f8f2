/*
 * Handles the About screen actions: navigation to the policy and security pages and a hidden tap
 * counter on the app icon. Taps raise a shared counter. Each tap cancels and re-posts a delayed
 * reset on the main thread, so only taps in quick succession add up. Reaching the threshold shows
 * a confirmation alert. Confirming marks the user unauthorized, shows a toast and restarts the
 * app.
 */
package com.melrazo.misc.presentation.about_app

import android.os.Handler
import android.os.Looper
import com.melrazo.core.R
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.isProduction
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import java.util.concurrent.atomic.AtomicInteger

class AboutAppViewModel(
    private val appRepo: AppRepo,
    private val authRepo: AuthRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
) : BaseViewModel() {

    /**
     * Number of icon taps in the current burst; zeroed by resetRunnable, or when the threshold is
     * reached.
     */
    private val clickCount = AtomicInteger(0)

    /**
     * Uses the main looper, so the reset runs on the UI thread alongside the click handling.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val resetRunnable = Runnable {
        clickCount.set(0)
    }

    // Several quick taps on the app icon offer to switch to developer mode
    fun clickAppIcon() {
        // Builds where isProduction() is false ignore the taps entirely.
        if (!isProduction()) return
        clickCount.set(clickCount.get() + 1)
        // Removing the pending reset restarts the 2000 ms window on every tap. Five taps each
        // within 2 s of the previous one reach the alert, while a 2.5 s pause returns the count to
        // 0.
        handler.removeCallbacks(resetRunnable)

        if (clickCount.get() >= REQUIRED_CLICKS_COUNT) {
            // Zeroed before the alert shows, so declining it leaves a fresh count.
            clickCount.set(0)

            // The steps run only on the positive button. Authorization is cleared before the
            // restart with true is requested.
            showDeveloperModeAlert {
                authRepo.setUnauthorized()
                resourcesRepo.showToast("Режим разработчика активирован!")
                appRepo.restartApp(true)
            }
        } else {
            // Nothing is posted once the threshold is hit, since the counter is already zero.
            handler.postDelayed(resetRunnable, TIMEOUT_CLICKS_IN_MILLIS)
        }
    }

    fun clickPolicyButton() {
        navigationManager.navigateTo { misc.policy() }
    }

    fun clickSecurityButton() {
        navigationManager.navigateTo { misc.security() }
    }

    private fun showDeveloperModeAlert(onPositiveClick: () -> Unit) {
        resourcesRepo.showAlert {
            title = "Вы хотите переключиться в режим разработчика?"
            negativeButtonText = resourcesRepo.getString(R.string.no)
            positiveButtonText = resourcesRepo.getString(R.string.yes)
            this.onPositiveClick = onPositiveClick
        }
    }

    companion object {
        private const val REQUIRED_CLICKS_COUNT = 5
        private const val TIMEOUT_CLICKS_IN_MILLIS = 2000L
    }
}
