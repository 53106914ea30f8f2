/*
 * Turns a listener into an EmploymentType callback; invoke hands the chosen value straight to
 * setEmploymentType on the receiver supplied at construction.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.EmploymentType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems2(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setEmploymentType", "setEmploymentType(Lcom/melrazo/core/data/network/enums/EmploymentType;)V", 0
    ), (EmploymentType) -> Any? {
    /**
     * The parameter is non-null, unlike the nullable enum and text callbacks in this package, so
     * callers must always pass a type.
     */
    override fun invoke(p1: EmploymentType) =
        (this.receiver as VacancyCreateAdapter.Listener).setEmploymentType(p1)
}
