/*
 * A no-argument function object; each invoke calls clickTypicalPositionButton on the held
 * listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction21(private val receiver: VacancyCreateAdapter.Listener) :
        () -> Unit {
        override fun invoke() {
            receiver.clickTypicalPositionButton()
        }
    }
