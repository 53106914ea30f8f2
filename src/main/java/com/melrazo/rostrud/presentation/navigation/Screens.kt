/*
 * Builds Cicerone FragmentScreen destinations for the splash, onboarding, candidate and employer
 * entry points. Each lambda runs when the navigator opens the screen.
 */
package com.melrazo.rostrud.presentation.navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.melrazo.candidate.presentation.fragment.CandidateMainFragment
import com.melrazo.employer.presentation.fragment.EmployerMainFragment
import com.melrazo.rostrud.presentation.fragment.OnboardingFragment
import com.melrazo.rostrud.presentation.fragment.SplashFragment

object Screens {

    /**
     * Every call to the lambda builds a new fragment, so opening a screen never reuses an old
     * instance.
     */
    fun splash() = FragmentScreen { SplashFragment.getInstance() }

    fun onboarding() = FragmentScreen { OnboardingFragment.getInstance() }

    fun candidateMain() = FragmentScreen { CandidateMainFragment.getInstance() }

    fun employerMain() = FragmentScreen { EmployerMainFragment.getInstance() }
}
