/*
 * Adapts the listener's setRequirements into a (CharSequence?) -> Unit callback, passing text or
 * null through unchanged.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SetRequirementsFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<CharSequence?, Unit> {

    override fun invoke(p1: CharSequence?) {
        return receiver.setRequirements(p1)
    }
}
