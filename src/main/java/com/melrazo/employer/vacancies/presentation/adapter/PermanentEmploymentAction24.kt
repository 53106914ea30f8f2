/*
 * A text callback; invoke forwards the nullable CharSequence as is, without parsing, to the
 * listener's setWorkPlaces.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction24(private val receiver: VacancyCreateAdapter.Listener) :
        (CharSequence?) -> Unit {
        override fun invoke(sequence: CharSequence?) {
            receiver.setWorkPlaces(sequence)
        }
    }
