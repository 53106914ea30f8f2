/*
 * Turns a Listener into a one-argument function that hands each CharSequence it receives to
 * setBenefitDetails on that Listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems54(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setBenefitDetails", "setBenefitDetails(Ljava/lang/CharSequence;)V", 0
), kotlin.jvm.functions.Function1<CharSequence?, Any?> {

    /**
     * A null value is passed on unchanged, so the Listener must cope with an absent text itself.
     */
    override fun invoke(s: CharSequence?) {
        (this.receiver as VacancyCreateAdapter.Listener).setBenefitDetails(s)
    }

}
