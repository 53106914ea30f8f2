/*
 * Forwards each no-argument invocation to clickSkillAddButton, the same listener callback that
 * SkillAddButtonClickFirst calls.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class SkillAddButtonClickSecond(private val listener: VacancyCreateAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickSkillAddButton()
    }
}
