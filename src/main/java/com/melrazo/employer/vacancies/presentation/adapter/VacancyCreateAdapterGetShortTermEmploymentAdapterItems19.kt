/*
 * Turns a bound listener into a no-argument function value whose invoke calls clickAddressButton,
 * so a click handler can be stored and passed around.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems19(receiver: Any?) :
    FunctionReferenceImpl(
        0, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickAddressButton", "clickAddressButton()V", 0
    ), () -> Any? {
    override fun invoke() = (this.receiver as VacancyCreateAdapter.Listener).clickAddressButton()
}
