/*
 * A Boolean callback; invoke forwards the checked flag unchanged to the listener's
 * setWorkPlaceQuota on every call.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction12(private val receiver: VacancyCreateAdapter.Listener) :
                (Boolean) -> Unit {
                override fun invoke(checked: Boolean) {
                    receiver.setWorkPlaceQuota(checked)
                }
            }
