/*
 * A text callback; invoke forwards the nullable CharSequence, null included, unchanged to the
 * listener's setQualification.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction28(private val receiver: VacancyCreateAdapter.Listener) :
        (CharSequence?) -> Unit {
        override fun invoke(sequence: CharSequence?) {
            receiver.setQualification(sequence)
        }
    }
