/*
 * Forwards the selected BusyType unchanged to listener.setBusyType and keeps no state apart from
 * the listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.BusyType

internal class BusyTypeSelection(private val listener: VacancyCreateAdapter.Listener) : (BusyType) -> Unit {

    override fun invoke(type: BusyType) {
        listener.setBusyType(type)
    }
}
