/*
 * Binds a Listener so that calling this function with a Boolean sets the detailed info agreement
 * through its setDetailedInfoAgreement method.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems63(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setDetailedInfoAgreement", "setDetailedInfoAgreement(Z)V", 0
), kotlin.jvm.functions.Function1<Boolean, Any?> {

    /**
     * Each call forwards the flag directly; nothing here remembers the previous value or skips a
     * repeat.
     */
    override fun invoke(b: Boolean) {
        (this.receiver as VacancyCreateAdapter.Listener).setDetailedInfoAgreement(b)
    }

}
