/*
 * Exposes setQualification of a bound listener as a nullable CharSequence callback; invoke passes
 * the text straight to that method, null included.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems26(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setQualification", "setQualification(Ljava/lang/CharSequence;)V", 0
    ), (CharSequence?) -> Any? {
    override fun invoke(p1: CharSequence?) =
        (this.receiver as VacancyCreateAdapter.Listener).setQualification(p1)
}
