package com.melrazo.employer.vacancies.presentation.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapts a listener into a nullable CharSequence callback for setAddressAdditionalInfo; invoke
 * forwards whatever text it gets, null included, to the bound receiver without changing it.
 */
internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems22(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setAddressAdditionalInfo", "setAddressAdditionalInfo(Ljava/lang/CharSequence;)V", 0
    ), (CharSequence?) -> Any? {
    override fun invoke(p1: CharSequence?) =
        (this.receiver as VacancyCreateAdapter.Listener).setAddressAdditionalInfo(p1)
}
