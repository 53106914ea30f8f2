/*
 * Function object that forwards each no-argument invocation to the listener's clickSkillAddButton
 * callback.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SkillAddButtonClickFirst(private val listener: VacancyCreateAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickSkillAddButton()
    }
}
