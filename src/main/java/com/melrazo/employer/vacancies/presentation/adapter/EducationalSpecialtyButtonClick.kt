/*
 * No-argument callback whose only effect is a call to listener.clickEducationalSpecialtyButton.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class EducationalSpecialtyButtonClick(private val listener: VacancyCreateAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickEducationalSpecialtyButton()
    }
}
