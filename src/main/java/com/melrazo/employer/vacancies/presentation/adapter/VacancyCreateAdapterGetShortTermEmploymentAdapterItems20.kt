/*
 * Exposes setHouse on a bound listener as a nullable CharSequence callback; invoke passes the text
 * straight through, null included.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems20(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setHouse", "setHouse(Ljava/lang/CharSequence;)V", 0
    ), (CharSequence?) -> Any? {
    /**
     * The receiver is cast on every call, so a receiver that is not a Listener throws
     * ClassCastException here, not at construction.
     */
    override fun invoke(p1: CharSequence?) =
        (this.receiver as VacancyCreateAdapter.Listener).setHouse(p1)
}
