/*
 * Turns a Listener into a one-argument function that passes each task description text it receives
 * to setTaskDescription on that Listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems11(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setTaskDescription", "setTaskDescription(Ljava/lang/CharSequence;)V", 0
), kotlin.jvm.functions.Function1<CharSequence?, Any?> {

    /**
     * The CharSequence, including null, is forwarded unchanged, with no trimming or length
     * checking done here.
     */
    override fun invoke(s: CharSequence?) {
        (this.receiver as VacancyCreateAdapter.Listener).setTaskDescription(s)
    }

}
