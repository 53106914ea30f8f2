/*
 * Wraps a Listener as a one-argument function that sends each CharSequence it receives on to
 * setAddressAdditionalInfo on that Listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems9(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setAddressAdditionalInfo", "setAddressAdditionalInfo(Ljava/lang/CharSequence;)V", 0
), kotlin.jvm.functions.Function1<CharSequence?, Any?> {

    /**
     * The extra address text is forwarded as-is, with null included, leaving any length limit or
     * trimming to the Listener.
     */
    override fun invoke(s: CharSequence?) {
        (this.receiver as VacancyCreateAdapter.Listener).setAddressAdditionalInfo(s)
    }

}
