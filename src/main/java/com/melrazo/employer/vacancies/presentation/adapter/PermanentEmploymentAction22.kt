/*
 * A no-argument function object; each invoke calls clickProfessionNameButton on the held listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction22(private val receiver: VacancyCreateAdapter.Listener) :
        () -> Unit {
        override fun invoke() {
            receiver.clickProfessionNameButton()
        }
    }
