/*
 * Adapts setEmail into a (CharSequence?) -> Unit callback; the raw text or null goes through
 * without checks.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SetEmailFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<CharSequence?, Unit> {

    override fun invoke(p1: CharSequence?) {
        return receiver.setEmail(p1)
    }
}
