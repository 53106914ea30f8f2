/*
 * Adapts a listener into a callback taking a nullable VacancyExperienceType.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.vacancy.VacancyExperienceType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems31(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setWorkExperience", "setWorkExperience(Lcom/melrazo/core/domain/models/vacancy/VacancyExperienceType;)V", 0
    ), (VacancyExperienceType?) -> Any? {
    /**
     * invoke forwards the argument to setWorkExperience unchanged, null included; the receiver is
     * cast to Listener on every call, so a mismatched receiver fails only when invoked.
     */
    override fun invoke(p1: VacancyExperienceType?) =
        (this.receiver as VacancyCreateAdapter.Listener).setWorkExperience(p1)
}
