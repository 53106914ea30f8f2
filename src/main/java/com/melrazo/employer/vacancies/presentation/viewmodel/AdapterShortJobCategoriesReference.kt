/*
 * Lets a plain function type deliver short-job categories to the adapter.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.employer.vacancies.presentation.adapter.VacancyCreateAdapter

private class AdapterShortJobCategoriesReference(
    private val adapter: VacancyCreateAdapter,
) : (List<TypeModel>) -> Unit {

    /**
     * The list goes unchanged to setShortJobCategories; no filtering, copying or sorting happens
     * here.
     */
    override fun invoke(p1: List<TypeModel>) {
        adapter.setShortJobCategories(p1)
    }
}
