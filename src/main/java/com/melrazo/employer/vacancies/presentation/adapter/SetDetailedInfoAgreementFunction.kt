/*
 * Adapts setDetailedInfoAgreement into a (Boolean) -> Unit callback, handing the flag to the
 * listener without change.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SetDetailedInfoAgreementFunction(

    private val receiver: VacancyCreateAdapter.Listener

) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        return receiver.setDetailedInfoAgreement(p1)
    }
}
