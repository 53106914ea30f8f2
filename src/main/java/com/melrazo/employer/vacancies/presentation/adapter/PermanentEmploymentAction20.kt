/*
 * A text callback; invoke forwards the nullable CharSequence, null included, unchanged to the
 * listener's setVacancyName.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction20(private val receiver: VacancyCreateAdapter.Listener) :
        (CharSequence?) -> Unit {
        override fun invoke(sequence: CharSequence?) {
            receiver.setVacancyName(sequence)
        }
    }
