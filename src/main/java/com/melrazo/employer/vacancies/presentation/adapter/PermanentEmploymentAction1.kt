/*
 * A no-argument function object; each invoke calls clickEmploymentTypeHelpButton on the held
 * listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction1(private val receiver: VacancyCreateAdapter.Listener) : () -> Unit {
        override fun invoke() {
            receiver.clickEmploymentTypeHelpButton()
        }
    }
