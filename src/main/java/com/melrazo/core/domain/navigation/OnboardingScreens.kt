/*
 * Declares the onboarding screen factory, which has a single screen.
 */
package com.melrazo.core.domain.navigation

import com.github.terrakok.cicerone.Screen

interface OnboardingScreens {
    fun postAuth(): Screen
}
