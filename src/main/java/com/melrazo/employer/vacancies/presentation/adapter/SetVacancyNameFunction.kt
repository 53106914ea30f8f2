/*
 * Adapts setVacancyName into a (CharSequence?) -> Unit callback, forwarding the text or null
 * unchanged.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SetVacancyNameFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<CharSequence?, Unit> {

    override fun invoke(p1: CharSequence?) {
        return receiver.setVacancyName(p1)
    }
}
