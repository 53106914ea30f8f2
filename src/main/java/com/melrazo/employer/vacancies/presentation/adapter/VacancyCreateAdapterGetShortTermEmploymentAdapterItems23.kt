package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Presents clickSocialProtectedButton of a bound listener as a no-argument function value; calling
 * invoke triggers that method once on the stored receiver.
 */
internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems23(receiver: Any?) :
    FunctionReferenceImpl(
        0, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickSocialProtectedButton", "clickSocialProtectedButton()V", 0
    ), () -> Any? {
    override fun invoke() = (this.receiver as VacancyCreateAdapter.Listener).clickSocialProtectedButton()
}
