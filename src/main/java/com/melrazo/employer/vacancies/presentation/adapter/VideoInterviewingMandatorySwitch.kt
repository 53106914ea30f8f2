/*
 * Passes each Boolean value unchanged to listener.setVideoInterviewingMandatory, whether the
 * switch reports true or false.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class VideoInterviewingMandatorySwitch(private val listener: VacancyCreateAdapter.Listener) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        listener.setVideoInterviewingMandatory(value)
    }
}
