/*
 * Adapts setVideoInterviewingMandatory into a (Boolean) -> Unit callback, passing the flag
 * straight to the listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SetVideoInterviewingMandatoryFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        return receiver.setVideoInterviewingMandatory(p1)
    }
}
