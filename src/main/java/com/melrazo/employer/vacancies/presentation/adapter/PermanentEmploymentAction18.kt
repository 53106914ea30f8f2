/*
 * A no-argument function object; every invoke calls clickWorkPlaceSpecialHelpButton on the
 * listener given at construction.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction18(private val receiver: VacancyCreateAdapter.Listener) :
                () -> Unit {
                override fun invoke() {
                    receiver.clickWorkPlaceSpecialHelpButton()
                }
            }
