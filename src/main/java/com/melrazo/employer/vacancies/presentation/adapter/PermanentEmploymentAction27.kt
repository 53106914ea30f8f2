/*
 * A no-argument function object; every invoke calls clickPositionResponsibilitiesEditButton on the
 * listener it holds.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction27(private val receiver: VacancyCreateAdapter.Listener) :
        () -> Unit {
        override fun invoke() {
            receiver.clickPositionResponsibilitiesEditButton()
        }
    }
