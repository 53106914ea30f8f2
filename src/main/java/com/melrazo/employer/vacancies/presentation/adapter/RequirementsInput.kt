/*
 * Forwards every entered CharSequence to listener.setRequirements unchanged, with no trimming or
 * conversion.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class RequirementsInput(private val listener: VacancyCreateAdapter.Listener) : (CharSequence) -> Unit {

    override fun invoke(text: CharSequence) {
        listener.setRequirements(text)
    }
}
