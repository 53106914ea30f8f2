/*
 * Wraps a Listener as a zero-argument function that calls its clickContactInformationHelpButton
 * each time it is invoked, with no state kept between calls.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems58(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    0, receiver, VacancyCreateAdapter.Listener::class.java, "clickContactInformationHelpButton", "clickContactInformationHelpButton()V", 0
), kotlin.jvm.functions.Function0<Any?> {

    /**
     * Repeated invocations each forward a separate call, so any guarding against double clicks
     * belongs to the Listener.
     */
    override fun invoke() {
        (this.receiver as VacancyCreateAdapter.Listener).clickContactInformationHelpButton()
    }

}
