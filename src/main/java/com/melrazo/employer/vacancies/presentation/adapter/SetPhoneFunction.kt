/*
 * Adapts setPhone into a (CharSequence?) -> Unit callback; the raw text or null goes through
 * without parsing.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SetPhoneFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<CharSequence?, Unit> {

    override fun invoke(p1: CharSequence?) {
        return receiver.setPhone(p1)
    }
}
