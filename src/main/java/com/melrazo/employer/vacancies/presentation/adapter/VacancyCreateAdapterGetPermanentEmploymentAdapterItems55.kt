/*
 * Binds a Listener so that each call with a CharSequence goes straight to its setTrainingDays
 * method, with no conversion or checking on the way.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems55(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setTrainingDays", "setTrainingDays(Ljava/lang/CharSequence;)V", 0
), kotlin.jvm.functions.Function1<CharSequence?, Any?> {

    /**
     * A null argument reaches setTrainingDays as null, since nothing here trims, parses or
     * replaces the text.
     */
    override fun invoke(s: CharSequence?) {
        (this.receiver as VacancyCreateAdapter.Listener).setTrainingDays(s)
    }

}
