/*
 * A no-argument function object; each invoke calls clickProfessionSphereButton on the held
 * listener.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction23(private val receiver: VacancyCreateAdapter.Listener) :
        () -> Unit {
        override fun invoke() {
            receiver.clickProfessionSphereButton()
        }
    }
