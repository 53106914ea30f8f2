/*
 * A no-argument function object; each invoke calls clickHireDateButton on the held listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction25(private val receiver: VacancyCreateAdapter.Listener) :
        () -> Unit {
        override fun invoke() {
            receiver.clickHireDateButton()
        }
    }
