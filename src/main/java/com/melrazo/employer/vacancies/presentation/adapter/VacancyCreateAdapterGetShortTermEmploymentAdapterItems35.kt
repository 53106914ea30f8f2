/*
 * Adapts a listener into a callback taking a nullable AcademicDegreeType.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.AcademicDegreeType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems35(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setAcademicDegree", "setAcademicDegree(Lcom/melrazo/core/data/network/enums/AcademicDegreeType;)V", 0
    ), (AcademicDegreeType?) -> Any? {
    /**
     * A null degree is forwarded to setAcademicDegree like any other value; the receiver is cast
     * to Listener on each call rather than once at construction.
     */
    override fun invoke(p1: AcademicDegreeType?) =
        (this.receiver as VacancyCreateAdapter.Listener).setAcademicDegree(p1)
}
