/*
 * Adapts a Listener into a one-argument function whose every call forwards the given CharSequence
 * to setRetrainingGrantValue on that same Listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems56(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setRetrainingGrantValue", "setRetrainingGrantValue(Ljava/lang/CharSequence;)V", 0
), kotlin.jvm.functions.Function1<CharSequence?, Any?> {

    /**
     * The text is forwarded as-is, so any numeric parsing of the grant value is left to the
     * Listener, and a null arrives there unchanged.
     */
    override fun invoke(s: CharSequence?) {
        (this.receiver as VacancyCreateAdapter.Listener).setRetrainingGrantValue(s)
    }

}
