/*
 * Adapts setTestingMandatory into a (Boolean) -> Unit callback; the flag reaches the listener
 * untouched.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SetTestingMandatoryFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        return receiver.setTestingMandatory(p1)
    }
}
