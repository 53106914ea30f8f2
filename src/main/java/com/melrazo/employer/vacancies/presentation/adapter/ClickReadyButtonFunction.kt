/*
 * Wraps clickReadyButton as a no-argument callback; each invoke calls the listener exactly once.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class ClickReadyButtonFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function0<Unit> {

    override fun invoke() {
        return receiver.clickReadyButton()
    }
}
