/*
 * Hands the entered CharSequence to listener.setSalaryMax as raw text, and because nothing is
 * parsed here, empty input passes through.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SalaryMaxInput(private val listener: VacancyCreateAdapter.Listener) : (CharSequence) -> Unit {

    override fun invoke(text: CharSequence) {
        listener.setSalaryMax(text)
    }
}
