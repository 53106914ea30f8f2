/*
 * A no-argument function object; each invoke calls clickProfStandardButton on the held listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction26(private val receiver: VacancyCreateAdapter.Listener) :
        () -> Unit {
        override fun invoke() {
            receiver.clickProfStandardButton()
        }
    }
