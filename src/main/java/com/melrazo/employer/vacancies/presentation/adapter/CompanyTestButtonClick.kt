/*
 * No-argument callback whose only effect is a call to listener.clickCompanyTestButton.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class CompanyTestButtonClick(private val listener: VacancyCreateAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickCompanyTestButton()
    }
}
