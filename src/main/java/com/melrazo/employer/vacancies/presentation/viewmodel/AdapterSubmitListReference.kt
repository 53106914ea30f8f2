/*
 * Wraps a VacancyCreateAdapter as a function that takes a list and hands it unchanged to the
 * adapter's submitList.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import com.melrazo.employer.vacancies.presentation.adapter.VacancyCreateAdapter

private class AdapterSubmitListReference(
    private val adapter: VacancyCreateAdapter,
) : (List<Any>) -> Unit {

    override fun invoke(p1: List<Any>) {
        adapter.submitList(p1)
    }
}
