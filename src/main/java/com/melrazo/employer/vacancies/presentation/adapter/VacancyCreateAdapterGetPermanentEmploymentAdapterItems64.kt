/*
 * Wraps a Listener as a zero-argument function whose each call runs
 * clickResponsibleManagersEditButton on it, keeping no state of its own.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems64(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    0, receiver, VacancyCreateAdapter.Listener::class.java, "clickResponsibleManagersEditButton", "clickResponsibleManagersEditButton()V", 0
), kotlin.jvm.functions.Function0<Any?> {

    /**
     * Every invocation produces one call on the Listener, which is where any guarding against
     * repeated clicks must live.
     */
    override fun invoke() {
        (this.receiver as VacancyCreateAdapter.Listener).clickResponsibleManagersEditButton()
    }

}
