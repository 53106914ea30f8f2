/*
 * No-argument callback that does nothing except call listener.clickShiftTypesButton.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class ShiftTypesButtonClick(private val listener: VacancyCreateAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickShiftTypesButton()
    }
}
