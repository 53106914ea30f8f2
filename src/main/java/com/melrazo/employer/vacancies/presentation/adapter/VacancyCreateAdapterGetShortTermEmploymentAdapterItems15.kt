/*
 * Wraps a Listener as a zero-argument function that calls its clickStartOfWorkButton method once
 * for each invocation.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems15(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    0, receiver, VacancyCreateAdapter.Listener::class.java, "clickStartOfWorkButton", "clickStartOfWorkButton()V", 0
), kotlin.jvm.functions.Function0<Any?> {

    /**
     * No state is kept between calls, so repeated taps each reach the Listener as separate
     * start-of-work clicks.
     */
    override fun invoke() {
        (this.receiver as VacancyCreateAdapter.Listener).clickStartOfWorkButton()
    }

}
