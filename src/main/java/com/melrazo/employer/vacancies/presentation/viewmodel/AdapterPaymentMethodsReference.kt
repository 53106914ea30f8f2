/*
 * Lets a plain function type deliver payment methods to the adapter.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.employer.vacancies.presentation.adapter.VacancyCreateAdapter

private class AdapterPaymentMethodsReference(
    private val adapter: VacancyCreateAdapter,
) : (List<TypeModel>) -> Unit {

    /**
     * The list goes unchanged to setPaymentMethods; no filtering, copying or sorting happens here,
     * so the caller decides the order.
     */
    override fun invoke(p1: List<TypeModel>) {
        adapter.setPaymentMethods(p1)
    }
}
