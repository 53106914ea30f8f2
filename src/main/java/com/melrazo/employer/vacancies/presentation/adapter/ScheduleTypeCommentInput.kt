/*
 * Forwards each entered CharSequence to listener.setScheduleTypeComment without converting or
 * trimming it.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class ScheduleTypeCommentInput(private val listener: VacancyCreateAdapter.Listener) : (CharSequence) -> Unit {

    override fun invoke(text: CharSequence) {
        listener.setScheduleTypeComment(text)
    }
}
