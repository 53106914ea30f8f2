/*
 * Adapts clickContactsVisibilitySwitch into a (Boolean) -> Unit callback; the Boolean it receives
 * goes to the listener unchanged.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class ClickContactsVisibilitySwitchFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        return receiver.clickContactsVisibilitySwitch(p1)
    }
}
