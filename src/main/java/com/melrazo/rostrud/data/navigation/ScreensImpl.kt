/*
 * Aggregates the per-section screen factories into one Screens object. NavigationManagerImpl uses
 * it as the receiver of every screen lambda, so calls such as misc.chat resolve through these
 * properties.
 */
package com.melrazo.rostrud.data.navigation

import com.melrazo.core.domain.navigation.CandidatesScreens
import com.melrazo.core.domain.navigation.FeedScreens
import com.melrazo.core.domain.navigation.MessagesScreens
import com.melrazo.core.domain.navigation.MiscScreens
import com.melrazo.core.domain.navigation.OnboardingScreens
import com.melrazo.core.domain.navigation.Screens
import com.melrazo.core.domain.navigation.ServicesScreens
import com.melrazo.core.domain.navigation.VacanciesScreens

/**
 * Has no logic of its own; each property returns the instance given to the constructor.
 */
class ScreensImpl(
    override val candidates: CandidatesScreens,
    override val vacancies: VacanciesScreens,
    override val messages: MessagesScreens,
    override val feed: FeedScreens,
    override val services: ServicesScreens,
    override val misc: MiscScreens,
    override val onboarding: OnboardingScreens
) : Screens
