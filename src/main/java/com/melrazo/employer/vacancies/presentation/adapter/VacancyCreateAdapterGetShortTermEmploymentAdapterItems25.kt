/*
 * Adapts a listener into a callback taking a nullable DisabilityGroupsType.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.data.network.enums.DisabilityGroupsType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems25(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, VacancyCreateAdapter.Listener::class.java,
        "setDisabilityGroup", "setDisabilityGroup(Lcom/melrazo/core/data/network/enums/DisabilityGroupsType;)V", 0
    ), (DisabilityGroupsType?) -> Any? {
    /**
     * A null argument is forwarded to setDisabilityGroup as is, so the listener must handle the
     * no-value case; the receiver is cast to Listener on each call.
     */
    override fun invoke(p1: DisabilityGroupsType?) =
        (this.receiver as VacancyCreateAdapter.Listener).setDisabilityGroup(p1)
}
