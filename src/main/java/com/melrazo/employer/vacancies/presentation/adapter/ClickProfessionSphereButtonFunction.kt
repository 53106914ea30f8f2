/*
 * Wraps clickProfessionSphereButton as a no-argument callback; each invoke makes a single listener
 * call.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class ClickProfessionSphereButtonFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function0<Unit> {

    override fun invoke() {
        return receiver.clickProfessionSphereButton()
    }
}
