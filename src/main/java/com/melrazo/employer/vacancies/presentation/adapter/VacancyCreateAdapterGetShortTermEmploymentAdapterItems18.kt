/*
 * Wraps a bound listener as a zero-argument callback; every invoke forwards directly to
 * clickRegionButton, with no state kept between calls.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems18(receiver: Any?) :
    FunctionReferenceImpl(
        0, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickRegionButton", "clickRegionButton()V", 0
    ), () -> Any? {
    override fun invoke() = (this.receiver as VacancyCreateAdapter.Listener).clickRegionButton()
}
