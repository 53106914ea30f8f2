/*
 * Binds a Listener so that calling this zero-argument function runs its clickMetroButton method
 * once per call.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems8(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    0, receiver, VacancyCreateAdapter.Listener::class.java, "clickMetroButton", "clickMetroButton()V", 0
), kotlin.jvm.functions.Function0<Any?> {

    /**
     * No state is kept here, so each invocation forwards a separate click to the Listener.
     */
    override fun invoke() {
        (this.receiver as VacancyCreateAdapter.Listener).clickMetroButton()
    }

}
