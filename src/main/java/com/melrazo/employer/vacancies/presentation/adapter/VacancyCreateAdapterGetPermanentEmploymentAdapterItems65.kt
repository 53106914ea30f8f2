/*
 * Adapts a Listener into a zero-argument function that calls its clickReadyButton each time the
 * function is invoked.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems65(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    0, receiver, VacancyCreateAdapter.Listener::class.java, "clickReadyButton", "clickReadyButton()V", 0
), kotlin.jvm.functions.Function0<Any?> {

    /**
     * No validation of the form happens here; whatever checks precede submission belong to the
     * Listener.
     */
    override fun invoke() {
        (this.receiver as VacancyCreateAdapter.Listener).clickReadyButton()
    }

}
