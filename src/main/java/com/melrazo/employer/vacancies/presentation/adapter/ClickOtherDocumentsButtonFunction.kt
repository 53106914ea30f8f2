/*
 * Wraps the listener's clickOtherDocumentsButton as a no-argument callback; each invoke makes
 * exactly one call.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class ClickOtherDocumentsButtonFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function0<Unit> {

    override fun invoke() {
        return receiver.clickOtherDocumentsButton()
    }
}
