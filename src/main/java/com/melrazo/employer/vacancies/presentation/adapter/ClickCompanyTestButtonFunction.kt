/*
 * Wraps clickCompanyTestButton as a no-argument callback that calls the listener once per invoke.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class ClickCompanyTestButtonFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function0<Unit> {

    override fun invoke() {
        return receiver.clickCompanyTestButton()
    }
}
