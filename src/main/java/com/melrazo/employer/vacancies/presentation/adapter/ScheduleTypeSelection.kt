/*
 * Forwards the selected ScheduleType unchanged to listener.setScheduleType, which adapts the
 * listener to a (ScheduleType) -> Unit callback.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.ScheduleType

internal class ScheduleTypeSelection(private val listener: VacancyCreateAdapter.Listener) : (ScheduleType) -> Unit {

    override fun invoke(type: ScheduleType) {
        listener.setScheduleType(type)
    }
}
