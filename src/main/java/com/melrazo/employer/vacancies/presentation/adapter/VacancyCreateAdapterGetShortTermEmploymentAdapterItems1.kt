/*
 * Adapts a Listener into a zero-argument function that calls clickEmploymentTypeHelpButton on it
 * every time the function is invoked.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems1(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    0, receiver, VacancyCreateAdapter.Listener::class.java, "clickEmploymentTypeHelpButton", "clickEmploymentTypeHelpButton()V", 0
), kotlin.jvm.functions.Function0<Any?> {

    /**
     * Each invocation gives exactly one forwarded call, and nothing is returned beyond Unit.
     */
    override fun invoke() {
        (this.receiver as VacancyCreateAdapter.Listener).clickEmploymentTypeHelpButton()
    }

}
