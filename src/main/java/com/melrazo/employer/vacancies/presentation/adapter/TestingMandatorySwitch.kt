/*
 * Passes each Boolean switch value unchanged to listener.setTestingMandatory, for both true and
 * false.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class TestingMandatorySwitch(private val listener: VacancyCreateAdapter.Listener) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        listener.setTestingMandatory(value)
    }
}
