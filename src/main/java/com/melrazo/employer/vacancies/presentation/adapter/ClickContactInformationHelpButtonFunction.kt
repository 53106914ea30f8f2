/*
 * Wraps clickContactInformationHelpButton as a no-argument callback; every invoke triggers exactly
 * one listener call.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class ClickContactInformationHelpButtonFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function0<Unit> {

    override fun invoke() {
        return receiver.clickContactInformationHelpButton()
    }
}
