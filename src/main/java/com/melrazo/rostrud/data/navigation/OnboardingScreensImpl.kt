/*
 * Supplies the post-auth onboarding screen by returning the FragmentScreen exposed by
 * PostAuthOnboardingDialogFragment, not by building an action id here.
 */
package com.melrazo.rostrud.data.navigation

import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.OnboardingScreens
import com.melrazo.onboarding.presentation.post_auth.PostAuthOnboardingDialogFragment

class OnboardingScreensImpl : OnboardingScreens {
    override fun postAuth(): FragmentScreen = PostAuthOnboardingDialogFragment.screen
}
