/*
 * Binds a Listener so that this one-argument function forwards a TypeModel, which may be null, to
 * its setPaymentMethods method.
 */
package com.melrazo.employer.vacancies.presentation.adapter

import com.melrazo.core.domain.models.TypeModel

internal class VacancyCreateAdapterGetShortTermEmploymentAdapterItems10(
    receiver: VacancyCreateAdapter.Listener
) : kotlin.jvm.internal.FunctionReferenceImpl(
    1, receiver, VacancyCreateAdapter.Listener::class.java, "setPaymentMethods", "setPaymentMethods(Lcom/melrazo/core/domain/models/TypeModel;)V", 0
), kotlin.jvm.functions.Function1<com.melrazo.core.domain.models.TypeModel?, Any?> {

    /**
     * The selected model is handed over without inspection, so a null selection reaches
     * setPaymentMethods as null and the Listener decides how to treat a cleared choice.
     */
    override fun invoke(typeModel: TypeModel?) {
        (this.receiver as VacancyCreateAdapter.Listener).setPaymentMethods(typeModel)
    }

}
