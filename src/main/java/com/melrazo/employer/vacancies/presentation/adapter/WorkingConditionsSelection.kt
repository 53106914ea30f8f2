/*
 * Forwards each chosen WorkingConditionType unchanged to listener.setWorkingConditions, which
 * adapts the listener to a single-argument function type.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.WorkingConditionType

internal class WorkingConditionsSelection(private val listener: VacancyCreateAdapter.Listener) : (WorkingConditionType) -> Unit {

    override fun invoke(type: WorkingConditionType) {
        listener.setWorkingConditions(type)
    }
}
