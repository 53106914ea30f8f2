package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps setSocialProtectedOther as a one-argument callback taking nullable text; invoke forwards
 * the value unchanged, null included, to the listener bound at construction.
 */
internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems24(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setSocialProtectedOther", "setSocialProtectedOther(Ljava/lang/CharSequence;)V", 0
    ), (CharSequence?) -> Any? {
    override fun invoke(p1: CharSequence?) =
        (this.receiver as VacancyCreateAdapter.Listener).setSocialProtectedOther(p1)
}
