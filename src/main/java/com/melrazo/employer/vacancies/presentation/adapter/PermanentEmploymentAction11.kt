/*
 * A Boolean callback; invoke forwards the checked flag unchanged to the listener's
 * setIsForeignCitizenAccess and filters neither value.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction11(private val receiver: VacancyCreateAdapter.Listener) :
                (Boolean) -> Unit {
                override fun invoke(checked: Boolean) {
                    receiver.setIsForeignCitizenAccess(checked)
                }
            }
