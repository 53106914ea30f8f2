/*
 * Wraps a listener as a zero-argument callback targeting the same method as the Items29 wrapper:
 * both forward to clickSkillAddButton on their bound receiver.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems30(receiver: Any?) :
    FunctionReferenceImpl(
        0, receiver, VacancyCreateAdapter.Listener::class.java,
        "clickSkillAddButton", "clickSkillAddButton()V", 0
    ), () -> Any? {
    override fun invoke() = (this.receiver as VacancyCreateAdapter.Listener).clickSkillAddButton()
}
