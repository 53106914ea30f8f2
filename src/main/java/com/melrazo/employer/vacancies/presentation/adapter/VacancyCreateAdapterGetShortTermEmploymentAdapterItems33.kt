/*
 * Adapts a listener into a callback taking a nullable EducationLevelModel.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.education.EducationLevelModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems33(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setEducation", "setEducation(Lcom/melrazo/core/domain/models/education/EducationLevelModel;)V", 0
    ), (EducationLevelModel?) -> Any? {
    /**
     * The chosen level, or null, reaches setEducation exactly as given; the arity of 1 declared in
     * the constructor matches this single parameter.
     */
    override fun invoke(p1: EducationLevelModel?) =
        (this.receiver as VacancyCreateAdapter.Listener).setEducation(p1)
}
