/*
 * A Boolean callback; invoke forwards the checked flag unchanged to the listener's
 * setWorkPlaceSpecial on every call.
 */
package com.melrazo.employer.vacancies.presentation.adapter

internal class PermanentEmploymentAction17(private val receiver: VacancyCreateAdapter.Listener) :
                (Boolean) -> Unit {
                override fun invoke(checked: Boolean) {
                    receiver.setWorkPlaceSpecial(checked)
                }
            }
