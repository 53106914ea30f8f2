/*
 * Groups every per-area screen factory, giving navigation lambdas one entry point.
 */
package com.melrazo.core.domain.navigation

interface Screens {
    val vacancies: VacanciesScreens
    val services: ServicesScreens
    val candidates: CandidatesScreens
    val feed: FeedScreens
    val messages: MessagesScreens
    val misc: MiscScreens
    val onboarding: OnboardingScreens
}
