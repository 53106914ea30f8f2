/*
 * Adapts a Listener into a one-argument function that forwards every phone text it receives to
 * setPhone on that Listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems60(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setPhone", "setPhone(Ljava/lang/CharSequence;)V", 0
), kotlin.jvm.functions.Function1<CharSequence?, Any?> {

    /**
     * No formatting or digit checking happens here, so the raw CharSequence, or null, reaches
     * setPhone directly.
     */
    override fun invoke(s: CharSequence?) {
        (this.receiver as VacancyCreateAdapter.Listener).setPhone(s)
    }

}
