/*
 * Adapts setSalaryMax into a (CharSequence?) -> Unit callback; raw text or null is forwarded, with
 * no number parsing here.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SetSalaryMaxFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<CharSequence?, Unit> {

    override fun invoke(p1: CharSequence?) {
        return receiver.setSalaryMax(p1)
    }
}
