/*
 * Lets a plain function type deliver short-job task types to the adapter.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.employer.vacancies.presentation.adapter.VacancyCreateAdapter

private class AdapterShortJobTaskTypesReference(
    private val adapter: VacancyCreateAdapter,
) : (List<TypeModel>) -> Unit {

    /**
     * The list goes unchanged to setShortJobTaskTypes, so whatever order the caller supplies is
     * the order the adapter receives.
     */
    override fun invoke(p1: List<TypeModel>) {
        adapter.setShortJobTaskTypes(p1)
    }
}
