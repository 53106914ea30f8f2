package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps a bound listener as a zero-argument function; each invoke simply forwards to
 * clickMetroButton on the receiver given at construction.
 */
internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems21(receiver: Any?) :
    FunctionReferenceImpl(
        0, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickMetroButton", "clickMetroButton()V", 0
    ), () -> Any? {
    override fun invoke() = (this.receiver as VacancyCreateAdapter.Listener).clickMetroButton()
}
