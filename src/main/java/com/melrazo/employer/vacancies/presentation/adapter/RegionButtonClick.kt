/*
 * No-argument callback whose only effect is a call to listener.clickRegionButton.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class RegionButtonClick(private val listener: VacancyCreateAdapter.Listener) : () -> Unit {

    override fun invoke() {
        listener.clickRegionButton()
    }
}
