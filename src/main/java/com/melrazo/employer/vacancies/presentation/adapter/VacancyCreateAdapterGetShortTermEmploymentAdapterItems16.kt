/*
 * Wraps a bound receiver as a no-argument function value so it can be stored like a lambda; each
 * call forwards to clickEndOfWorkButton on that receiver.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems16(receiver: Any?) :
    FunctionReferenceImpl(
        0, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickEndOfWorkButton", "clickEndOfWorkButton()V", 0
    ), () -> Any? {
    override fun invoke() = (this.receiver as VacancyCreateAdapter.Listener).clickEndOfWorkButton()
}
