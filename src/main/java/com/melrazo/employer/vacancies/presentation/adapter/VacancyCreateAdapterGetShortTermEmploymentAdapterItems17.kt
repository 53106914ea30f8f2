/*
 * Adapts a listener into a Boolean callback: the flag given to invoke goes unchanged to
 * setTaskRemoteJob on the receiver bound at construction.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems17(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setTaskRemoteJob", "setTaskRemoteJob(Z)V", 0
    ), (Boolean) -> Any? {
    /**
     * The constructor's arity of 1 matches this single Boolean parameter.
     */
    override fun invoke(p1: Boolean) =
        (this.receiver as VacancyCreateAdapter.Listener).setTaskRemoteJob(p1)
}
