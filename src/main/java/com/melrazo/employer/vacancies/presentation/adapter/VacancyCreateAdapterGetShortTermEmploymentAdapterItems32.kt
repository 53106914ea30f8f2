/*
 * Exposes setWorkExperienceOther of a bound listener as a nullable CharSequence callback; invoke
 * passes the entered text through unchanged, null included, to the receiver.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems32(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setWorkExperienceOther", "setWorkExperienceOther(Ljava/lang/CharSequence;)V", 0
    ), (CharSequence?) -> Any? {
    override fun invoke(p1: CharSequence?) =
        (this.receiver as VacancyCreateAdapter.Listener).setWorkExperienceOther(p1)
}
