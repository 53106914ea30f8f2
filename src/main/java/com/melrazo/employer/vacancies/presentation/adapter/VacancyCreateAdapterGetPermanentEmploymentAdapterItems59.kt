/*
 * Turns a Listener into a one-argument function that sends each contact person text it receives to
 * setContactPerson on that Listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetPermanentEmploymentAdapterItems59(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setContactPerson", "setContactPerson(Ljava/lang/CharSequence;)V", 0
), kotlin.jvm.functions.Function1<CharSequence?, Any?> {

    /**
     * The CharSequence, including null, is handed over untouched, with no trimming or validation
     * done here.
     */
    override fun invoke(s: CharSequence?) {
        (this.receiver as VacancyCreateAdapter.Listener).setContactPerson(s)
    }

}
