/*
 * A function object taking an EmploymentType; invoke passes it unchanged to the listener's
 * setEmploymentType and does nothing else.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.EmploymentType

internal class PermanentEmploymentAction2(private val receiver: VacancyCreateAdapter.Listener) :
        (EmploymentType) -> Unit {
        override fun invoke(type: EmploymentType) {
            receiver.setEmploymentType(type)
        }
    }
