/*
 * Wraps a bound listener as a no-argument function value; each invoke calls
 * clickHardSkillHideNotificationButton on the receiver, and nothing is cached between calls.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems27(receiver: Any?) :
    FunctionReferenceImpl(
        0, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickHardSkillHideNotificationButton", "clickHardSkillHideNotificationButton()V", 0
    ), () -> Any? {
    override fun invoke() =
        (this.receiver as VacancyCreateAdapter.Listener).clickHardSkillHideNotificationButton()
}
