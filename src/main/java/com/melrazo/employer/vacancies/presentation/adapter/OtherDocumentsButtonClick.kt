/*
 * No-argument callback whose only effect is a call to listener.clickOtherDocumentsButton.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class OtherDocumentsButtonClick(private val listener: VacancyCreateAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickOtherDocumentsButton()
    }
}
