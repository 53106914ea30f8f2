/*
 * No-argument callback that does nothing except call listener.clickAddressButton.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class AddressButtonClick(private val listener: VacancyCreateAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickAddressButton()
    }
}
