/*
 * Provides the one Cicerone screen for post-auth onboarding, keyed by a string, which builds
 * PostAuthOnboardingDialogFragment lazily when the navigator applies the command.
 */
package com.melrazo.rostrud.data.navigation.cicerone

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melrazo.core.domain.navigation.OnboardingScreens
import com.melrazo.onboarding.presentation.post_auth.PostAuthOnboardingDialogFragment

class OnboardingScreensImpl : OnboardingScreens {
    override fun postAuth(): FragmentScreen {
        return FragmentScreen("PostAuthOnboardingDialogFragment") {
            PostAuthOnboardingDialogFragment.getInstance()
        }
    }
}
