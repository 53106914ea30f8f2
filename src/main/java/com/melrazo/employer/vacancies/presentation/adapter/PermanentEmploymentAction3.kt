/*
 * A no-argument function object whose every invoke calls clickCompanyButton on the listener it was
 * built with.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction3(private val receiver: VacancyCreateAdapter.Listener) : () -> Unit {
            override fun invoke() {
                receiver.clickCompanyButton()
            }
        }
