/*
 * Forwards each entered CharSequence to listener.setWorkExperienceOther as it is, without trimming
 * or conversion.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class WorkExperienceOtherInput(private val listener: VacancyCreateAdapter.Listener) : (CharSequence) -> Unit {

    override fun invoke(text: CharSequence) {
        listener.setWorkExperienceOther(text)
    }
}
