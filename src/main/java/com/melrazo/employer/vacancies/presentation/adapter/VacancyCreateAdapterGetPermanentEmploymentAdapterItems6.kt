/*
 * Binds a Listener so that calling this function with a CharSequence invokes its setHouse method
 * with that same value.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems6(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setHouse", "setHouse(Ljava/lang/CharSequence;)V", 0
), kotlin.jvm.functions.Function1<CharSequence?, Any?> {

    /**
     * Null is forwarded as null; the Listener decides whether an empty or missing house value is
     * acceptable.
     */
    override fun invoke(s: CharSequence?) {
        (this.receiver as VacancyCreateAdapter.Listener).setHouse(s)
    }

}
