/*
 * Wraps a bound listener as a no-argument function value whose invoke calls
 * clickEducationalSpecialtyButton on the receiver supplied at construction.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems34(receiver: Any?) :
    FunctionReferenceImpl(
        0, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickEducationalSpecialtyButton", "clickEducationalSpecialtyButton()V", 0
    ), () -> Any? {
    override fun invoke() =
        (this.receiver as VacancyCreateAdapter.Listener).clickEducationalSpecialtyButton()
}
